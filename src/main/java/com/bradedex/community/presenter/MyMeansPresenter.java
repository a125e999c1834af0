/*
 * Saves profile edits: alterMeans adds the access token, shows loading and hands the parameters to
 * the nested MyMeansImpl. MyMeansImpl posts them with xUtils HttpUtils to the V5 updateUserInfo
 * path and parses the raw reply into HttpResult. The outcome comes back through this presenter's
 * onSuccess or onError, both of which hide the loading indicator.
 */
package com.bradedex.community.presenter;

import android.content.Context;

import com.bradedex.base.library.config.UrlConfig;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.bean.HttpResult;
import com.bradedex.community.http.main.HttpMethodsV5;
import com.bradedex.community.service.MyMeansBiz;
import com.bradedex.community.service.listener.MyMeansListener;
import com.bradedex.community.utils.GsonUtil;
import com.bradedex.community.view.IMyMeansView;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.Map;

/**
 * 我的资料：保存昵称、性别、技能和兴趣
 */
public class MyMeansPresenter extends BasePresenter<IMyMeansView> implements MyMeansListener {

    private final MyMeansBiz myMeansBiz = new MyMeansImpl();

    /**
     * The context argument is not kept or used.
     */
    public MyMeansPresenter(Context context) {
    }

    public void alterMeans(Map<String, String> map) {
        // Adds the token to the caller's own map, so the caller sees that change too.
        map.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());
        if (mView != null) {
            mView.showLoading();
        }
        myMeansBiz.AlterMean(HttpMethodsV5.MapToParams(map), this);
    }

    @Override
    public void onSuccess(String type) {
        if (mView != null) {
            mView.hindLoading();
            mView.getAlterMeansNext(type);
        }
    }

    @Override
    public void onError(String errorCode, String msg) {
        if (mView != null) {
            mView.hindLoading();
            mView.showMsg(msg);
        }
    }

    /**
     * Static, so it holds no reference to the presenter and reaches it only through the listener
     * passed in.
     */
    static class MyMeansImpl implements MyMeansBiz {
        @Override
        public void AlterMean(RequestParams params, final MyMeansListener listener) {
            new HttpUtils(300000).send(HttpRequest.HttpMethod.POST, UrlConfig.getCommunityBaseUrlV5() + "api/user/updateUserInfo", params,
                    new RequestCallBack<String>() {
                        @Override
                        public void onSuccess(ResponseInfo<String> responseInfo) {
                            // Each outcome below, including a transport failure, calls the
                            // listener exactly once, which is what lets the presenter clear
                            // loading on every path.
                            HttpResult result = null;
                            try {
                                result = GsonUtil.GsonToBean(responseInfo.result, HttpResult.class);
                            } catch (Exception e) {
                                // not the envelope: reported below
                            }
                            // Only errcode 200 counts as saved, and its errmsg is what onSuccess
                            // receives. For example errcode 500 gives onError("500", errmsg),
                            // while an unparsable body gives onError("", "保存失败").
                            if (result != null && result.getErrcode() == 200) {
                                listener.onSuccess(result.getErrmsg());
                            } else {
                                listener.onError(result == null ? "" : String.valueOf(result.getErrcode()),
                                        result == null ? "保存失败" : result.getErrmsg());
                            }
                        }

                        @Override
                        public void onFailure(HttpException e, String s) {
                            // Transport failures have no code, so an empty string is sent along
                            // with the xUtils message.
                            listener.onError("", s);
                        }
                    });
        }
    }
}
