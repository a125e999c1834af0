/*
 * Implements IOpenDoorBiz for door access using three HTTP clients: DriveHttpMethods for date-time
 * data, HttpXundun for logging a door opening, and HttpMethods for a QR code. Each call wraps its
 * callbacks in a ProgressSubscriber built with the stored context. Only the QR-code request is
 * signed, and its errors are shown as a toast rather than passed to the listener.
 */
package com.bradedex.community.service.impl;

import android.content.Context;

import com.bradedex.community.application.MyApplication;
import com.bradedex.community.bean.EmptyObjectBean;
import com.bradedex.community.bean.ListDateInfo;
import com.bradedex.community.http.door.DriveHttpMethods;
import com.bradedex.community.http.main.HttpMethods;
import com.bradedex.community.http.main.ProgressSubscriber;
import com.bradedex.community.http.main.SubscriberOnNextListener;
import com.bradedex.community.service.IOpenDoorBiz;
import com.bradedex.community.service.listener.IOpenDoorListener;
import com.bradedex.community.xundun.http.HttpXundun;

import java.util.Map;

import www.jinke.com.library.utils.commont.ToastUtils;

public class OpenDoorImpl implements IOpenDoorBiz {
    Context mContext;

    public OpenDoorImpl(Context context) {
        this.mContext = context;
    }

    @Override
    public void getDataTime(Map<String, String> map, final IOpenDoorListener listener) {
        // Only success reaches the listener. The onError below is empty, so on failure the
        // listener receives no callback at all.
        SubscriberOnNextListener<ListDateInfo> subscriberOnNextListener = new SubscriberOnNextListener<ListDateInfo>() {
            @Override
            public void onNext(ListDateInfo listDateInfo) {
                listener.onListDateInfo(listDateInfo);
            }

            @Override
            public void onError(String code, String msg) {

            }
        };

        // This door request goes through DriveHttpMethods and sends no sign, unlike getQrCode.
        DriveHttpMethods.getInstance().getDateTimeData(new ProgressSubscriber(subscriberOnNextListener,
                mContext), map);
    }

    @Override
    public void getOpenLogDate(final Map<String, String> params) {
        // Both callbacks are empty, so the outcome of the open-log request is neither reported nor
        // returned; params is only sent.
        SubscriberOnNextListener<EmptyObjectBean> subscriberOnNextListener = new SubscriberOnNextListener<EmptyObjectBean>() {
            @Override
            public void onNext(EmptyObjectBean result) {

            }

            @Override
            public void onError(String code, String err) {

            }
        };
        HttpXundun.getInstance().openLog(new ProgressSubscriber(subscriberOnNextListener,
                mContext), params);
    }

    public void getQrCode(Map map, final IOpenDoorListener listener) {
        SubscriberOnNextListener<String> subscriberOnNextListener = new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String url) {
                listener.getQrCodeNext(url);
            }

            @Override
            public void onError(String code, String err) {
                // The toast uses mContext, so the context given to the constructor is the one that
                // shows it. IOpenDoorListener gets no error call.
                ToastUtils.showShort(mContext, err);
            }
        };

        // The sign is computed from the same map that is sent with it, so the map must stay
        // unchanged between the two arguments.
        HttpMethods.getInstance().getQrCode(new ProgressSubscriber(subscriberOnNextListener, mContext),map,
                MyApplication.creatSign(map));
    }
}
