/*
 * Loads the detail of a post-it notice through the HttpMethods client and reports it to a generic
 * OnRequestListener. The parsed PostItNoticeDetailBean goes to onSuccess, and the error code and
 * message go unchanged to onError. The request carries the given parameters plus a signature
 * created from them.
 */
package com.bradedex.community.service.impl;

import android.content.Context;

import com.bradedex.community.application.MyApplication;
import com.bradedex.community.bean.PostItNoticeDetailBean;
import com.bradedex.community.http.main.HttpMethods;
import com.bradedex.community.http.main.OnRequestListener;
import com.bradedex.community.http.main.ProgressSubscriber;
import com.bradedex.community.http.main.SubscriberOnNextListener;
import com.bradedex.community.service.IPropertyWebBiz;

import java.util.Map;

public class PropertyWebImpl implements IPropertyWebBiz {

    private Context mContext;

    public PropertyWebImpl(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void getPostItNoticeDetail(Map<String, String> param, final OnRequestListener listener) {
        SubscriberOnNextListener<PostItNoticeDetailBean> subscriberOnNextListener = new SubscriberOnNextListener<PostItNoticeDetailBean>() {
            @Override
            public void onNext(PostItNoticeDetailBean bean) {
                listener.onSuccess(bean);
            }

            @Override
            public void onError(String code, String msg) {
                listener.onError(code, msg);
            }
        };

        // Unlike the payment calls, this goes through HttpMethods rather than HttpMethodsV5,
        // wrapped in a ProgressSubscriber bound to the stored Context.
        HttpMethods.getInstance().getPostItNoticeDetail(new ProgressSubscriber<>(subscriberOnNextListener, mContext), param,
                MyApplication.creatSign(param));

    }
}
