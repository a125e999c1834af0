/*
 * Handles phone verification and registration, each sending a signed parameter map and routing the
 * typed response to an IVerificationListener. Verification goes through HttpMethodsV5 and
 * registration through HttpMethods. Both wrap their callbacks in a ProgressSubscriber built with
 * the constructor's context and report failures through the same onErrorMsg.
 */
package com.bradedex.community.service.impl;

import android.content.Context;

import com.bradedex.community.application.MyApplication;
import com.bradedex.community.bean.RegisterLoginBean;
import com.bradedex.community.bean.UserLoginBean;
import com.bradedex.community.http.main.HttpMethods;
import com.bradedex.community.http.main.HttpMethodsV5;
import com.bradedex.community.http.main.ProgressSubscriber;
import com.bradedex.community.http.main.SubscriberOnNextListener;
import com.bradedex.community.service.IVerificationPhone;
import com.bradedex.community.service.listener.IVerificationListener;

import java.util.Map;

public class VerificationImpl implements IVerificationPhone{


    /**
     * Context shared by the subscribers of both requests, assigned once in the constructor.
     */
    private  Context mContext;

    public VerificationImpl(Context context) {
       this.mContext = context;
    }

    @Override
    public void getVerificationPhone(final Map<String,String> params, final IVerificationListener listener) {
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<UserLoginBean>() {
            @Override
            public void onNext(UserLoginBean o) {
                // A successful verification response arrives as a UserLoginBean and is passed to
                // onCaptchaCode.
                listener.onCaptchaCode(o);
            }
            @Override
            public void onError(String code, String msg) {
                listener.onErrorMsg(code,msg);
            }
        };
        HttpMethodsV5.getInstance().getVerificationPhone(new ProgressSubscriber(onNextListener, mContext), params, MyApplication.creatSign(params));
    }

    @Override
    public void getRegisterData(Map<String, String> params, final IVerificationListener listener) {
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<RegisterLoginBean>() {
            @Override
            public void onNext(RegisterLoginBean o) {
                listener.getRegisterDataNext(o);
            }
            @Override
            public void onError(String code, String msg) {
                // Shares onErrorMsg with getVerificationPhone, so the listener gets the same
                // callback for failures from either step.
                listener.onErrorMsg(code,msg);
            }
        };
        HttpMethods.getInstance().getRegisterData(new ProgressSubscriber(onNextListener, mContext), params,MyApplication.creatSign(params));
    }
}
