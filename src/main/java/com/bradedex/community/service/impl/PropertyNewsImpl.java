/*
 * Loads the user's houses through HttpMethodsV5 with a sign built from the same params, and posts
 * a report as an xUtils form POST whose JSON reply is parsed here. Both paths report to the one
 * PropertyNewsListener. Successes go to getHouseListNext or addPostItNext, and each failure goes
 * to onErrorListener with a code and a message. The constructor's Context is used only to build
 * the ProgressSubscriber for the house-list call.
 */
package com.bradedex.community.service.impl;

import android.content.Context;

import com.bradedex.base.library.config.UrlConfig;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.bean.HttpResult;
import com.bradedex.community.bean.PropertyBean;
import com.bradedex.community.bean.acachebean.HouseListBean;
import com.bradedex.community.http.main.HttpMethodsV5;
import com.bradedex.community.http.main.ProgressSubscriber;
import com.bradedex.community.http.main.SubscriberOnNextListener;
import com.bradedex.community.service.IPropertyNewsBiz;
import com.bradedex.community.service.listener.PropertyNewsListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.Map;

/**
 * 物业报事: the user's houses, and posting a report (signed xUtils form, see HttpMethods.MapToParams).
 */
public class PropertyNewsImpl implements IPropertyNewsBiz {
    private Context mContext;

    public PropertyNewsImpl(Context context) {
        mContext = context;
    }

    @Override
    public void getHouseList(Map<String, String> params, final PropertyNewsListener listener) {
        // Adapts the listener to the subscriber interface: the bean goes to getHouseListNext, and
        // a code and message go to onErrorListener.
        SubscriberOnNextListener mSubscriber = new SubscriberOnNextListener<HouseListBean>() {
            @Override
            public void onNext(HouseListBean bean) {
                listener.getHouseListNext(bean);
            }

            @Override
            public void onError(String code, String msg) {
                listener.onErrorListener(code, msg);
            }
        };
        // The sign is computed from the same params map that is sent, so every entry must be in
        // the map before this call.
        HttpMethodsV5.getInstance().getHouseListData(new ProgressSubscriber<HouseListBean>(mSubscriber, mContext), params, MyApplication.creatSign(params));
    }

    @Override
    public void addPostIt(RequestParams params, final PropertyNewsListener listener) {
        // 300000 ms, five minutes, is the HttpUtils timeout; the URL is the V5 community base plus
        // api/app/addPostIt.
        new HttpUtils(300000).send(HttpRequest.HttpMethod.POST, UrlConfig.getCommunityBaseUrlV5() + "api/app/addPostIt", params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // Stays null when Gson returns null for an empty body; the TypeToken keeps the
                // generic HttpResult<PropertyBean.ListBean> type at runtime.
                HttpResult<PropertyBean.ListBean> result = null;
                try {
                    result = new Gson().fromJson(responseInfo.result, new TypeToken<HttpResult<PropertyBean.ListBean>>() {
                    }.getType());
                } catch (RuntimeException e) {
                    // A malformed body makes Gson throw; it is reported with an empty code and the
                    // exception message, and the return skips the check below.
                    listener.onErrorListener("", e.getMessage());
                    return;
                }
                // Only errcode 200 counts as success. For example, errcode 500 reports "500" with
                // errmsg, and a null result reports two empty strings.
                if (result != null && result.getErrcode() == 200) {
                    listener.addPostItNext(result.getData());
                } else {
                    listener.onErrorListener(result == null ? "" : String.valueOf(result.getErrcode()), result == null ? "" : result.getErrmsg());
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // A network or HTTP failure has no server code, so the code is empty and s carries
                // the xUtils message.
                listener.onErrorListener("", s);
            }
        });
    }
}
