/*
 * Guides the user through a list of supplemental agreements fetched for one project and house,
 * showing each agreement's HTML and requiring a signature image for it before moving on. The
 * getProtocol request fills ssaList through initData, and loadUrl renders the entry at step.
 * Tapping fl opens the signature screen. Its result goes through onActivityResult, which saves and
 * compresses the image and uploads it with uploadData. The returned URL is shown with Glide, then
 * passed to saveData, and the saveSign completion marks the entry signed. signStep pins the entry
 * that these async callbacks write to.
 */
package com.bradedex.community.ui.fitment.ui.fitment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import com.bradedex.community.R;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.ui.fitment.entity.NoticeEntity;
import com.bradedex.community.ui.fitment.network.LoadData;
import com.bradedex.community.ui.fitment.network.SimpleHttpLoadingListener;
import com.bradedex.community.utils.ToastUtils;
import com.selsaza.core.interfaces.IHttpResult;
import com.selsaza.core.network.HttpRequest;
import com.selsaza.core.utils._Files;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class FitmentEditSupplementalAgreementActivity extends BaseActivity {


    @Bind(R.id.webView)
    WebView webView;
    @Bind(R.id.iv_sign)
    ImageView ivSign;
    @Bind(R.id.tv_sign)
    TextView tvSign;
    @Bind(R.id.fl)
    FrameLayout fl;
    @Bind(R.id.tv_before)
    TextView tvBefore;
    @Bind(R.id.tv_next)
    TextView tvNext;
    @Bind(R.id.tv_submit)
    TextView tvSubmit;
    @Bind(R.id.ll_bottom)
    LinearLayout llBottom;
    @Bind(R.id.tv_message)
    TextView tvMessage;


    /**
     * Sends the signature record built by saveData; its completion is what stores fileUrl on the
     * signed entry.
     */
    private LoadData<Void> submitData;
    /**
     * Uploads the compressed signature file; the result data is the uploaded image's URL.
     */
    private LoadData<String> uploadData;


    /**
     * Stays empty until getProtocol returns a non-empty list; the fl and submit handlers and
     * loadUrl all check its size.
     */
    private List<NoticeEntity> ssaList = new ArrayList<>();
    /**
     * Last uploaded signature URL, written in the Glide callback and read again in the saveSign
     * completion.
     */
    private String fileUrl;
    /**
     * Zero-based index of the agreement currently shown; the navigation buttons are toggled to
     * match it.
     */
    private int step = 0;
    /**
     * Copy of step taken when a signature comes back, so that uploading and saving update that
     * entry even if step changes meanwhile.
     */
    private int signStep = 0;
    private String projectId;
    private String houseId;

    @Override
    protected void initView() {
        // These extra keys must match the ones the launching screen puts on the intent.
        projectId = getIntent().getStringExtra("EXTRA_PROJECT_ID");
        houseId = getIntent().getStringExtra("EXTRA_HOURSE_ID");
        setTitle("补充协议");
        String message = getIntent().getStringExtra("message");
        // An optional message from the caller is shown above the agreement; without one the banner
        // is hidden.
        if (!TextUtils.isEmpty(message)) {
            tvMessage.setVisibility(View.VISIBLE);
            tvMessage.setText(message);
        } else {
            tvMessage.setVisibility(View.GONE);
        }
        showBackwardView("", true);
        LoadData loadData = new LoadData<List<NoticeEntity>>(LoadData.Api.getProtocol, this);
        loadData._setOnLoadingListener(new SimpleHttpLoadingListener<List<NoticeEntity>>() {
            @Override
            public void onLoadComplete(LoadData.Api api, @NonNull HttpRequest request, @NonNull IHttpResult<List<NoticeEntity>> result) {
                // A null or empty result leaves ssaList empty, so nothing is rendered and the fl
                // and next actions stay inert.
                if (result.getData() != null && result.getData().size() > 0) {
                    List<NoticeEntity> data = result.getData();
                    // Every agreement starts unsigned
                    for (NoticeEntity entity : data) {
                        entity.url = "";
                    }
                    initData(data);
                }
            }
        });
        Map<String, String> map = new HashMap<>();
        map.put("uniqueInfo.projectId", projectId);
        map.put("uniqueInfo.houseId", houseId);
        // The "ssa" type limits the request to supplemental agreements for this project and house.
        map.put("types", "ssa");
        loadData._refreshData(map);

        uploadData = new LoadData<String>(LoadData.Api.Upload, this);
        uploadData._setOnLoadingListener(new SimpleHttpLoadingListener<String>() {
            @Override
            public void onLoadComplete(final LoadData.Api api, @NonNull HttpRequest request, @NonNull final IHttpResult<String> result) {
                // The image view is made visible before loading, and tvSign stays visible only if
                // Glide fails.
                ivSign.setVisibility(View.VISIBLE);
                Glide.with(FitmentEditSupplementalAgreementActivity.this).load(result.getData()).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        tvSign.setVisibility(View.VISIBLE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        tvSign.setVisibility(View.GONE);
                        fileUrl = result.getData();
                        // Saving starts only after the uploaded image has loaded. If the image
                        // fails to load, nothing is saved. The suppId comes from the step that was
                        // current when the signature came back.
                        saveData(ssaList.get(signStep).suppId, fileUrl);
                        return false;
                    }
                }).into(ivSign);
            }
        });
        // Only the completion of this request records a signature locally; if the save fails, the
        // entry stays unsigned.
        submitData = new LoadData<Void>(LoadData.Api.saveSign, this);
        submitData._setOnLoadingListener(new SimpleHttpLoadingListener<Void>() {
            @Override
            public void onLoadComplete(LoadData.Api api, @NonNull HttpRequest request, @NonNull IHttpResult<Void> result) {
                // Marks the signed step as signed, which is what lets tv_next advance past it.
                ssaList.get(signStep).url = fileUrl;
            }
        });

    }


    /**
     * Builds one save request holding a single agreement, shaped as
     * {"dtsInfos":[{"content":"","type":"ssa","url":url,"suppId":id}],"add":false,"uniqueInfo":{"houseId":..,"projectId":..}}.
     */
    public void saveData(int suppId, String url) {
        try {
            JSONObject jsonObject = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            JSONObject item = new JSONObject();
            item.put("content", "");
            item.put("type", "ssa");
            item.put("url", url);
            item.put("suppId", suppId);
            jsonArray.put(item);
            jsonObject.put("dtsInfos", jsonArray);
            jsonObject.put("add", false);
            JSONObject uniqueInfo = new JSONObject();
            uniqueInfo.put("houseId", houseId);
            uniqueInfo.put("projectId", projectId);
            jsonObject.put("uniqueInfo", uniqueInfo);

            submitData._loadData(jsonObject.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Replaces the list and restarts at the first agreement. With three agreements only tv_next
     * shows; with one, tv_submit shows straight away.
     */
    private void initData(List<NoticeEntity> ssaList) {
        this.ssaList = ssaList;
        step = 0;
        if (ssaList.size() > 1) {
            tvNext.setVisibility(View.VISIBLE);
            tvBefore.setVisibility(View.GONE);
        } else {
            tvNext.setVisibility(View.GONE);
            tvBefore.setVisibility(View.GONE);
            tvSubmit.setVisibility(View.VISIBLE);
        }
        loadUrl();
    }

    @Override
    protected void onBackward(View backwardView) {
        finish();
    }

    @OnClick({R.id.fl, R.id.tv_before, R.id.tv_next, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl:
                // Without loaded agreements there is nothing to sign, so the signature screen is
                // not opened.
                if (ssaList.isEmpty()) {
                    break;
                }
                Intent intent = new Intent(view.getContext(), FitmentSignatureActivity.class);
                // Request code 11 is the one onActivityResult checks before handling the signature
                // bytes.
                startActivityForResult(intent, 11);
                break;
            case R.id.tv_before:
                // Example: from step 2, back goes to 1 and keeps tv_before visible; from step 1 it
                // goes to 0 and hides tv_before, since there is no earlier page.
                if (step == 1) {
                    step = 0;
                    tvBefore.setVisibility(View.GONE);
                } else {
                    step--;
                    tvBefore.setVisibility(View.VISIBLE);
                }
                tvNext.setVisibility(View.VISIBLE);
                loadUrl();
                break;
            case R.id.tv_next:
                // The current agreement must be signed, meaning its url was set by the saveSign
                // completion, before the user can advance.
                if (TextUtils.isEmpty(ssaList.get(step).url)) {
                    ToastUtils.toast("请先签名");
                    return;
                }
                step++;
                // Example with three agreements: next from 0 gives step 1, and 1+1≠3 shows both
                // arrows; next from 1 gives step 2, and 2+1==3 hides both arrows and shows submit.
                if (step + 1 == ssaList.size()) {
                    tvBefore.setVisibility(View.GONE);
                    tvNext.setVisibility(View.GONE);
                    tvSubmit.setVisibility(View.VISIBLE);
                } else {
                    tvBefore.setVisibility(View.VISIBLE);
                    tvNext.setVisibility(View.VISIBLE);
                    tvSubmit.setVisibility(View.GONE);
                }
                loadUrl();
                break;
            case R.id.tv_submit:
                // The size check keeps get from running on an empty list: with zero agreements,
                // step 0 is not below size 0, so submit finishes directly.
                if (step < ssaList.size() && TextUtils.isEmpty(ssaList.get(step).url)) {
                    ToastUtils.toast("请先签名");
                    return;
                }
                // RESULT_OK tells the caller the agreements were completed.
                setResult(RESULT_OK);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Shows the current entry's signature image, or the tvSign hint if it is unsigned, then
     * renders its HTML content; an out-of-range step changes nothing.
     */
    private void loadUrl() {
        if (step < ssaList.size()) {
            if (!TextUtils.isEmpty(ssaList.get(step).url)) {
                ivSign.setVisibility(View.VISIBLE);
                Glide.with(FitmentEditSupplementalAgreementActivity.this).load(ssaList.get(step).url).listener(new RequestListener<Drawable>() {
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
            // The agreement content is rendered as HTML text in UTF-8 with no base URL.
            webView.loadDataWithBaseURL(null, ssaList.get(step).content, "text/html", "UTF-8", null);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful return from the signature screen opened with request code 11 is
        // handled; a cancelled signature leaves everything as it was.
        if (resultCode == RESULT_OK && requestCode == 11) {
            byte[] bytes = data.getByteArrayExtra("data");
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            // The millisecond timestamp gives each signature its own file in the external cache
            // directory.
            String path = new File(getExternalCacheDir(), System.currentTimeMillis() + ".jpg").getPath();
            _Files.saveToFile(bitmap, path);
            // Pins the entry being signed before the async compress and upload chain starts.
            signStep = step;
            Luban.with(this)
                    .load(path)
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(File file) {
                            try {
                                // Waits half a second after compression before starting the
                                // upload.
                                Thread.sleep(500);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            uploadData._refreshData(file.getPath());
                        }

                        // A compression failure uploads nothing and asks for a new signature.
                        @Override
                        public void onError(Throwable e) {
                            ToastUtils.toast("签名图片处理失败，请重新签名");
                        }
                    }).launch();
        }
    }

    @Override
    protected int getContentViewId() {
        // Layout that supplies the ids bound in the ViewBinder.
        return R.layout.activity_fitment_edit_supplement_agreement;
    }

    @Override
    public BasePresenter initPresenter() {
        // This screen makes its own requests through LoadData and uses no presenter.
        return null;
    }
}
