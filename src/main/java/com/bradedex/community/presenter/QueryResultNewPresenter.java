/*
 * Fetches the user's gold list from the server and hands it to the view. getGoldList builds a
 * listener, wraps it in a ProgressSubscriber bound to the stored context, and passes it to
 * HttpMethodsV5 with the request map and a signature that MyApplication.creatSign makes from that
 * map. Results and errors come back through the listener to mView.
 */
package com.bradedex.community.presenter;

import android.content.Context;

import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.bean.GoldResultBean;
import com.bradedex.community.http.main.HttpMethodsV5;
import com.bradedex.community.http.main.ProgressSubscriber;
import com.bradedex.community.http.main.SubscriberOnNextListener;
import com.bradedex.community.view.QueryResultNewView;

import java.util.List;
import java.util.Map;

public class QueryResultNewPresenter extends BasePresenter<QueryResultNewView> {

    private Context mContext;

    public QueryResultNewPresenter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * 我的金币列表
     *
     * @param map
     */
    public void getGoldList(Map<String, String> map) {
        // Both callbacks check mView first, so a response that arrives after mView is cleared is
        // dropped. The list is passed to the view's getTicketList without changes.
        SubscriberOnNextListener listener = new SubscriberOnNextListener<List<GoldResultBean>>() {
            @Override
            public void onNext(List<GoldResultBean> data) {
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

        // The signature is computed from this map at call time.
        HttpMethodsV5.getInstance().getGoldList(subscriber, map, MyApplication.creatSign(map));
    }
}
