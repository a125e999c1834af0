/*
 * Fetches the user's parking data through HttpMethodsV5 and hands the result to a
 * MyParkingListener. The request is signed by MyApplication.creatSign over the same map that is
 * sent.
 */
package com.bradedex.community.service.impl;

import android.content.Context;

import com.bradedex.community.application.MyApplication;
import com.bradedex.community.bean.ParkingBean;
import com.bradedex.community.http.main.HttpMethodsV5;
import com.bradedex.community.http.main.ProgressSubscriber;
import com.bradedex.community.http.main.SubscriberOnNextListener;
import com.bradedex.community.service.listener.MyParkingListener;

import java.util.Map;

import www.jinke.com.library.utils.commont.StringUtils;

/**
 * 我的停车
 */

public class MyParkImpl {
    private Context context;

    public MyParkImpl(Context context)
    {
        this.context=context;
    }

    public void getParking(Map map, final MyParkingListener listener)
    {
        SubscriberOnNextListener<ParkingBean> subscriberOnNextListener=new SubscriberOnNextListener<ParkingBean>() {
            @Override
            public void onNext(ParkingBean parkingBean) {
                listener.getParkingNext(parkingBean);
            }

            @Override
            public void onError(String code, String err) {
                // Error code "203" is not passed on as an error. The listener instead gets
                // getParkingNext with a new, empty ParkingBean, so callers must handle a bean with
                // no fields set. Every other code goes to listener.error with the server's code
                // and message.
                if (StringUtils.equals("203",code))
                {
                    listener.getParkingNext(new ParkingBean());
                }else {
                    listener.error(code,err);
                }
            }
        };
        HttpMethodsV5.getInstance().getParkingLot(new ProgressSubscriber(subscriberOnNextListener,context),map,MyApplication.creatSign(map));
    }
}
