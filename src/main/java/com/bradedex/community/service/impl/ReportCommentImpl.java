/*
 * Posts a user's comment on a post-it and loads the selectable comment labels, both through the
 * HttpMethodReport client with ReportProgressSubscriber. Identity data for the comment is read
 * from the logged-in user held by MyApplication, not taken from the caller. Results go to a
 * ReportCommentListener: label loading has its own error callback, while comment errors use the
 * general onError.
 */
package com.bradedex.community.service.impl;

import android.content.Context;

import com.bradedex.community.application.MyApplication;
import com.bradedex.community.bean.LabelBean;
import com.bradedex.community.http.main.HttpMethodReport;
import com.bradedex.community.http.main.ReportProgressSubscriber;
import com.bradedex.community.http.main.SubscriberOnNextListener;
import com.bradedex.community.service.ReportCommentBiz;
import com.bradedex.community.service.listener.ReportCommentListener;

import java.util.List;

public class ReportCommentImpl implements ReportCommentBiz {

    private Context mContext;

    public ReportCommentImpl(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void addPostItComments(String commentTag, String commendValue, String content, String postItId,
                                  String labelIds, final ReportCommentListener listener) {
        // The server's String reply is ignored; success is signalled to the listener with no
        // payload.
        SubscriberOnNextListener<String> subscriberOnNextListener = new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                listener.addPostItCommentsNext();
            }

            @Override
            public void onError(String code, String msg) {
                listener.onError(code, msg);
            }
        };

        // Concatenating with an empty string turns uid and phone into text whatever their type,
        // and a null reference would become the text null. The name is checked explicitly, so a
        // null name becomes an empty string instead.
        String uid = MyApplication.getBaseUserBean().getUid() + "";
        String userName = MyApplication.getBaseUserBean().getName() == null ? "" : MyApplication.getBaseUserBean().getName();
        String phone = MyApplication.getBaseUserBean().getPhone() + "";

        // Arguments are passed in the order uid, commendValue, postItId, labelIds, content,
        // userName, phone, which differs from this method's own parameter order.
        HttpMethodReport.getInstance().comment(new ReportProgressSubscriber<String>(subscriberOnNextListener, mContext),
                uid, commendValue, postItId, labelIds, content, userName, phone);
    }

    @Override
    public void getLabelsData(final ReportCommentListener listener) {
        SubscriberOnNextListener<List<LabelBean>> subscriberOnNextListener = new SubscriberOnNextListener<List<LabelBean>>() {
            @Override
            public void onNext(List<LabelBean> labelBeans) {
                listener.getLabelDataNext(labelBeans);
            }

            @Override
            public void onError(String code, String msg) {
                listener.onGetLabelDataError(code, msg);
            }
        };

        HttpMethodReport.getInstance().getLabelsData(new ReportProgressSubscriber
                <List<LabelBean>>(subscriberOnNextListener, mContext));
    }
}
