/*
 * Three signed HttpMethodsV5 requests, one per house action, each wrapping an anonymous listener
 * in a ProgressSubscriber on the stored context. The caller builds the complete parameter map,
 * access token included. The presenter only signs that map with MyApplication.creatSign and routes
 * the reply or the message to the view.
 */
package com.bradedex.community.presenter;

import android.content.Context;

import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.bean.SetDefaultHouseBean;
import com.bradedex.community.bean.acachebean.HouseListBean;
import com.bradedex.community.http.main.HttpMethodsV5;
import com.bradedex.community.http.main.ProgressSubscriber;
import com.bradedex.community.http.main.SubscriberOnNextListener;
import com.bradedex.community.view.IMyHouseView;

import java.util.Map;

/**
 * Loads the user's houses, makes one the current house and deletes one, for MyHouseActivity.
 */
public class MyHousePresenter extends BasePresenter<IMyHouseView> {
    private Context mContext;

    public MyHousePresenter(Context context) {
        mContext = context;
    }

    /**
     * The map must already hold every key the server needs, since nothing is added here before
     * signing.
     */
    public void getHouseList(Map<String, String> map) {
        HttpMethodsV5.getInstance().getHouseListData(new ProgressSubscriber<>(new SubscriberOnNextListener<HouseListBean>() {
            @Override
            public void onNext(HouseListBean bean) {
                if (mView != null) mView.onSuccessBack(bean);
            }

            @Override
            public void onError(String code, String msg) {
                // Only the list load reports failure beyond a message: getHouseListError follows
                // showMsg, in that order.
                if (mView != null) {
                    mView.showMsg(msg);
                    mView.getHouseListError();
                }
            }
        }, mContext), map, MyApplication.creatSign(map));
    }

    public void setDefaultHouse(Map<String, String> map) {
        // Making a house current goes to the getDefaultHouseData endpoint; the view receives the
        // SetDefaultHouseBean reply as is.
        HttpMethodsV5.getInstance().getDefaultHouseData(new ProgressSubscriber<>(new SubscriberOnNextListener<SetDefaultHouseBean>() {
            @Override
            public void onNext(SetDefaultHouseBean bean) {
                if (mView != null) mView.onHouseHouseData(bean);
            }

            @Override
            public void onError(String code, String msg) {
                if (mView != null) mView.showMsg(msg);
            }
        }, mContext), map, MyApplication.creatSign(map));
    }

    public void deleteHouse(Map<String, String> map) {
        // The delete reply is typed Object, so whatever the request yields is passed to
        // onDeleteHouse without a bean type.
        HttpMethodsV5.getInstance().deleteHouseData(new ProgressSubscriber<>(new SubscriberOnNextListener<Object>() {
            @Override
            public void onNext(Object data) {
                if (mView != null) mView.onDeleteHouse(data);
            }

            @Override
            public void onError(String code, String msg) {
                if (mView != null) mView.showMsg(msg);
            }
        }, mContext), map, MyApplication.creatSign(map));
    }
}
