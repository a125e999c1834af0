/*
 * Requests a prepaid balance list through the HttpMethodsV5 singleton. It forwards either the
 * PrepaidExpensesDetailBean or the error code and message to the attached
 * PrepaidExpensesDetailView. The caller builds the whole parameter map, and this presenter adds
 * only a sign value computed from that map by MyApplication.creatSign.
 */
package com.bradedex.community.presenter;

import android.content.Context;

import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.bean.PrepaidExpensesDetailBean;
import com.bradedex.community.http.main.HttpMethodsV5;
import com.bradedex.community.http.main.ProgressSubscriber;
import com.bradedex.community.http.main.SubscriberOnNextListener;
import com.bradedex.community.view.PrepaidExpensesDetailView;

import java.util.Map;

public class PrepaidExpensesDetailPresenter extends BasePresenter<PrepaidExpensesDetailView> {
    /**
     * Used to build the ProgressSubscriber that wraps each request's listener.
     */
    Context context;

    public PrepaidExpensesDetailPresenter(Context context) {
        this.context = context;
    }

    public void getPrepaidExpensesListData(Map<String, String> params) {
        SubscriberOnNextListener<PrepaidExpensesDetailBean> mSubscriberOnNextListener = new SubscriberOnNextListener<PrepaidExpensesDetailBean>() {
            public void onNext(PrepaidExpensesDetailBean pData) {
                if (mView != null) {
                    mView.getPrepaidExpensesListData(pData);
                }
            }

            public void onError(String errCode, String errMsg) {
                if (mView != null) {
                    mView.onError(errCode, errMsg);
                }
            }
        };

        // The sign is computed from params at call time, so the map must be complete before this
        // call; entries added later would not be covered by it.
        HttpMethodsV5.getInstance().getPrePayBalanceList(new ProgressSubscriber<>(mSubscriberOnNextListener, context), params, MyApplication.creatSign(params));
    }
}
