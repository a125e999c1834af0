/*
 * Lists the people registered for face door access in one house and lets the user call them, view
 * or change their face photo, edit or delete them, and add new ones. The presenter loads the data
 * and answers through the view callbacks. onResume starts a fetch, either directly by houseId or
 * by first loading the user's houses and picking the default one, and onSetData hands the result
 * to the adapter. An activity-wide isEdit flag is copied onto every bean, so the adapter's convert
 * can switch each row between call mode and edit mode. Deletes and reloads always fetch the whole
 * list again rather than changing rows locally.
 */
package com.bradedex.community.ui.activity.face;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.community.R;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.bean.BaseUserBean;
import com.bradedex.community.bean.FaceDoorOwnerBean;
import com.bradedex.community.bean.acachebean.HouseListBean;
import com.bradedex.community.presenter.FaceDoorOwnerListPresenter;
import com.bradedex.community.ui.widget.LoadingLayout;
import com.bradedex.community.utils.DialogUtils;
import com.bradedex.community.utils.ImageLoadUtils;
import com.bradedex.community.utils.ListUtils;
import com.bradedex.community.utils.ToastUtils;
import com.bradedex.community.view.FaceDoorOwnerListView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Also acts as the LoadingLayout reload listener, so the layout's retry action lands in onReload.
 */
public class FaceDoorOwnerListActivity extends BaseActivity<FaceDoorOwnerListView, FaceDoorOwnerListPresenter>
        implements FaceDoorOwnerListView, LoadingLayout.OnReloadListener {
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.loadLayout)
    LoadingLayout loadLayout;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    /**
     * Holds the rows shown in rvList; its data list is what onForward flips and what the add
     * button counts against the five-row cap.
     */
    BaseQuickAdapter<FaceDoorOwnerBean, BaseViewHolder> adapter;
    //是否处于编辑模式
    private boolean isEdit = false;
    /**
     * Read in initView from MyApplication; only its access token is used, and only when the house
     * list must be fetched.
     */
    private BaseUserBean baseUserBean;
    /**
     * The house whose members are shown; when it is empty, getHouseListNext fills it with the
     * default house before the member fetch.
     */
    private String houseId;
    /**
     * Created in initView; the call button uses it to ask for CALL_PHONE at the moment of the
     * call.
     */
    private RxPermissions rxPermissions;

    /**
     * Starts this screen with houseId under the extra key houseId.
     */
    public static void startActivity(Activity context, String houseId) {
        Intent intent = new Intent(context, FaceDoorOwnerListActivity.class);
        intent.putExtra("houseId", houseId);
        context.startActivity(intent);
    }

    @Override
    public FaceDoorOwnerListPresenter initPresenter() {
        return new FaceDoorOwnerListPresenter(this);
    }

    @Override
    protected void initView() {
        // The forward title button starts as the edit toggle handled in onForward; its label flips
        // between 编辑 and 完成.
        showForwardView("编辑", true);
        showForwardViewColor(ContextCompat.getColor(this, R.color.main_color));
        baseUserBean = MyApplication.getBaseUserBean();
        houseId = getIntent().getStringExtra("houseId");
        setTitle("人脸门禁");
        showBackwardView("", true);
        // Status 4 is also what onReload sets before it fetches again.
        loadLayout.setStatus(LoadingLayout.Loading);
        loadLayout.setOnReloadListener(this);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rxPermissions = new RxPermissions(this);

        initAdapter();
    }

    /**
     * Chooses between two fetch paths: with a known houseId the member list is requested at once;
     * otherwise the user's houses are requested with the access token and getHouseListNext
     * continues from there. isShowDialog is passed only to the house list request.
     */
    private void getHouseList(boolean isShowDialog) {
        if (!TextUtils.isEmpty(houseId)) {
            presenter.getData(houseId);
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("accessToken", baseUserBean.getAccessToken());
            presenter.getHouseList(map, isShowDialog);
        }
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }

    /**
     * Toggles edit mode and pushes the new flag into every loaded bean, because convert reads each
     * row's mode from its bean and not from isEdit; notifyDataSetChanged then redraws all rows. In
     * edit mode the add button is hidden and the label reads 完成.
     */
    @Override
    protected void onForward(View forwardView) {
        super.onForward(forwardView);
        isEdit = !isEdit;
        List<FaceDoorOwnerBean> data = adapter.getData();
        for (FaceDoorOwnerBean bean : data) {
            bean.setEdit(isEdit);
        }
        adapter.notifyDataSetChanged();
        if (isEdit) {
            showForwardView("完成", true);
            tvAdd.setVisibility(View.GONE);
        } else {
            showForwardView("编辑", true);
            tvAdd.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fetches again on every return to this screen, so the list is reloaded after AddFaceActivity
     * or ShowFaceImageActivity closes.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getHouseList(true);

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_face_door_list;
    }

    /**
     * Puts drawable on one side of v, sized to its minimum width and height; setBounds is needed
     * because setCompoundDrawables only draws a drawable whose bounds are already set. Any index
     * other than 0, 1 or 2, such as 7, lands at the bottom, and a null drawable clears all four
     * sides.
     */
    public static void modifyTextViewDrawable(TextView v, Drawable drawable, int index) {
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            // index 0左 1上 2右 3下
            if (index == 0) {
                v.setCompoundDrawables(drawable, null, null, null);
            } else if (index == 1) {
                v.setCompoundDrawables(null, drawable, null, null);
            } else if (index == 2) {
                v.setCompoundDrawables(null, null, drawable, null);
            } else {
                v.setCompoundDrawables(null, null, null, drawable);
            }
        } else {
            v.setCompoundDrawables(null, null, null, null);
        }

    }

    /**
     * Builds the row adapter once; convert runs for every bound row and sets both the look and the
     * click handlers, so each handler captures the item now shown in that row.
     */
    private void initAdapter() {
        adapter = new BaseQuickAdapter<FaceDoorOwnerBean, BaseViewHolder>(R.layout.item_face_door_owner_detail) {
            @Override
            protected void convert(final BaseViewHolder helper, final FaceDoorOwnerBean item) {

                ImageView imgHead = helper.getView(R.id.img_head);
                ImageView imgCall = helper.getView(R.id.img_call);
                ImageView imgDelete = helper.getView(R.id.img_delete);
                ImageView imgEdit = helper.getView(R.id.img_edit);
                ImageView icDeleteGray = helper.getView(R.id.ic_delete_gray);
                TextView tvName = helper.getView(R.id.tv_name);
                TextView tvState = helper.getView(R.id.tv_state);
                TextView tvTel = helper.getView(R.id.tv_tel);
                TextView tvIdCard = helper.getView(R.id.tv_id_card);
                TextView tvStatus = helper.getView(R.id.tv_status);
                TextView tvTime = helper.getView(R.id.tv_time);
                LinearLayout llTime = helper.getView(R.id.ll_time);
                // In edit mode the call icon is hidden. A row of user type 1 gets the gray delete
                // icon instead of the active one, so it offers no delete action, and its phone and
                // ID text are grayed.
                if (item.isEdit()) {
                    if (item.getUserType() == 1) {
                        imgCall.setVisibility(View.GONE);
                        imgDelete.setVisibility(View.GONE);
                        icDeleteGray.setVisibility(View.VISIBLE);
                        imgEdit.setVisibility(View.VISIBLE);
                        tvTel.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
                        tvIdCard.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
                    } else {
                        imgCall.setVisibility(View.GONE);
                        imgDelete.setVisibility(View.VISIBLE);
                        icDeleteGray.setVisibility(View.GONE);
                        imgEdit.setVisibility(View.VISIBLE);
                        tvTel.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
                        tvIdCard.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
                    }
                    // Edit mode also grays the status link and gives it a gray arrow; normal mode
                    // below uses the link color and the colored arrow.
                    tvStatus.setTextColor(Color.parseColor("#999999"));
                    modifyTextViewDrawable(tvStatus, ContextCompat.getDrawable(mContext, R.mipmap.ic_right_gray), 2);
                } else {
                    imgCall.setVisibility(View.VISIBLE);
                    imgDelete.setVisibility(View.GONE);
                    icDeleteGray.setVisibility(View.GONE);
                    imgEdit.setVisibility(View.GONE);
                    tvTel.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
                    tvIdCard.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
                    tvStatus.setTextColor(Color.parseColor("#576a93"));
                    modifyTextViewDrawable(tvStatus, ContextCompat.getDrawable(mContext, R.mipmap.ic_c_right), 2);
                }
                ImageLoadUtils.loadCircleImg(imgHead, item.getFaceImgUrl(), R.mipmap.ic_face_door_head);
                tvName.setText(item.getOwnerName());
                tvIdCard.setText(item.getIdCard());
                // Hidden on every bind and shown again only in case 4, so a recycled row never
                // keeps the time row of a previous tenant row.
                llTime.setVisibility(View.GONE);
                //     usertype 用户角色 1：业主 2 家属 3 朋友 4 出租
                switch (item.getUserType()) {
                    case 1:
                        tvState.setText("（业主）");
                        break;
                    case 2:
                        tvState.setText("（家属）");
                        break;
                    case 3:
                        tvState.setText("（朋友）");
                        break;
                    case 4:
                        tvState.setText("（租客）");
                        llTime.setVisibility(View.VISIBLE);
                        break;
                }
                // Both times are needed: with start A and end B the text reads A~B, and if either
                // one is empty the placeholder is shown instead.
                if (TextUtils.isEmpty(item.getStartTime()) || TextUtils.isEmpty(item.getEndTime())) {
                    tvTime.setText("无起止时间");
                } else {
                    tvTime.setText(item.getStartTime() + "~" + item.getEndTime());
                }

                // Virtual entries don't have their phone written into tvTel.
                if (!item.isVirtual()) {
                    tvTel.setText(item.getPhone());
                } else {
                    tvTel.setText("");
                }
                // The status text depends only on whether a face image URL is present, and the
                // same view is the link to the face screen.
                if (TextUtils.isEmpty(item.getFaceImgUrl())) {
                    tvStatus.setText("暂未录入，去录入人脸");
                } else {
                    tvStatus.setText("人脸已录入，去修改");
                }
                imgCall.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Calls are placed only outside edit mode. The permission is requested
                        // through RxPermissions and, once granted, checked again with
                        // ActivityCompat before the ACTION_CALL intent starts; the number is
                        // trimmed before it goes into the tel: URI.
                        if (!item.isEdit()) {
                            rxPermissions.request(Manifest.permission.CALL_PHONE)
                                    .subscribe(aBoolean -> {
                                        if (aBoolean) {
                                            Intent intent = new Intent(Intent.ACTION_CALL,
                                                    Uri.parse("tel:" + item.getPhone().trim()));
                                            if (ActivityCompat.checkSelfPermission(FaceDoorOwnerListActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                                return;
                                            }
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            startActivity(intent);
                                        }
                                    });

                        }
                    }
                });
                // Outside edit mode, opens ShowFaceImageActivity with the row's face URL, user
                // type, its own houseId and phone.
                tvStatus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!item.isEdit()) {
                            Intent intent = new Intent(FaceDoorOwnerListActivity.this, ShowFaceImageActivity.class);
                            intent.putExtra("faceImgUrl", item.getFaceImgUrl());
                            intent.putExtra("userType", item.getUserType());
                            intent.putExtra("houseId", item.getHouseId());
                            intent.putExtra("phone", item.getPhone());
                            startActivity(intent);
                        }
                    }
                });
                // The avatar opens the face dialog in both modes.
                imgHead.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogUtils.getInstance().showFaceDialog(FaceDoorOwnerListActivity.this, item.getFaceImgUrl());
                    }
                });
                imgDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // In this dialog the negative button is the one that deletes, while the
                        // positive button only closes it; the outcome comes back through
                        // onDeleteSuccess or onDeleteError.
                        DialogUtils.getInstance().showFaceAlertDialogChoose(mContext, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                switch (which) {
                                    case DialogInterface.BUTTON_POSITIVE:
                                        dialog.dismiss();
                                        break;
                                    case DialogInterface.BUTTON_NEGATIVE:
                                        dialog.dismiss();
                                        presenter.delete(item.getOwnerId(),item.getChannel());

                                        break;
                                }
                            }
                        });
                    }
                });
                imgEdit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens AddFaceActivity with the row bean and this screen's houseId, then
                        // leaves edit mode by resetting isEdit and restoring the 编辑 label and the
                        // add button. The beans get the new flag when onSetData handles the list
                        // fetched on return.
                        Intent intent = new Intent(FaceDoorOwnerListActivity.this, AddFaceActivity.class);
                        intent.putExtra("item", item);
                        intent.putExtra("houseId", houseId);
                        startActivity(intent);
                        isEdit = false;
                        if (isEdit) {
                            showForwardView("完成", true);
                            tvAdd.setVisibility(View.GONE);
                        } else {
                            showForwardView("编辑", true);
                            tvAdd.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        };
        rvList.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    /**
     * A failed load uses the same status as an empty result.
     */
    @Override
    public void onError() {
        loadLayout.setStatus(LoadingLayout.Empty);
    }

    @Override
    public void onSetData(List<FaceDoorOwnerBean> listFaceDoorHttpResult) {
        Log.e("zq", String.valueOf(listFaceDoorHttpResult == null ? 0 : listFaceDoorHttpResult.size()));
        // An empty result shows status 1 and clears the adapter's old rows. Otherwise
        // each new bean takes the current isEdit, so a reload keeps the mode, and the adapter's
        // data is replaced.
        if (ListUtils.isEmpty(listFaceDoorHttpResult)) {
            adapter.setNewData(listFaceDoorHttpResult);
            loadLayout.setStatus(LoadingLayout.Empty);
        } else {
            for (FaceDoorOwnerBean bean : listFaceDoorHttpResult) {
                bean.setEdit(isEdit);
            }
            adapter.setNewData(listFaceDoorHttpResult);
            loadLayout.setStatus(LoadingLayout.Success);
        }
    }

    /**
     * Both delete outcomes fetch the list again, so the rows follow the server's state.
     */
    @Override
    public void onDeleteSuccess() {
        ToastUtils.toast("删除成功");
        presenter.getData(houseId);
    }

    @Override
    public void onDeleteError() {
        presenter.getData(houseId);
    }

    @Override
    public void getHouseListNext(HouseListBean info) {
        // houseId is filled only while it is still empty, taking the house whose dft_house is 1.
        // If several match, the last one in the list wins; if none does, houseId is unchanged. The
        // member fetch runs either way.
        if (TextUtils.isEmpty(houseId)) {
            for (HouseListBean.ListBean bean : info.getList()) {
                if (bean.getDft_house() == 1) {
                    houseId = bean.getHouse_id();
                }
            }
        }
        presenter.getData(houseId);


    }

    /**
     * Reached from LoadingLayout's retry; fetches again with the current houseId.
     */
    @Override
    public void onReload(View v) {
        presenter.getData(houseId);
        loadLayout.setStatus(LoadingLayout.Loading);
    }

    /**
     * The presenter drives the progress dialog through this method and hideLoading.
     */
    @Override
    public void showLoading() {
        showProgressDialog("");
    }

    @Override
    public void hideLoading() {
        hideDialog();
    }

    @OnClick({R.id.ll_operating, R.id.tv_add})
    public void onClick(View view) {
        switch (view.getId()) {
            // Opens FaceDoorOperatingActivity with no extras.
            case R.id.ll_operating:
                startActivity(new Intent(this, FaceDoorOperatingActivity.class));
                break;
            case R.id.tv_add:
                // Five rows is the cap checked here: with 5 rows, 5 >= 5 shows the hint dialog;
                // with 4 rows AddFaceActivity opens with the houseId.
                if (!ListUtils.isEmpty(adapter.getData()) && adapter.getData().size() >= 5) {
                    DialogUtils.getInstance().showFaceHintAlertDialogChoose(this);
                } else {
                    Intent intent = new Intent(FaceDoorOwnerListActivity.this, AddFaceActivity.class);
                    intent.putExtra("houseId", houseId);
                    startActivity(intent);
                }
                break;
        }
    }
}
