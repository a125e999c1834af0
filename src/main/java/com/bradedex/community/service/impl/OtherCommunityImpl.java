/*
 * Fetches city and community lists for a caller-supplied listener by wrapping a response callback
 * in a ProgressSubscriber tied to the stored Context and handing it to the HttpMethods singleton.
 * Each request sends the parameter map together with a value MyApplication.creatSign computes from
 * that same map, so the map's contents at call time decide both. Results arrive asynchronously:
 * successes go to onCityData or onCommunityListData, and failures of either request go to the
 * shared onErrorMsg with the server code and message unchanged.
 */
package com.bradedex.community.service.impl;

import android.content.Context;

import com.bradedex.community.application.MyApplication;
import com.bradedex.community.bean.CityBean;
import com.bradedex.community.bean.CommunityListBean;
import com.bradedex.community.http.main.HttpMethods;
import com.bradedex.community.http.main.ProgressSubscriber;
import com.bradedex.community.http.main.SubscriberOnNextListener;
import com.bradedex.community.service.IOtherCommunityBiz;
import com.bradedex.community.service.listener.IOtherCommunityListener;

import java.util.Map;

public class OtherCommunityImpl implements IOtherCommunityBiz {

    /**
     * Context handed to every ProgressSubscriber this instance creates; it is kept for the
     * object's lifetime.
     */
    Context mContext;

    public OtherCommunityImpl(Context context) {
        mContext = context;
    }


    @Override
    public void getCityList(Map<String, String> map, final IOtherCommunityListener listener) {
        // The listener must be non-null; it is captured by the callback and only invoked later,
        // when the request completes.
        SubscriberOnNextListener<CityBean> subscriberOnNextListener = new SubscriberOnNextListener<CityBean>() {
            @Override
            public void onNext(CityBean cityBean) {
                listener.onCityData(cityBean);
            }

            @Override
            public void onError(String code, String msg) {
                listener.onErrorMsg(code, msg);

            }
        };
        HttpMethods.getInstance().getCityListData(new ProgressSubscriber<CityBean>(subscriberOnNextListener, mContext),
                map, MyApplication.creatSign(map));
    }

    @Override
    public void getCommunityList(Map<String, String> map, final IOtherCommunityListener listener) {
        SubscriberOnNextListener<CommunityListBean> subscriberOnNextListener = new SubscriberOnNextListener<CommunityListBean>() {
            @Override
            public void onNext(CommunityListBean communityListBean) {
                listener.onCommunityListData(communityListBean);
            }

            @Override
            public void onError(String code, String msg) {
                listener.onErrorMsg(code, msg);

            }
        };
        HttpMethods.getInstance().getCommunityListData(
                new ProgressSubscriber<CommunityListBean>(subscriberOnNextListener, mContext), map,
                MyApplication.creatSign(map));
    }
}
