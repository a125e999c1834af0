/*
 * Shows one step of a multi-step renovation application: a notice page and a signature image, and
 * saves that signature for the step. The presenter fetches the notice in initView and again each
 * time the hidden fragment is shown, and initProtocol renders the HTML and any earlier signature.
 * Tapping the sign view opens FitmentSignatureActivity; the returned bitmap is saved, compressed
 * with Luban and uploaded, and a signature image that loads sets fileUrl. Submitting saves fileUrl
 * for this index, and saveSignSuccess then asks FitmentApplyActivity for the next step or, on the
 * last step, submits the whole application for audit.
 */
package com.bradedex.community.ui.fitment.ui.fitment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bradedex.community.R;
import com.bradedex.community.base.BaseFragment;
import com.bradedex.community.ui.fitment.entity.NoticeEntity;
import com.bradedex.community.ui.fitment.ui.presenter.FitmentApply3Presenter;
import com.bradedex.community.ui.fitment.ui.view.IFitmentApply3View;
import com.bradedex.community.utils.ToastUtils;
import com.selsaza.core.utils._Files;
import com.selsaza.core.utils._Lists;

import java.io.File;
import java.util.List;
import java.util.Objects;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class FitmentApply3Fragment extends BaseFragment<IFitmentApply3View, FitmentApply3Presenter> implements IFitmentApply3View {

    @Bind(R.id.iv_sign)
    ImageView ivSign;
    @Bind(R.id.tv_sign)
    TextView tvSign;
    @Bind(R.id.webView)
    WebView webView;
    @Bind(R.id.tv_submit)
    TextView btnSubmit;
    /**
     * Read from the haveSsaNext argument; when true, the step with index 6 is followed by the
     * supplemental agreement instead of being the final submit.
     */
    private boolean haveSsa;
    private boolean isAdd;
    private String projectId;
    private String houseId;
    /**
     * URL of the signature image now shown; it is set only after Glide has loaded the image, and
     * submit refuses to run while it is null.
     */
    private String fileUrl;
    /**
     * Read by the index-6 fragment to check that this step was saved; it is also set when the
     * fetched notice already carries a signature URL.
     */
    public boolean isOk;
    /**
     * Step number sent to the presenter and to goStep; the activity assigns 4, 5 or 6 before
     * adding the fragment, so it is set by the time initView runs.
     */
    public int index;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fitment_apply3;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        projectId = getArguments().getString("EXTRA_PROJECT_ID");
        houseId = getArguments().getString("EXTRA_HOURSE_ID");
        haveSsa = getArguments().getBoolean("haveSsaNext", false);
        if (index == 6 && !haveSsa) {
            btnSubmit.setText("提交申请");
        }
        presenter.getData(index, projectId, houseId);
    }

    @Override
    public void initProtocol(List<NoticeEntity> entities) {
        // Only the first entity is used, and an empty list leaves the views as they are.
        if (!_Lists.isEmpty(entities)) {
            NoticeEntity entity = entities.get(0);
            // A stored signature URL means this step was saved earlier, so the step counts as done
            // even before the image has loaded into fileUrl.
            if (entity.url != null) {
                isOk = true;
            }

            // Both callbacks return false, so Glide keeps its normal handling. The sign prompt
            // stays visible when loading fails, for example with a null url, and hides once a
            // signature image is shown.
            Glide.with(getActivity()).load(entity.url).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    tvSign.setVisibility(View.VISIBLE);
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    tvSign.setVisibility(View.GONE);
                    fileUrl = entity.url;
                    return false;
                }
            }).into(ivSign);
            webView.loadDataWithBaseURL(null, entity.content, "text/html", "UTF-8", null);
        }
    }

    @Override
    public void saveSignSuccess() {
        isOk = true;
        isAdd = false;
        // index is one above this fragment's own step, so goStep(index) shows the following
        // fragment: the fragment with index 4 calls goStep(4), which shows fragment4 (index 5).
        if (index != 6) {
            ((FitmentApplyActivity) Objects.requireNonNull(getActivity())).goStep(index);
        } else {
            // goStep(7) shows the supplemental agreement fragment, which the activity adds only
            // when haveSsaNext is true.
            if (haveSsa) {
                ((FitmentApplyActivity) Objects.requireNonNull(getActivity())).goStep(index + 1);
            } else {
                // Every earlier step has to be saved before the application can be submitted
                if (!((FitmentApplyActivity) Objects.requireNonNull(getActivity())).fragment1.isOk) {
                    ToastUtils.toast("基础信息必须提交保存");
                    return;
                }
                if (!((FitmentApplyActivity) getActivity()).fragment2.isOk) {
                    ToastUtils.toast("装修图纸必须提交保存");
                    return;
                }
                if (!((FitmentApplyActivity) getActivity()).fragment3.isOk) {
                    ToastUtils.toast("装修申请必须提交保存");
                    return;
                }
                if (!((FitmentApplyActivity) getActivity()).fragment4.isOk) {
                    ToastUtils.toast("服务协议必须提交保存");
                    return;
                }

                // The user is asked to confirm only after all four checks pass, and the positive
                // button sends submitAudit for this project and house.
                new AlertDialog.Builder(getActivity())
                        .setTitle("是否提交申请")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("提交", (dialog, which) -> presenter.submitAudit(projectId, houseId))
                        .create().show();
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The activity hides and shows its step fragments instead of recreating them, so each time
        // this one is shown again its data is fetched afresh.
        if (!hidden) {
            presenter.getData(index, projectId, houseId);
        }
    }

    @Override
    public void uploadSuccess(String url) {
        Glide.with(getActivity()).load(url).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                tvSign.setVisibility(View.VISIBLE);
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                tvSign.setVisibility(View.GONE);
                fileUrl = url;
                return false;
            }
        }).into(ivSign);
    }

    /**
     * Gives RESULT_OK to whoever started FitmentApplyActivity and closes it, ending the whole
     * application flow.
     */
    @Override
    public void auditSuccess() {
        Objects.requireNonNull(getActivity()).setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    @Override
    public FitmentApply3Presenter initPresenter() {
        return new FitmentApply3Presenter(this);
    }

    @OnClick({R.id.tv_sign, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sign:
                // Request code 11 is matched in onActivityResult to pick up the drawn signature.
                startActivityForResult(new Intent(view.getContext(), FitmentSignatureActivity.class), 11);
                break;
            case R.id.tv_submit:
                if (fileUrl == null) {
                    ToastUtils.toast("请先签名");
                    return;
                }
                presenter.saveData(index, fileUrl, isAdd, projectId, houseId);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 11) {
            // Save the signature bitmap, compress it and upload the result
            byte[] bytes = data.getByteArrayExtra("data");
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            // A file name taken from the current time in milliseconds gives each signature attempt
            // its own file in the external cache directory.
            String path = new File(Objects.requireNonNull(getActivity()).getExternalCacheDir(), System.currentTimeMillis() + ".jpg").getPath();
            _Files.saveToFile(bitmap, path);
            // Luban compresses in the background. Only the compressed file is uploaded, and a
            // failure asks the user to sign again.
            Luban.with(getActivity()).load(path).setCompressListener(new OnCompressListener() {
                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess(File file) {
                    presenter.uploadFile(file.getPath());
                }

                @Override
                public void onError(Throwable e) {
                    ToastUtils.toast("签名图片处理失败，请重新签名");
                }
            }).launch();
        }
    }

    /**
     * The WebView is paused and resumed along with the fragment, and destroyed in onDestroy.
     */
    @Override
    public void onPause() {
        super.onPause();
        webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            webView.destroy();
        }
    }
}
