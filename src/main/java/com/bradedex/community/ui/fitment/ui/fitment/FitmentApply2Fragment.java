/*
 * Second step of a fitment application: eight image groups, each with its own RecyclerView and
 * adapter, let the user pick, crop, compress and upload pictures, or show drawings the presenter
 * loads for the project and house. Each group's list starts with a null entry that renders as the
 * upload tile, and uploaded URLs are added at position 0. The field index records which group
 * opened the picker, so the asynchronous upload callback knows which adapter to update. On submit,
 * each group becomes a type/urls JSON entry in the same slot order that initData uses. The submit
 * is aborted if a required group is empty.
 */
package com.bradedex.community.ui.fitment.ui.fitment;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.bradedex.community.R;
import com.bradedex.community.base.BaseFragment;
import com.bradedex.community.ui.fitment.entity.DrawEntity;
import com.bradedex.community.ui.fitment.ui.presenter.FitmentApply2Presenter;
import com.bradedex.community.ui.fitment.ui.view.IFitmentApply2View;
import com.bradedex.community.ui.fitment.utils.Utils;
import com.bradedex.community.utils.GlideEngine;
import com.bradedex.community.utils.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.selsaza.core.adapter._BaseRecyclerAdapter;
import com.selsaza.core.adapter._ViewHolder;
import com.selsaza.core.utils._Activitys;
import com.selsaza.core.utils._Arrays;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Is both the view and the owner of its presenter: the presenter calls back into initData after
 * loading and into submitSuccess after a successful submit.
 */
public class FitmentApply2Fragment extends BaseFragment<IFitmentApply2View, FitmentApply2Presenter> implements IFitmentApply2View {

    @Bind(R.id.recyclerView1)
    RecyclerView recyclerView1;
    @Bind(R.id.recyclerView2)
    RecyclerView recyclerView2;
    @Bind(R.id.recyclerView3)
    RecyclerView recyclerView3;
    @Bind(R.id.recyclerView4)
    RecyclerView recyclerView4;
    @Bind(R.id.recyclerView5)
    RecyclerView recyclerView5;
    @Bind(R.id.recyclerView6)
    RecyclerView recyclerView6;
    @Bind(R.id.recyclerView7)
    RecyclerView recyclerView7;
    @Bind(R.id.recyclerView8)
    RecyclerView recyclerView8;
    @Bind(R.id.layout_company)
    ViewGroup layoutCompany;

    /**
     * One adapter per image group; slot i matches recyclerViewN+1 and the i-th entry of the type
     * array in onClick.
     */
    _BaseRecyclerAdapter[] adapters = new _BaseRecyclerAdapter[8];
    /**
     * Set just before the picker opens and read in the upload callback, so only the most recently
     * tapped group receives uploaded URLs.
     */
    int index = 0;
    /**
     * Holds only the latest permission request, because each tap on an upload tile overwrites it.
     */
    Disposable subscribe;
    @Bind(R.id.tv_must_2)
    View tvMust2;
    @Bind(R.id.tv_must_4)
    View tvMust4;
    private String houseId;
    private String projectId;

    /**
     * True when no saved drawings were found; sent as "add" so the server can tell a first
     * submission from an update.
     */
    private boolean isAdd;

    @Override
    public FitmentApply2Presenter initPresenter() {
        return new FitmentApply2Presenter(this);
    }

    /**
     * Set once saved drawings exist or a submit succeeds.
     */
    public boolean isOk;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fitment_apply2;
    }

    @Override
    protected void initView(View v, Bundle savedInstanceState) {
        // Both ids come from the fragment arguments and are sent back in uniqueInfo on submit, so
        // the fragment must be created with these extras.
        projectId = getArguments().getString("EXTRA_PROJECT_ID");
        houseId = getArguments().getString("EXTRA_HOURSE_ID");
        // Each adapter is stored in the array before it is attached, so later code can reach every
        // group by its slot number.
        recyclerView1.setAdapter(adapters[0] = getAdapter(0));
        recyclerView2.setAdapter(adapters[1] = getAdapter(1));
        recyclerView3.setAdapter(adapters[2] = getAdapter(2));
        recyclerView4.setAdapter(adapters[3] = getAdapter(3));
        recyclerView5.setAdapter(adapters[4] = getAdapter(4));
        recyclerView6.setAdapter(adapters[5] = getAdapter(5));
        recyclerView7.setAdapter(adapters[6] = getAdapter(6));
        recyclerView8.setAdapter(adapters[7] = getAdapter(7));

        // Loading runs only after all adapters exist, because initData writes into them.
        presenter.getData(projectId, houseId);
    }


    @Override
    public void submitSuccess() {
        // The host is cast to FitmentApplyActivity, so this fragment works only inside that
        // activity.
        isOk = true;
        ((FitmentApplyActivity) Objects.requireNonNull(getActivity())).goStep(3);
        isAdd = false;
    }

    @Override
    public void initData(DrawEntity data) {

        // A null result means there is nothing saved yet: the form stays empty and the next submit
        // is flagged as an add.
        if (data == null) {
            isAdd = true;
            return;
        }

        if (!data.drawingInfos.isEmpty()) {
            isOk = true;
        }

        for (int i = 0; i < data.drawingInfos.size(); i++) {
            DrawEntity.DrawingInfosBean drawingInfo = data.drawingInfos.get(i);

            // Each type string maps to a fixed slot; a type that matches no case is ignored. For
            // example, an "owner_idcard" entry fills adapters[2], which is recyclerView3.
            switch (drawingInfo.type) {
                case "demolition": {
                    //拆改图
                    adapters[0]._setItemToUpdate((DrawEntity.DrawingInfosBean) null);
                    adapters[0]._addItemToUpdate(0, drawingInfo.urls);

                    break;
                }
                case "original_plan": {
                    //原始平面图
                    adapters[1]._setItemToUpdate((DrawEntity.DrawingInfosBean) null);
                    adapters[1]._addItemToUpdate(0, drawingInfo.urls);

                    break;
                }
                case "owner_idcard": {
                    //业主身份证
                    adapters[2]._setItemToUpdate((DrawEntity.DrawingInfosBean) null);
                    adapters[2]._addItemToUpdate(0, drawingInfo.urls);

                    break;
                }
                case "weg": {
                    //水电气图
                    adapters[3]._setItemToUpdate((DrawEntity.DrawingInfosBean) null);
                    adapters[3]._addItemToUpdate(0, drawingInfo.urls);

                    break;
                }
                case "rendering": {
                    //效果图
                    adapters[4]._setItemToUpdate((DrawEntity.DrawingInfosBean) null);
                    adapters[4]._addItemToUpdate(0, drawingInfo.urls);

                    break;
                }
                case "deco_comp_bl": {
                    //装修公司营业执照
                    adapters[5]._setItemToUpdate((DrawEntity.DrawingInfosBean) null);
                    adapters[5]._addItemToUpdate(0, drawingInfo.urls);

                    break;
                }
                case "deco_comp_qc": {
                    //装修公司资质证书
                    adapters[6]._setItemToUpdate((DrawEntity.DrawingInfosBean) null);
                    adapters[6]._addItemToUpdate(0, drawingInfo.urls);

                    break;
                }
                case "leader_idcard": {
                    //装修负责人身份证
                    adapters[7]._setItemToUpdate((DrawEntity.DrawingInfosBean) null);
                    adapters[7]._addItemToUpdate(0, drawingInfo.urls);

                    break;
                }
            }

        }
    }

    /**
     * Builds the adapter for one group; index is the group's slot, captured by the click handlers
     * so they act on this group's data.
     */
    private _BaseRecyclerAdapter<String> getAdapter(int index) {

        // The list starts with a single null entry, which is the upload tile.
        return new _BaseRecyclerAdapter<String>(_Arrays.asList((String) null)) {
            @Override
            protected int getLayoutResource(int viewType) {
                if (viewType == 0) {
                    return R.layout.item_fitment_upload;
                } else {
                    return R.layout.item_fitment_upload_edit;
                }
            }

            @Override
            protected int __getItemViewType(int position) {
                // A null item is drawn as the upload tile (type 0); any URL is drawn as an
                // uploaded image with a close button (type 1).
                if (getItem(position) == null) {
                    return 0;
                } else {
                    return 1;
                }
            }

            @Override
            protected void bindViewHolder(@NonNull _ViewHolder holder, int position, String s) {

                switch (getItemViewType(position)) {
                    case 0:
                        ImageView view = holder.getView(R.id.iv_image);
                        view.setImageResource(R.drawable.icon_fitment_upload);
                        // Tapping the tile first asks for storage and camera permissions; the
                        // picker opens only if both are granted.
                        holder.rootView.setOnClickListener(view12 -> {

                            subscribe = new RxPermissions(Objects.requireNonNull(getActivity())).request(
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.CAMERA).subscribe(aBoolean -> {
                                if (aBoolean) {

                                    // The picker result comes back asynchronously, so the group is
                                    // recorded in the fragment field before the picker opens.
                                    FitmentApply2Fragment.this.index = index;

                                    // The picker limit keeps a group at ten images. getItemCount
                                    // counts the null tile, hence the +1. For example, with the
                                    // tile and 3 images the count is 4, so 10 − 4 + 1 = 7 more can
                                    // be picked.
                                    PictureSelector.create(FitmentApply2Fragment.this.getActivity())
                                            .openGallery(PictureMimeType.ofImage())
                                            .loadImageEngine(GlideEngine.createGlideEngine())
                                            .maxSelectNum(10 - getItemCount() + 1)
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
                                            public void onResult(List<LocalMedia> result) {

                                                // An empty result does nothing.
                                                if (result.size() > 0) {

                                                    List<File> files = new ArrayList<>();

                                                    for (LocalMedia entity : result) {
                                                        String path;
                                                        // The Android Q path is used when it is present;
                                                        // otherwise the compressed path is used. A null path
                                                        // is skipped, so files can end up shorter than
                                                        // result.
                                                        if (!TextUtils.isEmpty(entity.getAndroidQToPath())) {
                                                            LogUtils.e("camera  getAndroidQToPath " + entity.getAndroidQToPath());
                                                            path = entity.getAndroidQToPath();
                                                        } else {
                                                            LogUtils.e("camera  getCompressPath" + entity.getCompressPath());
                                                            path = entity.getCompressPath();
                                                        }
                                                        if (path != null) {
                                                            File image = new File(path);
                                                            files.add(image);
                                                        }
                                                    }

                                                    // If no usable file remains, the method returns
                                                    // before anything is uploaded.
                                                    if (files.isEmpty() || files.get(0) == null) {
                                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                                            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                                                            StrictMode.setVmPolicy(builder.build());
                                                            builder.detectFileUriExposure();
                                                        }
                                                        return;
                                                    }

                                                    // Uploads the files and receives each resulting
                                                    // value through the callback.
                                                    Utils.upload(files, getActivity(), s1 -> {
                                                        // The value goes to the group stored in the fragment
                                                        // field at tap time, not to the adapter whose tile
                                                        // is bound here.
                                                        adapters[FitmentApply2Fragment.this.index]._addItemToUpdate(0, s1);
                                                    });

                                                }

                                            }

                                            @Override
                                            public void onCancel() {
                                            }
                                        });
                                } else {

                                    // If permission is refused, a dialog tells the user to enable
                                    // camera and storage access in the app's permission settings,
                                    // and the picker never opens.
                                    new AlertDialog.Builder(FitmentApply2Fragment.this.getActivity())
                                            .setTitle("提示")
                                            .setMessage("权限获取失败，请前往应用权限管理中允许相机和读写手机存储权限!")
                                            .setPositiveButton("知道了", (dialog, which) -> {
                                                dialog.dismiss();
                                            }).create().show();

                                }
                            });
                        });
                        break;
                    case 1:

                        // An uploaded item holds an image URL, which Glide loads into the tile.
                        Glide.with(Objects.requireNonNull(getActivity())).load(s).into(((ImageView) holder.getView(R.id.iv_image)));

                        // Removes this URL from this group's list. The data is matched by value,
                        // so if the same URL appears twice, which copy is removed depends on the
                        // adapter.
                        holder.getView(R.id.iv_close).setOnClickListener(v -> {
                            adapters[index]._removeItemToUpdate(s);
                        });

                        holder.rootView.setOnClickListener(v -> {

                            // Opens a full-screen viewer with a single-element list holding just
                            // this image.
                            startActivity(new Intent(v.getContext(), PhotoActivity.class).putExtra("list", _Arrays.asList(s)));

                        });

                        break;

                }
            }

            @Override
            public int getItemCount() {
                // Caps visible rows at ten. With 10 images plus the tile the list has 11 entries,
                // so the upload tile stops being shown once a group is full.
                return Math.min(super.getItemCount(), 10);
            }
        };
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The result is also handed to the activity-level helper, in addition to the default
        // handling.
        _Activitys.onRequestPermissionsResult(Objects.requireNonNull(getActivity()), requestCode, permissions, grantResults);
    }

    @OnClick(R.id.tv_submit)
    public void onClick(View view) {

        if (view.getId() == R.id.tv_submit) {

            try {
                JSONObject json = new JSONObject();
                JSONArray apply = new JSONArray();

                // Order must match the adapter slots and the case mapping in initData, or URLs
                // would be submitted under the wrong type.
                String[] types = new String[]{
                        "demolition",
                        "original_plan",
                        "owner_idcard",
                        "weg",
                        "rendering",
                        "deco_comp_bl",
                        "deco_comp_qc",
                        "leader_idcard"
                };

                // Builds one entry per group from its non-null items only, which drops the upload
                // tile.
                for (int i = 0; i < adapters.length; i++) {

                    JSONObject item = new JSONObject();
                    item.put("type", types[i]);
                    JSONArray urls = new JSONArray();

                    List listData = adapters[i].getListData();
                    for (int j = 0; j < listData.size(); j++) {
                        if (listData.get(j) != null) {
                            urls.put(listData.get(j));
                        }
                    }

                    item.put("urls", urls);

                    // An empty group is handled by type. Floor plan, demolition, owner ID and
                    // utility groups show a prompt and abort the submit. Rendering is left out of
                    // the payload. The three company groups abort only when the company section is
                    // visible, and are otherwise left out.
                    if (urls.length() <= 0) {
                        // Optional groups without images are skipped instead of blocking the submit
                        switch (types[i]) {
                            case "demolition":
                                ToastUtils.toast("请上传拆改图");
                                break;
                            case "original_plan":
                                ToastUtils.toast("请上传原始平面图");
                                break;
                            case "owner_idcard":
                                ToastUtils.toast("请上传业主身份证正反面");
                                break;
                            case "weg":
                                ToastUtils.toast("请上传水电气图");
                                break;

                            case "rendering":
                                continue;
                            case "deco_comp_bl":
                                if (layoutCompany.getVisibility() == View.VISIBLE) {
                                    ToastUtils.toast("请上传装修公司营业执照");
                                    return;
                                }
                                continue;
                            case "deco_comp_qc":
                                if (layoutCompany.getVisibility() == View.VISIBLE) {
                                    ToastUtils.toast("请上传装修公司资质证书");
                                    return;
                                }
                                continue;
                            case "leader_idcard":
                                if (layoutCompany.getVisibility() == View.VISIBLE) {
                                    ToastUtils.toast("请上传装修负责人身份证正反面");
                                    return;
                                }
                                continue;
                        }
                        // Reached only after one of the four groups that end in break; those
                        // groups are required whenever the submit runs.
                        return;
                    }

                    // Only groups holding at least one URL are added. For example, with rendering
                    // empty and the company section hidden, the payload has the four required
                    // groups plus any company groups that have images.
                    apply.put(item);
                }

                json.put("drawingInfos", apply);
                // Sends whether this is a first submission, as set by initData.
                json.put("add", isAdd);

                // Identifies the house and project taken from the fragment arguments.
                JSONObject uniqueInfo = new JSONObject();
                uniqueInfo.put("houseId", houseId);
                uniqueInfo.put("projectId", projectId);
                json.put("uniqueInfo", uniqueInfo);


                // The presenter sends the JSON text; on success it calls back into submitSuccess.
                presenter.submitData(json.toString());
            } catch (JSONException e) {
                // A JSON error is only printed, so the submit silently does nothing.
                e.printStackTrace();
            }

        }
    }


    /**
     * 显示或者隐藏公司
     */
    public void show(boolean show) {
        // Skipped while the views are not bound, for example before initView or after unbind.
        if (layoutCompany != null) {
            if (show) {

                // The required markers for the company groups appear together with the section.
                tvMust2.setVisibility(View.VISIBLE);
                tvMust4.setVisibility(View.VISIBLE);
                layoutCompany.setVisibility(View.VISIBLE);
            } else {
                // Hiding touches only the section; the markers keep whatever visibility they had.
                layoutCompany.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes only the latest permission request, since earlier ones were overwritten in the
        // field.
        if (subscribe != null && !subscribe.isDisposed()) {
            subscribe.dispose();
        }
    }
}
