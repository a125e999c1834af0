/*
 * Loads the people registered for face door access in one house and deletes them. The house list
 * comes from the app server (HttpMethodsV5); the member list and the delete go to the xundun door
 * platform (HttpXundun). Every answer reaches the view through FaceDoorOwnerListView.
 */
package com.bradedex.community.presenter;

import android.content.Context;

import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.bean.FaceDoorOwnerBean;
import com.bradedex.community.bean.acachebean.HouseListBean;
import com.bradedex.community.http.main.HttpMethodsV5;
import com.bradedex.community.http.main.ProgressSubscriber;
import com.bradedex.community.http.main.SubscriberOnNextListener;
import com.bradedex.community.utils.ToastUtils;
import com.bradedex.community.view.FaceDoorOwnerListView;
import com.bradedex.community.xundun.http.HttpXundun;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FaceDoorOwnerListPresenter extends BasePresenter<FaceDoorOwnerListView> {

    /**
     * Handed to each ProgressSubscriber; besides the attached view it is the only state the
     * presenter keeps.
     */
    private Context mContext;

    public FaceDoorOwnerListPresenter(Context context) {
        this.mContext = context;
    }

    /**
     * 获取房屋列表; the loading state shows only when isShow is true.
     */
    public void getHouseList(Map<String, String> map, boolean isShow) {
        // hideLoading still runs on both outcomes when isShow is false, so a silent refresh also
        // clears any loading state already on screen.
        if (mView != null && isShow) {
            mView.showLoading();
        }
        SubscriberOnNextListener<HouseListBean> onNextListener = new SubscriberOnNextListener<HouseListBean>() {
            @Override
            public void onNext(HouseListBean info) {
                if (mView != null) {
                    // The list is given to the view before loading is hidden.
                    mView.getHouseListNext(info);
                    mView.hideLoading();
                }
            }

            @Override
            public void onError(String Code, String Msg) {
                if (mView != null) {
                    mView.onError();
                    mView.hideLoading();
                }
                // The toast does not go through mView, so it is shown even when no view is
                // attached.
                ToastUtils.toast(Msg);
            }
        };
        // This request is signed with creatSign over the map; the two HttpXundun requests below
        // take no signature.
        HttpMethodsV5.getInstance().getHouseListData(new ProgressSubscriber<>(onNextListener, mContext), map, MyApplication.creatSign(map));
    }

    /**
     * 获取房屋人脸门禁人员
     */
    public void getData(String houseId) {
        Map<String, String> map = new HashMap<>();
        // A null house id is sent as an empty string instead of being left out.
        map.put("houseId", houseId == null ? "" : houseId);
        SubscriberOnNextListener<List<FaceDoorOwnerBean>> onNextListener = new SubscriberOnNextListener<List<FaceDoorOwnerBean>>() {
            @Override
            public void onNext(List<FaceDoorOwnerBean> info) {
                if (mView != null) {
                    mView.onSetData(info);
                }
            }

            @Override
            public void onError(String Code, String Msg) {
                if (mView != null) {
                    mView.onError();
                }
                ToastUtils.toast(Msg);
            }
        };
        // No loading state is shown for this request, and on failure the view gets onError without
        // hideLoading.
        HttpXundun.getInstance().ownerList(new ProgressSubscriber<>(onNextListener, mContext), map);
    }

    /**
     * 删除人员
     */
    public void delete(String ownerId, String channel) {
        if (mView != null) {
            mView.showLoading();
        }
        Map<String, String> map = new HashMap<>();
        // ownerId goes in as given, null included; only channel is defaulted to an empty string.
        map.put("ownerId", ownerId);
        map.put("channel", channel == null ? "" : channel);
        SubscriberOnNextListener<Boolean> onNextListener = new SubscriberOnNextListener<Boolean>() {
            @Override
            public void onNext(Boolean info) {
                if (mView != null) {
                    mView.hideLoading();
                    mView.onDeleteSuccess();
                }
            }

            @Override
            public void onError(String Code, String Msg) {
                // The message is toasted whether or not a view is attached; the view then hides
                // loading and gets onDeleteError.
                ToastUtils.toast(Msg);
                if (mView != null) {
                    mView.hideLoading();
                    mView.onDeleteError();
                }
            }
        };
        HttpXundun.getInstance().delete(new ProgressSubscriber<>(onNextListener, mContext), map);
    }
}
