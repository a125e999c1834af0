/*
 * Loads the ticket query result list and claims gold for the user, each with one HttpMethodsV5
 * call. Both methods follow the same path. A listener forwards to mView only when it is non-null,
 * a ProgressSubscriber wraps that listener with the stored context, and the request carries the
 * map plus a signature that MyApplication.creatSign makes from it.
 */
package com.bradedex.community.presenter;

import android.content.Context;

import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.bean.EmptyObjectBean;
import com.bradedex.community.bean.OldGetNewTicketBean;
import com.bradedex.community.http.main.HttpMethodsV5;
import com.bradedex.community.http.main.ProgressSubscriber;
import com.bradedex.community.http.main.SubscriberOnNextListener;
import com.bradedex.community.view.QueryResultView;

import java.util.List;
import java.util.Map;

public class QueryResultPresenter extends BasePresenter<QueryResultView> {

    private Context mContext;

    public QueryResultPresenter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * 查询结果列表接口
     *
     * @param map
     */
    public void getTicketList(Map<String, String> map) {
        // Success passes the list to the view unchanged, and errors forward both the code and the
        // message.
        SubscriberOnNextListener listener = new SubscriberOnNextListener<List<OldGetNewTicketBean>>() {
            @Override
            public void onNext(List<OldGetNewTicketBean> data) {
                if (mView != null) {
                    mView.getTicketList(data);
                }
            }

            @Override
            public void onError(String code, String message) {
                if (mView != null) {
                    mView.onError(code, message);
                }
            }
        };
        ProgressSubscriber subscriber = new ProgressSubscriber(listener, mContext);

        HttpMethodsV5.getInstance().getTicketList(subscriber, map, MyApplication.creatSign(map));
    }

    /**
     * 领取金币
     *
     * @param map
     */
    public void receive(Map<String, String> map) {
        // The response body is not read, so success only triggers receiveGold. On failure the view
        // gets the message alone, without the code.
        SubscriberOnNextListener listener = new SubscriberOnNextListener<EmptyObjectBean>() {
            @Override
            public void onNext(EmptyObjectBean bean) {
                if (mView != null) {
                    mView.receiveGold();
                }
            }

            @Override
            public void onError(String code, String message) {
                if (mView != null) {
                    mView.receiveGoldError(message);
                }
            }
        };
        ProgressSubscriber subscriber = new ProgressSubscriber(listener, mContext);

        // Signed the same way as getTicketList, from the map as it stands at this call.
        HttpMethodsV5.getInstance().receiveGold(subscriber, map, MyApplication.creatSign(map));
    }
}
