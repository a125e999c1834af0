/*
 * Drives three account requests: sending a verification code, registering, and resetting a
 * password. Each one wraps its call in a ProgressSubscriber on the stored context and sends the
 * parameter map with a signature from MyApplication.creatSign over that map. Every failure goes to
 * the one registerFailed callback. Success sends either a fixed Chinese message or the returned
 * LoginNewBean. All callbacks do nothing when mView is null.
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
import com.bradedex.community.view.RegisterPwdView;

import java.util.HashMap;
import java.util.Map;

public class RegisterPwdPresenter extends BasePresenter<RegisterPwdView> {

    private Context mContext;

    public RegisterPwdPresenter(Context context) {
        this.mContext = context;
    }

    /**
     * Only the phone and type are taken from the request into the signed map. The response body is
     * ignored, so any success gives the same fixed message.
     */
    public void sendVerifyCode(CaptchaRequestBean request) {
        SubscriberOnNextListener<Object> onNextListener = new SubscriberOnNextListener
                <Object>() {
            @Override
            public void onNext(Object o) {
                if (mView != null) {
                    mView.sendVerifySuccess("验证码发送成功");
                }
            }

            @Override
            public void onError(String Code, String Msg) {
                if (mView != null) {
                    mView.registerFailed(Msg);
                }
            }
        };

        Map<String, String> map = new HashMap<>();
        map.put("phone", request.getPhone());
        map.put("type", request.getType());
        HttpMethodsV5.getInstance().sendVerifyCode(new ProgressSubscriber
                        <>(onNextListener, mContext),
                map, MyApplication.creatSign(map));
    }

    /**
     * The caller supplies the full parameter map, which is signed and sent unchanged. On success
     * the server's LoginNewBean goes straight to the view.
     */
    public void register(Map<String, String> map) {
        SubscriberOnNextListener<LoginNewBean> onNextListener = new
                SubscriberOnNextListener<LoginNewBean>() {
                    @Override
                    public void onNext(LoginNewBean o) {
                        if (mView != null) {
                            mView.registerSuccess(o);
                        }
                    }

                    @Override
                    public void onError(String Code, String Msg) {
                        if (mView != null) {
                            mView.registerFailed(Msg);
                        }
                    }
                };
        HttpMethodsV5.getInstance().verifyRegister(new ProgressSubscriber
                        <>(onNextListener,mContext),
                map, MyApplication.creatSign(map));

    }

    /**
     * Like register, it sends the caller's map as given. The response body is discarded and
     * success is reported with a fixed message.
     */
    public void resetPassword(Map<String, String> map) {
        SubscriberOnNextListener<Object> onNextListener = new
                SubscriberOnNextListener<Object>() {
                    @Override
                    public void onNext(Object o) {
                        if (mView != null) {
                            mView.resetPasswordSuccess("修改密码成功");
                        }
                    }

                    @Override
                    public void onError(String Code, String Msg) {
                        // All three requests share registerFailed, so this callback alone does not
                        // tell the view which request failed.
                        if (mView != null) {
                            mView.registerFailed(Msg);
                        }
                    }
                };
        HttpMethodsV5.getInstance().resetPassword(new ProgressSubscriber
                        <>(onNextListener,mContext),
                map, MyApplication.creatSign(map));
    }

}
