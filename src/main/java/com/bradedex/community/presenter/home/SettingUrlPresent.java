/*
 * Presenter that runs two network requests for its view and keeps no data of its own. One posts a
 * phone number to the V6 community admin endpoint to fetch an access token. The other sends a
 * signed parameter map for self-service house binding. Both results go straight to the view
 * through callbacks, using the activity and context the presenter was built with.
 */
package com.bradedex.community.presenter.home;

import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.bradedex.base.library.config.UrlConfig;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.bean.AutoBindBean;
import com.bradedex.community.bean.UserAccessTokenBean;
import com.bradedex.community.http.main.GlobalCallBack;
import com.bradedex.community.http.main.HttpMethods;
import com.bradedex.community.http.main.HttpMethodsV5;
import com.bradedex.community.http.main.ProgressSubscriber;
import com.bradedex.community.http.main.SubscriberOnNextListener;
import com.bradedex.community.view.home.ISettingUrlView;

import java.util.HashMap;
import java.util.Map;

public class SettingUrlPresent extends BasePresenter<ISettingUrlView> {

    private Context mContext;
    private Activity activity;

    /**
     * Both references are held for the presenter's life. The activity must be a BaseActivity,
     * because the token request casts it when it builds its callback.
     */
    public SettingUrlPresent(Activity activity, Context context) {
        this.mContext = context;
        this.activity = activity;
    }

    /**
     * 获取Token
     */
    public void getAccessToken(String mobile) {
        mView.showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("phone", mobile);
        String url = UrlConfig.COMMUNITY_BASE_URL_V6 + "community_admin/common/getAccessToken";
        // The response class is passed to the callback, and the object handed to onSuccess is cast
        // back to UserAccessTokenBean before it reaches the view.
        HttpMethods.getInstance().post(url, map, new GlobalCallBack((BaseActivity) activity, UserAccessTokenBean.class, false) {
            @Override
            public void onSuccess(Object userAccessTokenBean) {
                super.onSuccess(userAccessTokenBean);
                mView.OnTokenSuccess((UserAccessTokenBean) userAccessTokenBean);
                mView.hideLoading();
            }
        });

    }

    /**
     * 自助认证接口
     */
    public void getAutoBindHouse(Map<String, String> map) {
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<AutoBindBean>() {
            @Override
            public void onNext(AutoBindBean autoBindBean) {
                mView.autoBindHouseNext(autoBindBean);
            }

            @Override
            public void onError(String code, String msg) {
                // On failure the server message is only shown as a short toast, and the view is
                // not notified.
                ToastUtils.showShort(msg);
            }
        };
        // The signature is computed from the same map that is sent as the request parameters.
        HttpMethodsV5.getInstance().getAutoBindHouseData(new ProgressSubscriber<AutoBindBean>(onNextListener, mContext),
                map, MyApplication.creatSign(map));
    }
}
