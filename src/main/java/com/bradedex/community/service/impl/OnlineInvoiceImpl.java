/*
 * Implements IOnlineInvoiceBiz by loading the user's houses and the online invoice data through
 * HttpMethodsV5 and forwarding them to one IOnlineInvoiceListener. Each request is signed by
 * MyApplication.creatSign over the same map it sends. Errors from both requests reach the
 * listener's single onErrorMsg with the server's code and message.
 */
package com.bradedex.community.service.impl;

import android.content.Context;

import com.bradedex.community.application.MyApplication;
import com.bradedex.community.bean.OnlineInvoiceBean;
import com.bradedex.community.bean.acachebean.HouseListBean;
import com.bradedex.community.http.main.HttpMethodsV5;
import com.bradedex.community.http.main.ProgressSubscriber;
import com.bradedex.community.http.main.SubscriberOnNextListener;
import com.bradedex.community.service.IOnlineInvoiceBiz;
import com.bradedex.community.service.listener.IOnlineInvoiceListener;

import java.util.Map;

public class OnlineInvoiceImpl implements IOnlineInvoiceBiz {
    private Context context;

    public OnlineInvoiceImpl(Context context)
    {
        this.context=context;
    }

    @Override
    public void getHouseList(Map<String, String> map, final IOnlineInvoiceListener listener) {
        SubscriberOnNextListener<HouseListBean> subscriberOnNextListener=new SubscriberOnNextListener<HouseListBean>() {
            @Override
            public void onNext(HouseListBean houseListBean) {
                listener.getHouseListNext(houseListBean);
            }

            @Override
            public void onError(String code, String err) {
                listener.onErrorMsg(code,err);
            }
        };
        // This uses the same house-list endpoint as NewReportImpl.getHouseList, but the result
        // goes to this listener's getHouseListNext.
        HttpMethodsV5.getInstance().getHouseListData(new ProgressSubscriber(subscriberOnNextListener,context),map, MyApplication.creatSign(map));
    }

    @Override
    public void getOnlineInvoice(Map<String, String> map, final IOnlineInvoiceListener listener) {
        SubscriberOnNextListener<OnlineInvoiceBean> subscriberOnNextListener=new SubscriberOnNextListener<OnlineInvoiceBean>() {
            @Override
            public void onNext(OnlineInvoiceBean onlineInvoiceBean) {
                // The invoice bean is delivered through getPayHistoryList, matching the
                // getPayHistoryList endpoint called below.
                listener.getPayHistoryList(onlineInvoiceBean);
            }

            @Override
            public void onError(String code, String err) {
                listener.onErrorMsg(code,err);
            }
        };
        // The map is passed alongside its own sign, so it must not be modified between computing
        // the sign and sending.
        HttpMethodsV5.getInstance().getPayHistoryList(new ProgressSubscriber(subscriberOnNextListener,context),map, MyApplication.creatSign(map));
    }
}
