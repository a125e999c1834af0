/*
 * Shows one decoration document chosen by a type extra, then collects the owner's signature and
 * submits it. The presenter loads the document's HTML into the WebView through protocolSuccess.
 * Signing opens FitmentSignatureActivity, which returns bitmap bytes. These are saved to the cache
 * directory, compressed with Luban and uploaded by the presenter. uploadSuccess shows the uploaded
 * image and stores its url. Submit sends that url in a JSON body. After a new submission,
 * submitSuccess asks the presenter whether an SSA exists and haveSsaNext opens
 * FitmentApplyActivity; a modification just finishes with RESULT_OK.
 */
package com.bradedex.community.ui.fitment.ui.fitment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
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
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.ui.fitment.entity.NoticeEntity;
import com.bradedex.community.ui.fitment.ui.presenter.FitmentProtocolPresenter;
import com.bradedex.community.ui.fitment.ui.view.IFitmentProtocolView;
import com.bradedex.community.utils.ToastUtils;
import com.selsaza.core.utils._Files;

import java.io.File;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class FitmentProtocolActivity extends BaseActivity<IFitmentProtocolView, FitmentProtocolPresenter> implements IFitmentProtocolView {
    /**
     * Boolean extra; when true the body sends add=false and submitSuccess finishes with RESULT_OK
     * instead of going on to the apply screen.
     */
    public static final String EXTRA_MODIFY = "ASFASFDA";
    /**
     * String extra selecting the document; the same value picks the title, is sent to requestData
     * and goes into the submitted body.
     */
    public static final String EXTRA_TYPE = "TYPS";

    @Bind(R.id.webView)
    WebView webView;
    @Bind(R.id.iv_sign)
    ImageView ivSign;
    @Bind(R.id.tv_sign)
    TextView tvSign;
    /**
     * Url of the uploaded signature, set only after Glide has shown it; while null, submit is
     * refused.
     */
    private String fileUrl;
    private String houseId;
    private String houseName;
    private String houseTypeName;
    private String projectId;
    private String projectName;
    private boolean isModify;

    /**
     * Replaced in initView by the EXTRA_TYPE extra, which must be present, since a switch on a
     * null String throws NullPointerException.
     */
    private String type = "notice";


    @Override
    public FitmentProtocolPresenter initPresenter() {
        return new FitmentProtocolPresenter(this);
    }

    @Override
    protected void initView() {
        type = getIntent().getStringExtra(EXTRA_TYPE);
        isModify = getIntent().getBooleanExtra(EXTRA_MODIFY, false);
        projectId = getIntent().getStringExtra("EXTRA_PROJECT_ID");
        houseId = getIntent().getStringExtra("EXTRA_HOURSE_ID");
        houseName = getIntent().getStringExtra("EXTRA_HOURSE_NAME");
        projectName = getIntent().getStringExtra("EXTRA_PROJECT_NAME");
        houseTypeName = getIntent().getStringExtra("EXTRA_HOURSE_TYPE_NAME");
        // Values other than these four leave the title unchanged but are still used for the
        // request.
        switch (type) {
            case "notice":
                setTitle("装修须知");
                break;
            case "loc":
                setTitle("装修申请");
                break;
            case "sa":
                setTitle("装饰装修管理服务协议");
                break;
            case "fps":
                setTitle("消防安全责任书");
                break;
        }
        showBackwardView("", true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        //自适应屏幕
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        // The result comes back through protocolSuccess.
        presenter.requestData(projectId, houseId, type);
    }

    @Override
    public void protocolSuccess(List<NoticeEntity> list) {
        // Only the first entity's content is rendered as HTML, so the list must hold at least one
        // entry.
        webView.loadDataWithBaseURL(null, list.get(0).content, "text/html", "UTF-8", null);
    }


    @OnClick({R.id.tv_cancel, R.id.tv_sign, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_sign:
                // Request code 0x0B is matched in onActivityResult to pick up the drawn signature.
                startActivityForResult(new Intent(view.getContext(), FitmentSignatureActivity.class), 0x0B);
                break;
            case R.id.tv_submit:
                if (fileUrl == null) {
                    ToastUtils.toast("请先签名");
                    return;
                }
                // For a new "sa" document the body reads
                // {"dtsInfos":[{"content":"","type":"sa","url":fileUrl}],"add":true,"uniqueInfo":{"houseId":…,"projectId":…}}.
                JSONObject body = null;
                try {
                    body = new JSONObject();
                    JSONArray dtsInfos = new JSONArray();
                    JSONObject dtsInfo;
                    dtsInfo = new JSONObject();
                    dtsInfo.put("content", "");
                    dtsInfo.put("type", type);
                    dtsInfo.put("url", fileUrl);
                    dtsInfos.put(dtsInfo);
                    body.put("dtsInfos", dtsInfos);
                    body.put("add", !isModify);
                    JSONObject uniqueInfo;
                    uniqueInfo = new JSONObject();
                    uniqueInfo.put("houseId", houseId);
                    uniqueInfo.put("projectId", projectId);
                    body.put("uniqueInfo", uniqueInfo);
                    presenter.submitData(body.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void uploadSuccess(final String url) {
        // Both callbacks return false, so Glide still handles the image or error on ivSign itself.
        Glide.with(FitmentProtocolActivity.this).load(url).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // Failure shows the sign button again so the user can retry; fileUrl keeps its old
                // value.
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

    @Override
    public void submitSuccess() {
        if (!isModify) {
            // The answer arrives in haveSsaNext.
            presenter.haveSsa(projectId);
        } else {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void haveSsaNext(Boolean haveSsaNext) {
        Log.e("haveSsaNext", "" + haveSsaNext);
        // Forwards the house and project extras and the SSA flag, then returns RESULT_OK so the
        // caller knows the step is done.
        startActivity(new Intent(this, FitmentApplyActivity.class).putExtra("EXTRA_HOURSE_ID", houseId)
                .putExtra("EXTRA_HOURSE_NAME", houseName)
                .putExtra("EXTRA_PROJECT_ID", projectId)
                .putExtra("EXTRA_PROJECT_NAME", projectName)
                .putExtra("EXTRA_HOURSE_TYPE_NAME", houseTypeName)
                .putExtra("haveSsaNext", haveSsaNext));
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 0x0B) {
            // The signature screen returns the encoded bitmap bytes under "data"; data must be
            // non-null when the result is RESULT_OK.
            byte[] byteArray = data.getByteArrayExtra("data");
            Bitmap bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
            // The name is the current time in milliseconds, so each signature gets a new file in
            // the external cache directory.
            final String path = new File(getExternalCacheDir(), System.currentTimeMillis() + ".jpg").getPath();
            _Files.saveToFile(bitmap, path);
            Luban.with(this).load(path).setCompressListener(new OnCompressListener() {
                @Override
                public void onStart() {
                }

                @Override
                public void onSuccess(File file) {
                    // 压缩成功后调用，返回压缩后的图片文件
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    presenter.uploadFile(file.getPath());
                }

                // If compression fails, the uncompressed saved file is uploaded, so both paths end
                // in uploadFile and then uploadSuccess.
                @Override
                public void onError(Throwable e) {
                    // 当压缩过程出现问题时调用
                    presenter.uploadFile(path);
                }
            }).launch();
        }
    }

    @Override
    protected void onBackward(View backwardView) {
        // Finishes without setting a result, so the caller sees RESULT_CANCELED.
        finish();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_fitment_protocol;
    }
}
