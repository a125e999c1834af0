/*
 * Requests a verification code for a phone number and submits a login-and-bind map. sendMsg posts
 * through OkHttpUtils, and threeReg goes through HttpMethodsV5 with a ProgressSubscriber. Each
 * request carries a signature from MyApplication.creatSign over its own parameter map. Both hide
 * the view's load dialog on every reply while mView is attached.
 */
package com.bradedex.community.presenter;

import android.content.Context;

import com.bradedex.base.library.config.UrlConfig;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.bean.ThreeLoginBindBean;
import com.bradedex.community.http.main.HttpMethodsV5;
import com.bradedex.community.http.main.ProgressSubscriber;
import com.bradedex.community.http.main.SubscriberOnNextListener;
import com.bradedex.community.utils.ToastUtils;
import com.bradedex.community.view.ThreeLoginBindView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class ThreeLoginBindPresenter extends BasePresenter<ThreeLoginBindView> {
    Context context;

    public ThreeLoginBindPresenter(Context context) {
        this.context = context;
    }

    /**
     * 验证码
     *
     * @param phone
     */
    public void sendMsg(String phone) {
        // The map serves as the form parameters and as the input to creatSign, whose result goes
        // in the body_val header.
        Map<String, String> maps = new HashMap<>();
        maps.put("phone", phone);
        String url = UrlConfig.getCommunityBaseUrlV5() + "api/app/sendCaptcha";
        OkHttpUtils.post().url(url).addHeader("body_val", MyApplication.creatSign(maps))
                .params(maps)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // When the view has detached, no dialog hiding or toast happens.
                if (mView == null) return;
                mView.hideLoadDialog();
                ToastUtils.toast("验证码发送失败");
            }

            @Override
            public void onResponse(String response, int id) {
                // Any reply that reaches onResponse counts as sent; the response text is not read.
                if (mView == null) return;
                mView.hideLoadDialog();
                ToastUtils.toast("验证码发送成功");
            }
        });
    }

    /**
     * 登录并且关联
     *
     * @param map
     */
    public void threeReg(Map<String, String> map) {
        // The load dialog is hidden on both outcomes before the ThreeLoginBindBean, or the error
        // code and message, reach the view.
        SubscriberOnNextListener listener = new SubscriberOnNextListener<ThreeLoginBindBean>() {
            @Override
            public void onNext(ThreeLoginBindBean threeLoginBindBean) {
                if (null != mView) {
                    mView.hideLoadDialog();
                    mView.threeReg(threeLoginBindBean);
                }
            }

            @Override
            public void onError(String code, String msg) {
                if (null != mView) {
                    mView.hideLoadDialog();
                    mView.onError(code, msg);
                }
            }
        };
        // The signature is computed from the same map that is sent as the request data.
        HttpMethodsV5.getInstance().threeReg(new ProgressSubscriber(listener, context), map, MyApplication.creatSign(map));
    }
}
