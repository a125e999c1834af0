/*
 * Fetches one page of storage service orders described by the request bean and hands that page's
 * list to the view. The list goes to onRefreshNext when isFirst is true and to onLoadMoreNext
 * otherwise. Errors go to onErrorListener.
 */
package com.bradedex.community.presenter;

import android.content.Context;
import android.util.Log;

import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.bean.StorageOrderListBean;
import com.bradedex.community.bean.StorageOrderReq;
import com.bradedex.community.http.main.HttpMethodJJSN;
import com.bradedex.community.http.main.JJSNProgressSubscriber;
import com.bradedex.community.http.main.SubscriberOnNextListener;
import com.bradedex.community.view.StorageOrderView;

public class StorageOrderPresent extends BasePresenter<StorageOrderView> {
    private Context mContext;

    public StorageOrderPresent(Context context) {
        mContext = context;
    }


    public void getOrderList(StorageOrderReq reqbean, boolean showDialog, boolean isFirst) {
        SubscriberOnNextListener<StorageOrderListBean> subscriberOnNextListener = new SubscriberOnNextListener<StorageOrderListBean>() {
            @Override
            public void onNext(StorageOrderListBean info) {
                // Logs the whole response at error level before dispatching it.
                Log.e("zq",info.toString());
                if (isFirst) {
                    mView.onRefreshNext(info.getPageBean().getList());
                } else {
                    mView.onLoadMoreNext(info.getPageBean().getList());
                }
            }

            @Override
            public void onError(String Code, String Msg) {
                mView.onErrorListener(Code, Msg);
            }
        };
        // No loading indicator is shown or hidden here; paging and filters come entirely from
        // reqbean.
        HttpMethodJJSN.getInstance().getOrderList(new JJSNProgressSubscriber<StorageOrderListBean>(subscriberOnNextListener, mContext), reqbean);

    }

}
