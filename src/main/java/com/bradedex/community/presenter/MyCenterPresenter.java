/*
 * Requests the user's balance and hands it to IMyCenterView. getUserGold signs a map holding the
 * access token and sends it through HttpMethodsV5 with a ProgressSubscriber on the stored Context.
 * The result or error is then passed to the view.
 */
package com.bradedex.community.presenter;

import android.content.Context;

import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.bean.wallet.BalanceBean;
import com.bradedex.community.http.main.HttpMethodsV5;
import com.bradedex.community.http.main.ProgressSubscriber;
import com.bradedex.community.http.main.SubscriberOnNextListener;
import com.bradedex.community.view.IMyCenterView;

import java.util.HashMap;
import java.util.Map;

public class MyCenterPresenter extends BasePresenter<IMyCenterView> {
    private Context mContent;

    public MyCenterPresenter(Context content) {
        this.mContent = content;
    }

    /**
     * A logged-in user bean must exist, since its token is read without a check; both callbacks
     * drop the result when the view is detached.
     */
    public void getUserGold() {
        Map<String, String> map = new HashMap<>();
        map.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());
        SubscriberOnNextListener<BalanceBean> subscriberOnNextListener = new SubscriberOnNextListener<BalanceBean>() {
            @Override
            public void onNext(BalanceBean balanceBean) {
                if (mView != null)
                    mView.onNextUserGold(balanceBean);
            }

            @Override
            public void onError(String code, String msg) {
                if (mView != null)
                    mView.onError(code, msg);
            }
        };
        HttpMethodsV5.getInstance().getUserGold(new ProgressSubscriber<>(subscriberOnNextListener, mContent), map
                , MyApplication.creatSign(map));
    }

}
