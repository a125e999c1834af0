/*
 * Loads a storage service order's detail by id and cancels an order, relaying each result to the
 * attached view. The loading indicator is optional when loading detail but always shown for
 * cancel. Both requests go through HttpMethodJJSN with a JJSNProgressSubscriber built on the
 * Activity.
 */
package com.bradedex.community.presenter;

import android.app.Activity;

import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.bean.ServiceDetailBean;
import com.bradedex.community.bean.SubmitOrderBean;
import com.bradedex.community.http.main.HttpMethodJJSN;
import com.bradedex.community.http.main.JJSNProgressSubscriber;
import com.bradedex.community.http.main.SubscriberOnNextListener;
import com.bradedex.community.utils.ToastUtils;
import com.bradedex.community.view.StorageOrderDetailView;

public class StorageOrderDetailPresenter extends BasePresenter<StorageOrderDetailView> {
    private Activity mContext;

    public StorageOrderDetailPresenter(Activity context) {
        this.mContext = context;
    }


    public void getData(boolean showDialog, String id) {
        if (showDialog) {
            mView.showLoading();
        }
        SubscriberOnNextListener<ServiceDetailBean> subscriberOnNextListener = new SubscriberOnNextListener<ServiceDetailBean>() {
            @Override
            public void onNext(ServiceDetailBean info) {
                // Only the resultData part of the response reaches the view; hindLoading runs on
                // both outcomes even when showDialog was false.
                mView.getDataNext(info.getResultData());
                mView.hindLoading();
            }

            @Override
            public void onError(String Code, String Msg) {
                mView.hindLoading();
                mView.onErrorListener(Code, Msg);
            }
        };
        HttpMethodJJSN.getInstance().getOrderDetail(new JJSNProgressSubscriber<ServiceDetailBean>(subscriberOnNextListener, mContext), id);
    }

    public void cancle(String id){
        mView.showLoading();
        SubscriberOnNextListener<SubmitOrderBean> subscriberOnNextListener = new SubscriberOnNextListener<SubmitOrderBean>() {
            @Override
            public void onNext(SubmitOrderBean info) {
                mView.cancelNext();
                mView.hindLoading();
            }

            @Override
            public void onError(String Code, String Msg) {
                mView.hindLoading();
                // Cancel failures show a toast of the server message instead of calling the view's
                // error callback.
                ToastUtils.toast(Msg);
            }
        };
        HttpMethodJJSN.getInstance().cancelOrder(new JJSNProgressSubscriber<SubmitOrderBean>(subscriberOnNextListener, mContext), id);

    }
}
