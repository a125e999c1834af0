/*
 * Shows the storage service screen for the user's default house and lets the user phone the
 * service or open booking screens. initView puts the loading layout in its loading state and asks
 * the presenter for the house list. getHouseListNext picks the default house and requests its
 * service data. getDataNext stores that data, downloads its image and shows it. Errors show a
 * toast and switch the layout to its error state, from which a reload retries whichever request is
 * still needed. The call button depends on resultData, so it only works once getDataNext has run.
 */
package com.bradedex.community.ui.activity.storage;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bradedex.community.R;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.bean.ServiceImageBean;
import com.bradedex.community.bean.acachebean.HouseListBean;
import com.bradedex.community.presenter.StorageServicePresent;
import com.bradedex.community.ui.widget.LoadingLayout;
import com.bradedex.community.utils.DialogUtils;
import com.bradedex.community.utils.ToastUtils;
import com.bradedex.community.view.StorageServiceView;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class StorageServiceActivity extends BaseActivity<StorageServiceView, StorageServicePresent> implements StorageServiceView {
    /**
     * Last house list received; onReload checks it to decide whether the list must be fetched
     * again or only the service data.
     */
    private HouseListBean info;
    /**
     * House whose getDft_house() is 1; its house and community ids are the arguments to
     * presenter.getData.
     */
    private HouseListBean.ListBean houseBean;
    /**
     * Set only in getDataNext; the call dialog and dial intent read the service phone number from
     * it.
     */
    private ServiceImageBean.ResultDataBean resultData;

    @BindView(R.id.img)
    SubsamplingScaleImageView img;
    @BindView(R.id.tv_add_order)
    TextView tvAddOrder;
    @BindView(R.id.ll_call)
    LinearLayout llCall;
    @BindView(R.id.loadLayout)
    LoadingLayout loadLayout;
    /**
     * Created in initView and used only by the call flow to request CALL_PHONE at click time.
     */
    private RxPermissions rxPermissions;

    @Override
    public StorageServicePresent initPresenter() {
        return new StorageServicePresent(this);
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }

    @Override
    protected void onForward(View forwardView) {
        super.onForward(forwardView);
        startActivity(new Intent(this, StorageOrderActivity.class));
    }

    @Override
    protected void initView() {
        setTitle("收纳服务");
        showBackwardView("", true);
        showForwardViewColor(getResources().getColor(R.color.main_color));
        showForwardView("预约记录", true);

        rxPermissions = new RxPermissions(this);
        // loading state
        loadLayout.setStatus(4);
        // Pinch zoom and double-tap-drag quick scale are both turned off, so the service image
        // stays at the view's own scale.
        img.setQuickScaleEnabled(false);
        img.setZoomEnabled(false);
        // With a cached list, a reload re-picks the default house and refetches only the data,
        // passing true; without one, it restarts from the house list.
        loadLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                if (info != null) {
                    // The loop never breaks, so the last default entry wins: for entries A(0),
                    // B(1), C(1) houseBean ends as C.
                    for (HouseListBean.ListBean bean : info.getList()) {
                        if (bean.getDft_house() == 1) {
                            houseBean = bean;
                        }
                    }
                    if (houseBean == null) {
                        // error state
                        loadLayout.setStatus(3);
                        return;
                    }
                    presenter.getData(houseBean.getHouse_id(), houseBean.getCommunity_id(), true);
                } else {
                    getHouseList(true);
                }
            }
        });

        // The first load passes false, while reloads pass true; the flag goes through to the
        // presenter unchanged.
        getHouseList(false);
    }

    private void getHouseList(boolean isShowDialog) {
        Map<String, String> map = new HashMap<>();
        // The only request parameter is the access token held by the application's user bean.
        map.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());
        presenter.getHouseList(map,isShowDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler below to this activity's views.
        ButterKnife.bind(StorageServiceActivity.this);
    }

    @OnClick({R.id.ll_call, R.id.tv_add_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_call:
                DialogUtils.getInstance().showTwoAlertDialog(StorageServiceActivity.this,
                        resultData.getServiceMajorPhone(), "拨打", "关闭", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case DialogInterface.BUTTON_NEGATIVE:
                                dialog.dismiss();
                                break;
                            case DialogInterface.BUTTON_POSITIVE:
                                // The callback acts only when permission is granted; a denial
                                // closes nothing and places no call.
                                rxPermissions.request(Manifest.permission.CALL_PHONE).subscribe(granted -> {
                                    if (granted) {
                                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + resultData.getServiceMajorPhone()));
                                        // Checks the permission again so that startActivity with
                                        // ACTION_CALL only runs while CALL_PHONE is actually held.
                                        if (ActivityCompat.checkSelfPermission(StorageServiceActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                            return;
                                        }
                                        startActivity(intent);
                                    }
                                });
                                break;
                        }
                    }
                });
                break;
            case R.id.tv_add_order:
                //提交预约
                startActivity(new Intent(this, AddStorageOrderActivity.class));
                break;
        }
    }


    @Override
    public void showLoading() {
        showProgressDialog("false");
    }

    @Override
    public void hindLoading() {
        hideDialog();
    }

    @Override
    public void getHouseListNext(HouseListBean houseListBean) {
        // Kept so that onReload after a data error can skip the house-list request.
        info = houseListBean;
        for (HouseListBean.ListBean bean : houseListBean.getList()) {
            if (bean.getDft_house() == 1) {
                houseBean = bean;
            }
        }
        if (houseBean == null) {
            // error state
            loadLayout.setStatus(3);
            return;
        }
        // Passes false, matching the flag given to the first getHouseList call.
        presenter.getData(houseBean.getHouse_id(), houseBean.getCommunity_id(), false);
    }

    @Override
    public void onErrorListener(String code, String msg) {
        ToastUtils.toast(msg);
        // error state
        loadLayout.setStatus(3);
    }

    @Override
    public void getDataNext(ServiceImageBean.ResultDataBean resultData) {
        this.resultData = resultData;
        // downloadOnly saves the image to a File and the file uri is handed to the subsampling
        // view; the success status below is set right away, before this download finishes.
        Glide.with(this).load(resultData.getServiceProviderCateImg()).downloadOnly(new SimpleTarget<File>() {

            @Override
            public void onResourceReady(File resource, Transition<? super File> transition) {
                img.setImage(ImageSource.uri(Uri.fromFile(resource)));
            }

        });

        // success state
        loadLayout.setStatus(0);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_storage_service;
    }
}
