/*
 * Serves the gold wallet screen with three server calls through HttpMethodsV5: the user's balance,
 * an arrears list, and a check status that picks which query screen to open. Each call signs its
 * parameter map with MyApplication.creatSign before sending. The balance and arrears calls run
 * only while a view is attached; they show loading first and hide it on success or error.
 * isChecked does not involve the view and starts an activity directly from the stored context.
 */
package com.bradedex.community.presenter.wallet;

import android.content.Context;
import android.content.Intent;

import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.bean.ArrearsListBean;
import com.bradedex.community.bean.OldGetNewCheckStatusBean;
import com.bradedex.community.bean.wallet.BalanceBean;
import com.bradedex.community.http.main.HttpMethodsV5;
import com.bradedex.community.http.main.ProgressSubscriber;
import com.bradedex.community.http.main.SubscriberOnNextListener;
import com.bradedex.community.ui.activity.oldGetNew.OldGetNewQueryActivity;
import com.bradedex.community.ui.activity.oldGetNew.QueryResultNewActivity;
import com.bradedex.community.view.wallet.IGoldView;

import java.util.HashMap;
import java.util.Map;

import www.jinke.com.library.utils.commont.ToastUtils;

public class GoldPresent extends BasePresenter<IGoldView> {
    Context mContext;

    public GoldPresent(Context mContext){
        this.mContext = mContext;
    }

    public void getUserGold(Map<String, String> params){
        // Without a view, no loading is shown and no request is sent.
        if (mView != null){
            mView.showLoading();
            SubscriberOnNextListener<BalanceBean> onNextListener = new SubscriberOnNextListener<BalanceBean>() {
                @Override
                public void onNext(BalanceBean balanceBean) {
                    if (mView != null){
                        // The result reaches the view before loading is hidden.
                        mView.onNextUserGold(balanceBean);
                        mView.hideLoading();
                    }
                }

                @Override
                public void onError(String code, String errorMsg) {
                    // The toast is shown even if the view has since detached, and loading is
                    // hidden only while the view is still attached.
                    ToastUtils.showLong(mContext, errorMsg);
                    if (mView != null){
                        mView.hideLoading();
                    }
                }
            };
            HttpMethodsV5.getInstance().getUserGold(new ProgressSubscriber<BalanceBean>(onNextListener, mContext), params, MyApplication.creatSign(params));
        }
    }

    public void isChecked(){
        Map<String, String> params = new HashMap<>();
        // The parameters are built here from the logged-in user's access token instead of being
        // passed in.
        params.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());
        SubscriberOnNextListener<OldGetNewCheckStatusBean> onNextListener = new SubscriberOnNextListener<OldGetNewCheckStatusBean>() {
            @Override
            public void onNext(OldGetNewCheckStatusBean checkStatusBean) {
                Intent intent;
                // A checked value of 0 opens the query screen; any other value, e.g. 1, opens the
                // result screen.
                if (checkStatusBean.getChecked() == 0) {
                    intent = new Intent(mContext, OldGetNewQueryActivity.class);
                } else {
                    intent = new Intent(mContext, QueryResultNewActivity.class);
                    // Extras are set only on the result-screen path; the query screen starts with
                    // none.
                    intent.putExtra("query_result", "1");
                    intent.putExtra("WHICHPAGE", "HouseKeeperFragment");
                }
                mContext.startActivity(intent);
            }

            @Override
            public void onError(String code, String errorMsg) {
                ToastUtils.showLong(mContext, errorMsg);
            }
        };
        HttpMethodsV5.getInstance().isChecked(new ProgressSubscriber<OldGetNewCheckStatusBean>(onNextListener, mContext), params, MyApplication.creatSign(params));
    }

    public void getArrearsList(Map<String, String> params){
        if (mView != null){
            mView.showLoading();
            SubscriberOnNextListener<ArrearsListBean> onNextListener = new SubscriberOnNextListener<ArrearsListBean>() {
                @Override
                public void onNext(ArrearsListBean list) {
                    // The result is delivered before loading is hidden, the same order as in
                    // getUserGold.
                    mView.onArrearsList(list);
                    mView.hideLoading();
                }

                @Override
                public void onError(String code, String errorMsg) {
                    ToastUtils.showLong(mContext, errorMsg);
                    mView.hideLoading();
                }
            };
            // As in the other calls, the signature is made from the same map that is sent.
            HttpMethodsV5.getInstance().getArrearsList(new ProgressSubscriber<ArrearsListBean>(onNextListener, mContext), params, MyApplication.creatSign(params));
        }
    }
}
