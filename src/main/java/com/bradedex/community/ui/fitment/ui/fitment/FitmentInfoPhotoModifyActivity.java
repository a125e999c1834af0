/*
 * Lets the user edit one set of owner-material photos and submit them. initView reads the material
 * entry and the project and house identifiers from the intent, prepares the submit loader and
 * fills a grid whose null item is the add-photo tile. Adding photos asks for storage and camera
 * permission, opens an image picker, uploads the chosen files and hands the returned URLs to the
 * adapter. Submit gathers every non-null URL into a JSON body with the entry's type and the
 * identifiers and hands it to the loader. When the loader completes, the screen shows the server
 * message, returns RESULT_OK and closes.
 */
package com.bradedex.community.ui.fitment.ui.fitment;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.StrictMode;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import butterknife.Bind;
import butterknife.OnClick;

import com.bradedex.community.R;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.ui.fitment.entity.FitmentApplyInfoEntity;
import com.bradedex.community.ui.fitment.network.LoadData;
import com.bradedex.community.ui.fitment.network.SimpleHttpLoadingListener;
import com.bradedex.community.ui.fitment.utils.Utils;
import com.bradedex.community.utils.GlideEngine;
import com.bradedex.community.utils.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.selsaza.core.adapter._BaseRecyclerAdapter;
import com.selsaza.core.adapter._ViewHolder;
import com.selsaza.core.interfaces.IHttpResult;
import com.selsaza.core.network.HttpRequest;
import com.selsaza.core.utils._Activitys;
import com.selsaza.core.utils._Arrays;
import com.selsaza.core.utils._Permissions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FitmentInfoPhotoModifyActivity extends BaseActivity {

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * The material entry being edited; onClick reads its type, so the entry must be in the intent
     * before submit is tapped.
     */
    private FitmentApplyInfoEntity.OwnerMaterialsBean data;
    private String projectId;
    private String houseId;
    /**
     * Its backing list holds the uploaded image URLs plus the null add-photo placeholder, and
     * submit reads that list directly.
     */
    _BaseRecyclerAdapter<String> adapter;
    private final int REQUEST_CODE_CHOOSE = 42;
    private List<LocalMedia> selectList = new ArrayList<>();

    @Override
    protected void initView() {
        // Extras are read under fixed keys: the caller must supply the entry under
        // Intent.ACTION_ATTACH_DATA and the title under Intent.EXTRA_TITLE.
        data = (FitmentApplyInfoEntity.OwnerMaterialsBean) getIntent().getSerializableExtra(Intent.ACTION_ATTACH_DATA);
        projectId = getIntent().getStringExtra("EXTRA_PROJECT_ID");
        houseId = getIntent().getStringExtra("EXTRA_HOURSE_ID");
        setTitle(getIntent().getStringExtra(Intent.EXTRA_TITLE));
        showBackwardView("", true);

        // The loader must exist before any submit tap, since onClick calls it; its listener turns
        // a completed request into submitSuccess with the server's message.
        submitData = new LoadData<>(LoadData.Api.saveDrawing, this);
        submitData._setOnLoadingListener(new SimpleHttpLoadingListener<Void>() {
            @Override
            public void onLoadComplete(LoadData.Api api, @NonNull HttpRequest request, @NonNull IHttpResult<Void> result) {
                submitSuccess(result.getMessage());
            }
        });

        // A null item stands for the "add photo" button
        recyclerView.setAdapter(adapter = new _BaseRecyclerAdapter<String>(_Arrays.asList((String) null)) {

            @Override
            protected int getLayoutResource(int viewType) {
                if (viewType == 0) {
                    return R.layout.item_fitment_upload;
                }
                return R.layout.item_fitment_upload_edit;
            }

            @Override
            protected int __getItemViewType(int position) {
                // The placeholder gets view type 0 and any URL gets type 1, which picks both the
                // layout above and the branch in bindViewHolder.
                if (getItem(position) == null) {
                    return 0;
                } else {
                    return 1;
                }
            }

            @Override
            protected void bindViewHolder(@NonNull _ViewHolder holder, int position, String entity) {
                switch (getItemViewType(position)) {
                    case 0:
                        ImageView iv_image = holder.getView(R.id.iv_image);
                        iv_image.setImageResource(R.drawable.icon_fitment_upload);
                        holder.rootView.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                // Camera access is requested along with storage because the picker
                                // below allows taking a photo; if permission is refused, a toast
                                // is shown and the picker is not opened.
                                _Permissions._requestPermission(FitmentInfoPhotoModifyActivity.this,
                                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                                        new _Permissions.PermissionRequest() {
                                            @Override
                                            public void notAllowedPermission(String... permission) {
                                                ToastUtils.toast("请选授权访问文件权限");
                                            }

                                            @Override
                                            public void allowPermission(String... permission) {
                                                PictureSelector.create(FitmentInfoPhotoModifyActivity.this)
                                                        .openGallery(PictureMimeType.ofImage())
                                                        .loadImageEngine(GlideEngine.createGlideEngine())
                                                        .maxSelectNum(6 - adapter.getItemCount() + 1)
                                                        .previewImage(true)
                                                        .minSelectNum(1)
                                                        .isCamera(true)
                                                        .showCropFrame(true)
                                                        .showCropGrid(true)
                                                        .enableCrop(true)
                                                        .compress(true)
                                                        .synOrAsy(true)
                                                        .isDragFrame(false)
                                                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                                            @Override
                                            public void onResult(List<LocalMedia> selected) {
                                                            if (selected.size() > 0) {
                                                                List<File> files = new ArrayList<>();
                                                                for (LocalMedia media : selected) {
                                                                    String path;

                                                                    // Prefer the Android Q copy path when the picker set
                                                                    // one, else fall back to the compressed output; a
                                                                    // null path is skipped rather than added as a file.
                                                                    if (!TextUtils.isEmpty(media.getAndroidQToPath())) {
                                                                        LogUtils.e("camera  getAndroidQToPath " + media.getAndroidQToPath());
                                                                        path = media.getAndroidQToPath();
                                                                    } else {
                                                                        LogUtils.e("camera  getCompressPath" + media.getCompressPath());
                                                                        path = media.getCompressPath();
                                                                    }
                                                                    if (path != null) {
                                                                        files.add(new File(path));
                                                                    }
                                                                }
                                                                // When no usable path remains, nothing is uploaded
                                                                // and the adapter is left unchanged.
                                                                if (files.isEmpty() || files.get(0) == null) {
                                                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                                                        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                                                                        StrictMode.setVmPolicy(builder.build());
                                                                        builder.detectFileUriExposure();
                                                                    }
                                                                    return;
                                                                }
                                                                // Utils.upload receives the file list and this
                                                                // activity, and its callback passes the resulting
                                                                // URLs to _addItemToUpdate with index 0.
                                                                Utils.upload(files, FitmentInfoPhotoModifyActivity.this,
                                                                        urls -> adapter._addItemToUpdate(0, urls));
                                                            }
                                                        }

                                            @Override
                                            public void onCancel() {
                                            }
                                        });
                                            }
                                        });
                            }
                        });
                        break;
                    case 1:
                        // A URL tile loads the remote image with Glide, and its close icon removes
                        // this URL from the list. The root click is cleared so tapping the photo
                        // itself does nothing.
                        Glide.with(FitmentInfoPhotoModifyActivity.this).load(entity).into((ImageView) holder.getView(R.id.iv_image));
                        View view = holder.getView(R.id.iv_close);
                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                adapter._removeItemToUpdate(entity);
                            }
                        });
                        holder.rootView.setOnClickListener(null);
                        break;
                }
            }

            @Override
            public int getItemCount() {
                // The grid never shows more than six rows. maxSelectNum is computed from this
                // capped count, so the picker allowance shrinks as photos are added and reaches 1
                // once six rows show.
                return Math.min(super.getItemCount(), 6);
            }
        });
    }

    /**
     * Reached only through the loader listener set up in initView. This is the only path that
     * returns RESULT_OK, since the back action finishes without setting a result.
     */
    public void submitSuccess(String message) {
        ToastUtils.toast(message);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        _Activitys.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    private LoadData<Void> submitData;

    /**
     * Bound to tv_submit by the view binder's debouncing listener; the switch ignores any other
     * id.
     */
    @OnClick(R.id.tv_submit)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                try {
                    // The body has this shape:
                    // {"drawingInfos":[{"type":…,"urls":[…]}],"add":false,"uniqueInfo":{"houseId":…,"projectId":…}}.
                    JSONObject jsonObject = new JSONObject();
                    JSONArray drawingInfos = new JSONArray();
                    JSONObject drawingInfo = new JSONObject();
                    drawingInfo.put("type", data.type);
                    JSONArray urls = new JSONArray();
                    List<String> listData = adapter.getListData();
                    // Nulls are skipped so the placeholder never reaches the server. For example,
                    // a list of [u1, u2, null] yields urls [u1, u2], and with no photos an empty
                    // array is still sent.
                    for (int i = 0; i < listData.size(); i++) {
                        if (listData.get(i) != null) {
                            urls.put(listData.get(i));
                        }
                    }
                    drawingInfo.put("urls", urls);
                    drawingInfos.put(drawingInfo);
                    jsonObject.put("drawingInfos", drawingInfos);
                    jsonObject.put("add", false);
                    JSONObject uniqueInfo = new JSONObject();
                    // org.json drops a key whose value is null, so a missing house or project
                    // extra leaves that key out of uniqueInfo.
                    uniqueInfo.put("houseId", houseId);
                    uniqueInfo.put("projectId", projectId);
                    jsonObject.put("uniqueInfo", uniqueInfo);
                    submitData._refreshData(jsonObject.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    protected void onBackward(View v) {
        // Finishing here sets no result, so the caller gets the default RESULT_CANCELED.
        finish();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_fitment_modify_photo;
    }

    @Override
    public BasePresenter initPresenter() {
        // No presenter is used; the screen works with its loader directly.
        return null;
    }
}
