/*
 * Requests one page of system messages and marks a single message read. Each request sends a
 * signed map carrying the access token through HttpMethods, wrapped in a ProgressSubscriber. Page
 * results and their errors go to the view; marking a message read reports only success.
 */
package com.bradedex.community.presenter;

import android.content.Context;

import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.bean.EmptyObjectBean;
import com.bradedex.community.bean.MsgBean;
import com.bradedex.community.http.main.HttpMethods;
import com.bradedex.community.http.main.ProgressSubscriber;
import com.bradedex.community.http.main.SubscriberOnNextListener;
import com.bradedex.community.view.MsgCenterView;

import java.util.HashMap;
import java.util.Map;

/**
 * 系统消息：分页获取消息，标记已读
 */
public class MsgCenterPresenter extends BasePresenter<MsgCenterView> {
    private Context mContext;

    public MsgCenterPresenter(Context context) {
        this.mContext = context;
    }

    public void getMsg(int page) {
        Map<String, String> map = new HashMap<>();
        map.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());
        // The page number is sent as given, with the page size fixed at 10 rows per request.
        map.put("page", String.valueOf(page));
        map.put("rows", "10");
        SubscriberOnNextListener<MsgBean> listener = new SubscriberOnNextListener<MsgBean>() {
            @Override
            public void onNext(MsgBean msgBean) {
                if (mView != null) mView.getMsgNext(msgBean);
            }

            @Override
            public void onError(String code, String msg) {
                // A failed page hands only the message to getMsgError; the code is dropped.
                if (mView != null) mView.getMsgError(msg);
            }
        };
        HttpMethods.getInstance().getMsg(new ProgressSubscriber<>(listener, mContext), map, MyApplication.creatSign(map));
    }

    public void upDateMsg(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());
        map.put("id", id);
        SubscriberOnNextListener<EmptyObjectBean> listener = new SubscriberOnNextListener<EmptyObjectBean>() {
            @Override
            public void onNext(EmptyObjectBean bean) {
                // The reply bean is not passed on; upDateMsgNext only signals that the server
                // accepted the id.
                if (mView != null) mView.upDateMsgNext();
            }

            // Failure to mark a message read is silent: the view gets no call and no message.
            @Override
            public void onError(String code, String msg) {
            }
        };
        HttpMethods.getInstance().upDateMsg(new ProgressSubscriber<>(listener, mContext), map, MyApplication.creatSign(map));
    }
}
