/*
 * Each request shows the view's dialog and sends the map through HttpMethodsV5 with a
 * ProgressSubscriber and a signature computed from that map. Results reach the view only while one
 * is attached, and any error hides the dialog and shows the message.
 */
package com.bradedex.community.presenter;

import android.content.Context;

import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.bean.UserLoginBean;
import com.bradedex.community.bean.acachebean.HouseListBean;
import com.bradedex.community.http.main.HttpMethodsV5;
import com.bradedex.community.http.main.ProgressSubscriber;
import com.bradedex.community.http.main.SubscriberOnNextListener;
import com.bradedex.community.view.AddHouseView;

import java.util.Map;

/**
 * Binds a house (or parking space) to the user: the owner's captcha, then the bind request.
 */
public class AddHousePresenter extends BasePresenter<AddHouseView> {
    /**
     * Handed to each ProgressSubscriber created here.
     */
    private Context mContext;

    public AddHousePresenter(Context context) {
        this.mContext = context;
    }

    public void getVerificationCode(Map<String, String> map) {
        if (mView != null) mView.showDialog();
        SubscriberOnNextListener<UserLoginBean> listener = new SubscriberOnNextListener<UserLoginBean>() {
            @Override
            public void onNext(UserLoginBean bean) {
                // A null reply reaches captchaCode as an empty string, not null.
                if (mView != null) mView.captchaCode(bean == null ? "" : bean.getCaptcha());
            }

            @Override
            public void onError(String code, String msg) {
                if (mView != null) {
                    mView.hideDialog();
                    mView.showMsg(msg);
                }
            }
        };
        // creatSign signs the map as it stands at this point, so every field must be in it before
        // this call.
        HttpMethodsV5.getInstance().getVerificationPhone(new ProgressSubscriber<>(listener, mContext), map, MyApplication.creatSign(map));
    }

    public void getAddHouseData(Map<String, String> map) {
        if (mView != null) mView.showDialog();
        SubscriberOnNextListener<HouseListBean> listener = new SubscriberOnNextListener<HouseListBean>() {
            @Override
            public void onNext(HouseListBean bean) {
                if (mView != null) {
                    mView.hideDialog();
                    // The dialog is hidden before the view gets the bound house.
                    mView.bindHouseSuccess(bean);
                }
            }

            @Override
            public void onError(String code, String msg) {
                if (mView != null) {
                    mView.hideDialog();
                    mView.showMsg(msg);
                }
            }
        };
        HttpMethodsV5.getInstance().getAddHouseData(new ProgressSubscriber<>(listener, mContext), map, MyApplication.creatSign(map));
    }
}
