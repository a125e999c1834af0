/*
 * Delivers a room list result. A non-null RoomListInfo gives its list to the callback and its
 * topics to TopicManager, while a null result or an error reaches onFailure, the null case with
 * code 1009.
 */
package com.jalnelix.sdk.core;

import com.jalnelix.sdk.TopicManager;
import com.jalnelix.sdk.core.exception.CustomerThrowable;
import com.jalnelix.sdk.model.RoomListInfo;

class RoomListSubscriber extends JalnelixApiManagerImpl.BaseSubscriber {
    final JalnelixApiManagerImpl outer;
    final JalnelixAPICallBack callback;

    RoomListSubscriber(JalnelixApiManagerImpl manager, JalnelixAPICallBack apiCallBack) {
        manager.super();
        this.outer = manager;
        this.callback = apiCallBack;
    }

    @Override
    public void onNext(Object item) {
        onSuccess((RoomListInfo) item);
    }

    @Override
    public void onCustomerError(CustomerThrowable throwable) {
        this.callback.onFailure(throwable);
    }

    public void onSuccess(RoomListInfo info) {
        if (info != null) {
            this.callback.onResponse(info.getList());
            // Topics are stored after the callback returns, so a callback that reads TopicManager
            // synchronously still sees the previous topics.
            TopicManager.getInstance().setTopics(info.getTopic());
        } else {
            this.callback.onFailure(new CustomerThrowable(1009, "\u672a\u77e5\u9519\u8bef"));
        }
    }
}
