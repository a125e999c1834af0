/*
 * Sends two network requests for the view: one asking for a verification code and one check call,
 * each taking a parameter map. Each request builds a SubscriberOnNextListener that forwards
 * success or failure to the view only while one is attached. It wraps that listener in a
 * ProgressSubscriber tied to the context and passes the map, along with
 * MyApplication.creatSign(param), to the shared HttpMethodsV5 instance.
 */
package com.bradedex.community.presenter;

import android.content.Context;

import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.bean.OldGetNewQueryBean;
import com.bradedex.community.bean.UserLoginBean;
import com.bradedex.community.http.main.HttpMethodsV5;
import com.bradedex.community.http.main.ProgressSubscriber;
import com.bradedex.community.http.main.SubscriberOnNextListener;
import com.bradedex.community.view.OldGetNewQueryView;

import java.util.Map;

public class OldGetNewQueryPresenter extends BasePresenter<OldGetNewQueryView> {
    private Context context;

    public OldGetNewQueryPresenter(Context context) {
        this.context = context;
    }

    /**
     * 获取验证码
     */
    public void getVerificationPhone(Map<String, String> param) {
        // The response bean is not read; any successful reply only notifies
        // sendVerificationSuccess.
        SubscriberOnNextListener sub = new SubscriberOnNextListener<UserLoginBean>() {
            @Override
            public void onNext(UserLoginBean bean) {
                if (mView != null) {
                    mView.sendVerificationSuccess();
                }
            }

            @Override
            public void onError(String code, String msg) {
                if (mView != null) {
                    mView.sendVerificationError(code, msg);
                }
            }
        };
        // creatSign is computed from the same map that is sent, so the map must be complete before
        // this call.
        HttpMethodsV5.getInstance().getVerificationPhone(new ProgressSubscriber<>(sub, context), param, MyApplication.creatSign(param));
    }

    /**
     * 校验
     */
    public void check(Map<String, String> param) {
        // The returned bean goes to checkSuccess unchanged, and errors go to the view's general
        // onError.
        SubscriberOnNextListener sub = new SubscriberOnNextListener<OldGetNewQueryBean>() {
            @Override
            public void onNext(OldGetNewQueryBean bean) {
                if (mView != null) {
                    mView.checkSuccess(bean);
                }
            }

            @Override
            public void onError(String code, String msg) {
                if (mView != null) {
                    mView.onError(code, msg);
                }
            }
        };
        HttpMethodsV5.getInstance().check(new ProgressSubscriber<>(sub, context), param, MyApplication.creatSign(param));
    }
}
