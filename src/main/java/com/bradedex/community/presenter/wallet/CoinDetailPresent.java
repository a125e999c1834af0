/*
 * Loads the gold coin log and the user's coin balance through HttpMethodsV5, signing each
 * parameter map before sending. The log response is filtered in place before it reaches the view,
 * removing entries whose source is "sup" and whose status is "failure". Errors are shown as long
 * toasts. The balance call is made only while a view is attached.
 */
package com.bradedex.community.presenter.wallet;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.bean.wallet.BalanceBean;
import com.bradedex.community.bean.wallet.GoldLogBean;
import com.bradedex.community.http.main.HttpMethodsV5;
import com.bradedex.community.http.main.ProgressSubscriber;
import com.bradedex.community.http.main.SubscriberOnNextListener;
import com.bradedex.community.view.wallet.ICoinDetailView;

import java.util.List;
import java.util.Map;

/**
 * 金币记录
 **/
public class CoinDetailPresent extends BasePresenter<ICoinDetailView> {
    Context mContext;

    public CoinDetailPresent(Context mContext){
        this.mContext = mContext;
    }

    public void getGoldLog(Map<String, String> params){
        SubscriberOnNextListener<GoldLogBean> nextListener = new SubscriberOnNextListener<GoldLogBean>() {
            @Override
            public void onNext(GoldLogBean goldLog) {
                // Entries are removed in place while indexing forward, so i is decremented after
                // each removal to recheck the shifted element. For example, with [ok, sup-failure,
                // sup-failure, ok], removing index 1 moves the second failure to index 1, and i--
                // makes the loop check it again.
                if (goldLog.getList() != null){
                    List<GoldLogBean.ListBean> list = goldLog.getList();
                    for (int i = 0; i < list.size(); i++) {
                        GoldLogBean.ListBean listBean = list.get(i);
                        String source = listBean.getSource();
                        String status = listBean.getStatus();
                        // Both conditions must hold, so a failure from any other source stays in
                        // the list.
                        if (source.equals("sup") && status.equals("failure")){
                            list.remove(i);
                            i--;
                        }
                    }
                }

                // The view receives the same bean object that was filtered above.
                if (mView != null){
                    mView.onGoldLog(goldLog);
                }
            }

            @Override
            public void onError(String code, String errorMsg) {
                // This toast helper takes no context, unlike the one used in getUserGold.
                ToastUtils.showLong(errorMsg);
            }
        };
        HttpMethodsV5.getInstance().getGoldLog(new ProgressSubscriber<GoldLogBean>(nextListener, mContext), params, MyApplication.creatSign(params));
    }

    public void getUserGold(Map<String, String> params){
        // With no view attached, nothing is requested.
        if (mView != null) {
            SubscriberOnNextListener<BalanceBean> onNextListener = new SubscriberOnNextListener<BalanceBean>() {
                @Override
                public void onNext(BalanceBean balanceBean) {
                    if (mView != null) {
                        mView.onNextUserGold(balanceBean);
                    }
                }

                @Override
                public void onError(String code, String errorMsg) {
                    // This toast helper uses the stored context.
                    www.jinke.com.library.utils.commont.ToastUtils.showLong(mContext, errorMsg);
                }
            };
            HttpMethodsV5.getInstance().getUserGold(new ProgressSubscriber<BalanceBean>(onNextListener, mContext), params, MyApplication.creatSign(params));
        }
    }
}
