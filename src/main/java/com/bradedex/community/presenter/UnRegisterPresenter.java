/*
 * Drives the verification-code screens behind an UnRegisterView: sendVerifyCode posts the phone
 * and type to the code endpoint, and verifyRegister posts a caller-built map to the registration
 * endpoint. Each request is signed over the same map through MyApplication.creatSign and wrapped
 * in a ProgressSubscriber tied to the stored context. Its listener forwards either the result or
 * the error message to the view. Every callback checks mView first, so a response that arrives
 * after the view is detached is dropped.
 */
package com.bradedex.community.presenter;

import android.content.Context;

import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.bean.CaptchaRequestBean;
import com.bradedex.community.bean.LoginNewBean;
import com.bradedex.community.http.main.HttpMethodsV5;
import com.bradedex.community.http.main.ProgressSubscriber;
import com.bradedex.community.http.main.SubscriberOnNextListener;
import com.bradedex.community.view.UnRegisterView;

import java.util.HashMap;
import java.util.Map;

public class UnRegisterPresenter extends BasePresenter<UnRegisterView> {

    /**
     * Set once at construction and handed to every ProgressSubscriber, so it must stay usable
     * while requests are outstanding.
     */
    private Context mContext;

    public UnRegisterPresenter(Context context) {
        mContext = context;

    }
    /**
     * 发送验证码
     * @param captchaRequestBean
     */
    public void sendVerifyCode(CaptchaRequestBean captchaRequestBean) {
        SubscriberOnNextListener subscribeNextListener = new SubscriberOnNextListener<Object>() {

            @Override
            public void onNext(Object object) {
                if (mView != null) {
                    mView.sendVerifySuccess("验证码发送成功");
                }
            }

            @Override
            public void onError(String code,String msg) {
                if (mView != null){
                    // Send failures go through registerFailed, the same callback verifyRegister
                    // uses, so the view cannot tell the two cases apart by method.
                    mView.registerFailed(msg);
                }
            }
        };

        // Only phone and type are sent, and the signature is computed over this exact map, so any
        // extra key must be added before creatSign is called.
        Map<String, String> map = new HashMap<>();
        map.put("phone", captchaRequestBean.getPhone());
        map.put("type", captchaRequestBean.getType());
        HttpMethodsV5.getInstance().sendVerifyCode(new ProgressSubscriber<>(subscribeNextListener, mContext), map, MyApplication.creatSign(map));
    }
    /**
     * 注册登录
     *
     */
    public void verifyLogin(Map<String, String> map) {

    }



    /**
     *  验证码注册
     * @param map
     */
    public void verifyRegister(Map<String, String> map) {
        SubscriberOnNextListener subscribeNextListener = new SubscriberOnNextListener<LoginNewBean>() {

            @Override
            public void onNext(LoginNewBean loginNewBean) {
                if (mView != null) {
                    mView.verifyRegisterSuccess(loginNewBean);
                }
            }

            @Override
            public void onError(String code, String Msg) {
                if (mView != null){
                    mView.registerFailed(Msg);
                }
            }
        };


        HttpMethodsV5.getInstance().verifyRegister(new ProgressSubscriber<>(subscribeNextListener, mContext), map, MyApplication.creatSign(map));
    }
}
