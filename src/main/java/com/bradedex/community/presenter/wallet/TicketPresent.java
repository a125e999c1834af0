/*
 * Loads wallet data for the ticket screen through HttpMethodsV5 and hands the results to the
 * attached view. getGoldLog drops entries whose source is "sup" and whose status is "failure"
 * before notifying the view. getUserGold chains two requests and copies the second result's
 * surplus into the first bean, so the view receives one combined balance. InitHTTPClient builds
 * its own parameters from the logged-in user and default house and reports a Boolean. Every
 * request wraps its listener in a ProgressSubscriber tied to mContext, and mView is null-checked
 * before each view call.
 */
package com.bradedex.community.presenter.wallet;

import android.content.Context;
import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.bean.HttpResult;
import com.bradedex.community.bean.wallet.BalanceBean;
import com.bradedex.community.bean.wallet.BalanceNewBean;
import com.bradedex.community.bean.wallet.GoldLogBean;
import com.bradedex.community.http.main.HttpMethodsV5;
import com.bradedex.community.http.main.ProgressSubscriber;
import com.bradedex.community.http.main.SubscriberOnNextListener;
import com.bradedex.community.view.wallet.ITicketView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的入场券Present类
 */
public class TicketPresent extends BasePresenter<ITicketView> {
    /**
     * Used to build every ProgressSubscriber and to show the error toasts.
     */
    Context mContext;

    public TicketPresent(Context context) {
        mContext = context;
    }

    /**
     * 金豆日志
     */
    public void getGoldLog(Map<String, String> data) {
        // Filters the returned list and then always notifies the view, even when the list is null.
        SubscriberOnNextListener<GoldLogBean> getGoldLogListener = new SubscriberOnNextListener<GoldLogBean>() {
            @Override
            public void onNext(GoldLogBean listBeanHttpResult) {
                if (listBeanHttpResult.getList() != null) {
                    List<GoldLogBean.ListBean> listBeans =listBeanHttpResult.getList();
                    for (int i = 0; i < listBeans.size(); i++) {
                        GoldLogBean.ListBean listBean =listBeans.get(i);
                        // Example: for [sup/failure, sup/failure, other], index 0 is removed twice
                        // and only the third entry is left.
                        if (listBean.getSource().equals("sup")) {
                            if (listBean.getStatus().equals("failure")) {
                                listBeans.remove(i);
                                // stay on the same index, the next item has shifted into it
                                i--;
                            }
                        }
                    }
                }

                if (mView != null)
                    mView.onGoldLog(listBeanHttpResult);
            }

            @Override
            public void onError(String Code, String Msg) {
                // Errors only show a toast; onGoldLog is not called for a failed request.
                ToastUtils.showLong(Msg);
            }
        };
        // The signature is computed over the same map that is sent.
        HttpMethodsV5.getInstance().getGoldLog(new ProgressSubscriber<>(getGoldLogListener, mContext), data, MyApplication.creatSign(data));
    }

    /**
     * 获取用户总资产-金豆，今客币
     */
    public void getUserGold(Map<String, String> data) {
        // Nothing is requested when no view is attached.
        if (mView != null) {

            SubscriberOnNextListener onNextUserGoldListener = new SubscriberOnNextListener<BalanceBean>() {
                @Override
                public void onNext(BalanceBean info) {
                    // The second request starts only after the first succeeds, and the first
                    // result is captured as info for merging.
                    ProgressSubscriber progressSubscriber = new ProgressSubscriber<HttpResult<BalanceNewBean>>(new SubscriberOnNextListener<BalanceNewBean>() {
                        @Override
                        public void onNext(BalanceNewBean newBalance) {
                            // The surplus from the new balance becomes otherAmount on the old
                            // bean, and that merged bean is what the view gets.
                            info.setOtherAmount(newBalance.getSurplus());
                            if (mView != null)
                                mView.onNextUserGold(info);
                        }

                        @Override
                        public void onError(String Code, String Msg) {
                            // A failure in either step only toasts, so onNextUserGold never fires.
                            www.bradedex.com.library.utils.commont.ToastUtils.showLong(mContext, Msg);
                        }
                    }, mContext);

                    // Reuses the caller's map and a fresh signature over it.
                    HttpMethodsV5.getInstance().getUserGoldNew(progressSubscriber, data, MyApplication.creatSign(data));

                }

                @Override
                public void onError(String Code, String Msg) {
                    www.bradedex.com.library.utils.commont.ToastUtils.showLong(mContext, Msg);
                }
            };
            HttpMethodsV5.getInstance().getUserGold(new ProgressSubscriber<>(onNextUserGoldListener, mContext), data, MyApplication.creatSign(data));
        }
    }

    /**
     * Reads the access token and the default house's community id from MyApplication instead of
     * taking a parameter map.
     */
    public void InitHTTPClient() {
        Map<String, String> data = new HashMap<>();
        data.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());
        data.put("projectId", MyApplication.getInstance().getDefaultHouse().getCommunity_id());
        SubscriberOnNextListener httpClienToNexttListener=new SubscriberOnNextListener<Boolean>() {
            @Override
            public void onNext(Boolean info) {
                Log.d("TEST", "成功：" + info);
                if(mView!=null)
                    mView.isNewProject(info);
            }

            @Override
            public void onError(String Code, String Msg) {
                // Unlike the other error handlers, this one toasts only while a view is attached.
                if (mView != null)
                    www.bradedex.com.library.utils.commont.ToastUtils.showLong(mContext, Msg);
            }
        };

        // Unlike the other calls, this one passes no signature.
        HttpMethodsV5.getInstance().checkNewseeProject(new ProgressSubscriber<>(httpClienToNexttListener, mContext), data);
    }
}
