/*
 * Fetches the property history list and a community configuration for IPropertyHistoryListener
 * callers. getKeepPostItList goes through the HttpMethodsV5 singleton and getConfig through
 * HttpMethods. Both wrap a raw-typed callback in a ProgressSubscriber bound to the stored Context
 * and sign the params map with MyApplication.creatSign. The history request forwards the server
 * error code and message, while the config request reports failure through getConfigError with no
 * details.
 */
package com.bradedex.community.service.impl;

import android.content.Context;

import com.bradedex.community.application.MyApplication;
import com.bradedex.community.bean.CommunityBean;
import com.bradedex.community.bean.PropertyBean;
import com.bradedex.community.http.main.HttpMethods;
import com.bradedex.community.http.main.HttpMethodsV5;
import com.bradedex.community.http.main.ProgressSubscriber;
import com.bradedex.community.http.main.SubscriberOnNextListener;
import com.bradedex.community.service.IPropertyHistoryBiz;
import com.bradedex.community.service.listener.IPropertyHistoryListener;

import java.util.HashMap;
import java.util.Map;

public class PropertyHistoryImpl implements IPropertyHistoryBiz {
    private Context mContext;

    public PropertyHistoryImpl(Context context) {
        mContext = context;
    }

    @Override
    public void getKeepPostItList(HashMap params, final IPropertyHistoryListener listener) {
        SubscriberOnNextListener mSubscriber = new SubscriberOnNextListener<PropertyBean>() {
            @Override
            public void onNext(PropertyBean getPropertyApyReport) {
                listener.getKeepPostItListNext(getPropertyApyReport);
            }

            @Override
            public void onError(String code, String msg) {
                listener.onError(code, msg);
            }
        };
        HttpMethodsV5.getInstance().getKeepPostItList(new ProgressSubscriber<PropertyBean>(mSubscriber, mContext),params, MyApplication.creatSign(params));
    }

    /**
     * Raw Map parameter; the CommunityBean result is passed to getConfigNext as received.
     */
    public void getConfig(Map params, final IPropertyHistoryListener listener) {
        SubscriberOnNextListener mSubscriber = new SubscriberOnNextListener<CommunityBean>() {
            @Override
            public void onNext(CommunityBean bean) {
                listener.getConfigNext(bean);
            }

            @Override
            public void onError(String code, String msg) {
                // The code and message are discarded; the listener only learns that the request
                // failed.
                listener.getConfigError();
            }
        };
        HttpMethods.getInstance().getConfig(new ProgressSubscriber<CommunityBean>(mSubscriber, mContext),params,MyApplication.creatSign(params));
    }
}
