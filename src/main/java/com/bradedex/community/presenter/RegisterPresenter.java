/*
 * Asks the server whether a phone number is already registered and passes the answer to
 * RegisterView. The request runs through a ProgressSubscriber bound to the stored context. Both
 * callbacks skip the view when mView is null.
 */
package com.bradedex.community.presenter;

import android.content.Context;

import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.bean.CheckRegisterBean;
import com.bradedex.community.http.main.HttpMethodsV5;
import com.bradedex.community.http.main.ProgressSubscriber;
import com.bradedex.community.http.main.SubscriberOnNextListener;
import com.bradedex.community.view.RegisterView;

import java.util.HashMap;
import java.util.Map;

public class RegisterPresenter extends BasePresenter<RegisterView> {

    private Context mContext;

    public RegisterPresenter(Context context) {
        this.mContext = context;
    }

    /**
     * The phone is captured so that hasRegister reports which number the returned status belongs
     * to. Errors pass only the message to registerFailed.
     */
    public void checkUserReg(final String phone) {

        SubscriberOnNextListener<CheckRegisterBean> onNextListener = new SubscriberOnNextListener
                <CheckRegisterBean>() {
            @Override
            public void onNext(CheckRegisterBean o) {
                if (mView != null) {
                    mView.hasRegister(o.getStatus(), phone);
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
        map.put("phone", phone);
        // The signature is computed from the same map after the phone is added, so it covers the
        // one parameter sent.
        HttpMethodsV5.getInstance().checkUserReg(new ProgressSubscriber
                        <>(onNextListener,mContext),
                map, MyApplication.creatSign(map));

    }

}
