/*
 * Shows a project's supplementary agreements one at a time, with the agreement's HTML in a WebView
 * and its signature image below it. The full list is also shown in a RecyclerView. The presenter
 * fetches the agreements once, the first time the fragment is shown, and delivers them to
 * initProtocol. Signing runs as a chain: the signature screen returns bytes, the image is
 * compressed, the presenter uploads it, uploadSuccess saves it, and saveSignSuccess marks the
 * entry signed. The step field is the index of the displayed agreement, shared by navigation,
 * loading and saving. Submitting checks four sibling fragments of the host activity before the
 * presenter submits the application for audit.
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
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.bradedex.community.R;
import com.bradedex.community.base.BaseFragment;
import com.bradedex.community.ui.fitment.entity.NoticeEntity;
import com.bradedex.community.ui.fitment.ui.presenter.FitmentApplySupplementAgreementPresenter;
import com.bradedex.community.ui.fitment.ui.view.IFitmentApplySupplementAgreementView;
import com.bradedex.community.utils.ToastUtils;
import com.selsaza.core.utils._Files;
import com.selsaza.core.utils._Lists;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class FitmentApplySupplementalAgreementFragment
        extends BaseFragment<IFitmentApplySupplementAgreementView, FitmentApplySupplementAgreementPresenter>
        implements IFitmentApplySupplementAgreementView {

    @Bind(R.id.rv)
    RecyclerView rv;
    @Bind(R.id.webView)
    WebView webView;
    @Bind(R.id.iv_sign)
    ImageView ivSign;
    @Bind(R.id.tv_sign)
    TextView tvSign;
    @Bind(R.id.tv_before)
    TextView tvBefore;
    @Bind(R.id.tv_next)
    TextView tvNext;
    @Bind(R.id.tv_submit)
    TextView tvSubmit;
    private BaseQuickAdapter<NoticeEntity, BaseViewHolder> adapter;
    @Bind(R.id.tv_title)
    AppCompatTextView tvTitle;
    @Bind(R.id.fl)
    FrameLayout fl;
    @Bind(R.id.tv_submit_no_data)
    TextView tvSubmitNoData;
    @Bind(R.id.ll_no_data)
    LinearLayout llNoData;
    @Bind(R.id.ll_bottom)
    LinearLayout llBottom;
    @Bind(R.id.nested)
    ConsecutiveScrollerLayout nested;
    /**
     * Address of the most recently displayed or uploaded signature image, set only once Glide has
     * loaded it; saveSignSuccess copies it into the current entry.
     */
    private String fileUrl;
    private String projectId;
    private String houseId;
    /**
     * Read by the host activity's checks; here it becomes true only when the first agreement
     * already has a signature when the data arrives.
     */
    public boolean isOk;
    /**
     * Passed to the presenter's saveData; nothing in this class changes it from false.
     */
    private boolean isAdd = false;
    /**
     * Index into the adapter's data of the agreement on screen; signature saves apply to this
     * entry.
     */
    private int step = 0;
    /**
     * Guards the one-time data request in onHiddenChanged.
     */
    private boolean onlyOnce = false;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Data is requested only through this callback, so it runs when a transaction shows the
        // fragment, and never more than once.
        if (!hidden) {
            // 判断是否只加载一次
            if (onlyOnce == false) {
                presenter.getData(projectId, houseId);
                onlyOnce = true;
            }
        }
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Both ids come from the fragment's arguments; without arguments this throws. They are
        // passed to every presenter call.
        projectId = getArguments().getString("EXTRA_PROJECT_ID");
        houseId = getArguments().getString("EXTRA_HOURSE_ID");
        adapter = new BaseQuickAdapter<NoticeEntity, BaseViewHolder>(R.layout.item_supplement_agreement_layout, new ArrayList<NoticeEntity>()) {
            @Override
            protected void convert(BaseViewHolder helper, NoticeEntity item) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                helper.setText(R.id.tv_name, "《" + item.title + "》");
                // An empty url means the agreement is unsigned: the row shows the pending label in
                // gray and hides the time. Otherwise it shows the signed label and the sign time,
                // formatted from epoch milliseconds (e.g. 1700000000000 gives a date in 2023).
                if (TextUtils.isEmpty(item.url)) {
                    helper.setText(R.id.tv_status, "待签章");
                    helper.setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, R.color.line_gray));
                    helper.setGone(R.id.tv_time, false);
                } else {
                    helper.setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, R.color.line_e2));
                    helper.setText(R.id.tv_status, "已签章");
                    helper.setGone(R.id.tv_time, true);
                    helper.setText(R.id.tv_time, format.format(new Date(item.signTime)));
                }
            }
        };
        // A tap on a row's ll child previews that agreement's signature and content, but step is
        // left unchanged. The navigation buttons and later signature saves still refer to the step
        // entry.
        adapter.setOnItemChildClickListener(((adapter1, view1, position) -> {
            if (view1.getId() == R.id.ll) {
                //开展内容签章
                if (!TextUtils.isEmpty(adapter.getData().get(position).url)) {
                    Glide.with(FitmentApplySupplementalAgreementFragment.this.getActivity()).load(adapter.getData().get(position).url).into(ivSign);
                }
                webView.loadDataWithBaseURL(null, adapter.getData().get(position).content, "text/html", "UTF-8", null);

            }
        }));
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setAdapter(adapter);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Forwards the fragment's pause to the WebView so its page pauses while the fragment is
        // not in the foreground.
        webView.onPause();
    }

    @Override
    public FitmentApplySupplementAgreementPresenter initPresenter() {
        return new FitmentApplySupplementAgreementPresenter(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Skips destroy if the field has already been cleared, for example by the binder's unbind.
        if (webView != null) {
            webView.destroy();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fitment_apply_supplement_agreement;
    }

    @OnClick({R.id.tv_submit, R.id.tv_before, R.id.tv_next, R.id.fl, R.id.tv_submit_no_data})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl:
                // Request code 11 is the one onActivityResult checks to pick up the returned
                // signature.
                startActivityForResult(new Intent(view.getContext(), FitmentSignatureActivity.class), 11);
                break;
            case R.id.tv_before:
                //上一步
                if (step == 1) {
                    step = 0;
                    tvBefore.setVisibility(View.GONE);
                } else {
                    step--;
                    tvBefore.setVisibility(View.VISIBLE);
                }
                loadUrl();
                break;
            case R.id.tv_next:
                // On the last agreement (e.g. 3 items and step 2), Next swaps the navigation for
                // the Submit button and returns without loading anything.
                if ((step + 1) == adapter.getData().size()) {
                    tvBefore.setVisibility(View.GONE);
                    tvNext.setVisibility(View.GONE);
                    tvSubmit.setVisibility(View.VISIBLE);
                    return;
                }
                // Advancing requires the current agreement to have a signature url; otherwise a
                // toast asks the user to sign first.
                if (!TextUtils.isEmpty(adapter.getData().get(step).url)) {
                    step++;
                    tvBefore.setVisibility(View.VISIBLE);
                    tvNext.setVisibility(View.VISIBLE);
                    tvSubmit.setVisibility(View.GONE);
                    loadUrl();
                } else {
                    ToastUtils.toast("请先签名");
                }
                break;
            case R.id.tv_submit:
            case R.id.tv_submit_no_data:
                submitAudit();
                break;
        }
    }

    /**
     * Shows the agreement at step. The size check skips loading when step is beyond the list.
     */
    private void loadUrl() {
        if (step < adapter.getData().size()) {
            if (!TextUtils.isEmpty(adapter.getData().get(step).url)) {
                ivSign.setVisibility(View.VISIBLE);
                Glide.with(FitmentApplySupplementalAgreementFragment.this.getActivity()).load(adapter.getData().get(step).url)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                tvSign.setVisibility(View.VISIBLE);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                tvSign.setVisibility(View.GONE);
                                return false;
                            }
                        }).into(ivSign);
            } else {
                tvSign.setVisibility(View.VISIBLE);
                ivSign.setVisibility(View.GONE);
            }
            webView.loadDataWithBaseURL(null, adapter.getData().get(step).content, "text/html", "UTF-8", null);
        }
    }

    @Override
    public void initProtocol(List<NoticeEntity> data) {
        // A non-empty list replaces the adapter's data and shows the content area. An empty one
        // shows only the no-data layout and its submit button.
        if (!_Lists.isEmpty(data)) {
            adapter.setNewData(data);
            setEmptyView(true);
            //默认展示第一条
            NoticeEntity noticeEntity = data.get(0);
            if (!TextUtils.isEmpty(noticeEntity.url)) {
                // Only the first agreement's signature state decides isOk.
                isOk = true;
                ivSign.setVisibility(View.VISIBLE);
                Glide.with(FitmentApplySupplementalAgreementFragment.this.getActivity()).load(data.get(0).url)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                tvSign.setVisibility(View.VISIBLE);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                tvSign.setVisibility(View.GONE);
                                // fileUrl is set only after the image has actually loaded, so a
                                // failed load leaves the previous value.
                                fileUrl = noticeEntity.url;
                                return false;
                            }
                        }).into(ivSign);
            } else {
                tvSign.setVisibility(View.VISIBLE);
                ivSign.setVisibility(View.GONE);
            }
            // Resets navigation to the first agreement; the button visibility is not reset here.
            step = 0;
            webView.loadDataWithBaseURL(null, noticeEntity.content, "text/html", "UTF-8", null);
        } else {
            setEmptyView(false);
        }
    }

    @Override
    public void uploadSuccess(String result) {
        ivSign.setVisibility(View.VISIBLE);
        // The uploaded image must load before anything is saved. Only on success is fileUrl set
        // and saveData called for the step entry's suppId; a failed load leaves the prompt visible
        // and saves nothing.
        Glide.with(FitmentApplySupplementalAgreementFragment.this.getActivity()).load(result).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                tvSign.setVisibility(View.VISIBLE);
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                tvSign.setVisibility(View.GONE);
                fileUrl = result;
                presenter.saveData(adapter.getData().get(step).suppId, fileUrl, isAdd, projectId, houseId);
                return false;
            }
        }).into(ivSign);
    }

    /**
     * 补充协议签名保存成功
     */
    @Override
    public void saveSignSuccess() {
        // Marks the entry locally as signed, using the device time as signTime. notifyItemChanged
        // then redraws that row with the signed label and date, with no reload from the presenter.
        adapter.getData().get(step).url = fileUrl;
        adapter.getData().get(step).signTime = System.currentTimeMillis();
        adapter.notifyItemChanged(step);
    }

    /**
     * 提交审核成功
     */
    @Override
    public void auditSuccess() {
        // Reports success to whatever started the host activity, then closes it.
        Objects.requireNonNull(getActivity()).setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    private void setEmptyView(boolean hasData) {
        // Content and bottom buttons are visible together, and the no-data layout takes their
        // place when there is nothing to show.
        nested.setVisibility(hasData ? View.VISIBLE : View.GONE);
        llBottom.setVisibility(hasData ? View.VISIBLE : View.GONE);
        llNoData.setVisibility(hasData ? View.GONE : View.VISIBLE);
    }

    private void submitAudit() {
        // The host must be FitmentApplyActivity or the cast fails. Its four sibling fragments are
        // checked in order, and the first one not marked isOk stops submission with its own
        // message. This fragment's own isOk is not checked.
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
        // Submission happens only after the user confirms in the dialog; Cancel does nothing.
        new AlertDialog.Builder(getActivity())
                .setTitle("是否提交申请")
                .setNegativeButton("取消", null)
                .setPositiveButton("提交", (dialogInterface, i) -> presenter.submitAudit(projectId, houseId))
                .create()
                .show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Expects the signature as a byte array under "data". It is decoded, written as a
        // millisecond-named .jpg in external cache, compressed, then uploaded. A compression error
        // ends the chain with a message and no upload.
        if (resultCode == Activity.RESULT_OK && requestCode == 11) {
            // A missing extra gives null bytes, and the length access then throws.
            byte[] bytes = data.getByteArrayExtra("data");
            Bitmap bmp = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            String path = new File(Objects.requireNonNull(getActivity()).getExternalCacheDir(),
                    System.currentTimeMillis() + ".jpg").getPath();
            _Files.saveToFile(bmp, path);
            Luban.with(getActivity()).
                    load(path).
                    setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(File file) {
                            try {
                                // Waits half a second before uploading on the thread that delivers
                                // this callback. An interruption is only logged, and the upload
                                // still goes ahead.
                                Thread.sleep(500);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            // The presenter's upload reports back through uploadSuccess, which
                            // continues the chain.
                            presenter.uploadFile(file.getPath());
                        }

                        @Override
                        public void onError(Throwable e) {
                            ToastUtils.toast("签名图片处理失败，请重新签名");
                        }
                    }).launch();
        }
    }

}
