/*
 * Requests reward information through HttpMethodsV5 with a signed parameter map and passes the
 * result to the view. The request starts only while a view is attached. Loading is shown first and
 * hidden after the reward is delivered or after an error message is shown as a toast.
 */
package com.bradedex.community.presenter.wallet;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.bean.wallet.RewardBean;
import com.bradedex.community.http.main.HttpMethodsV5;
import com.bradedex.community.http.main.ProgressSubscriber;
import com.bradedex.community.http.main.SubscriberOnNextListener;
import com.bradedex.community.view.wallet.IOldProtocolView;

import java.util.Map;

public class OldProtocolPresent extends BasePresenter<IOldProtocolView> {
    private Context mContext;

    public OldProtocolPresent(Context mContext){
        this.mContext = mContext;
    }

    public void getReward(Map<String, String> params){
        if (mView != null){
            mView.showLoading();
            SubscriberOnNextListener<RewardBean> onNextListener = new SubscriberOnNextListener<RewardBean>() {
                @Override
                public void onNext(RewardBean rewardBean) {
                    // The reward reaches the view before loading is hidden.
                    mView.onReward(rewardBean);
                    mView.hideLoading();
                }

                @Override
                public void onError(String code, String errorMsg) {
                    // This toast helper takes no context, while the stored mContext goes only to
                    // ProgressSubscriber.
                    ToastUtils.showLong(errorMsg);
                    mView.hideLoading();
                }
            };
            HttpMethodsV5.getInstance().getReward(new ProgressSubscriber<RewardBean>(onNextListener, mContext), params, MyApplication.creatSign(params));
        }
    }
}
