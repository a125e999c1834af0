/*
 * Loads the list of report types through the HttpMethodReport leveldata call and hands it to a
 * ReportTypeListener, or passes the error code and message on failure. The request takes no
 * parameters, so the only state used is the Context stored at construction for the
 * ReportProgressSubscriber.
 */
package com.bradedex.community.service.impl;

import android.content.Context;

import com.bradedex.community.bean.ReportTypeBean;
import com.bradedex.community.http.main.HttpMethodReport;
import com.bradedex.community.http.main.ReportProgressSubscriber;
import com.bradedex.community.http.main.SubscriberOnNextListener;
import com.bradedex.community.service.listener.ReportTypeListener;

import java.util.List;

public class ReportTypeImpl {

    private Context mContext;

    public ReportTypeImpl(Context context) {
        this.mContext = context;
    }

    public void getData(final ReportTypeListener listener) {
        SubscriberOnNextListener<List<ReportTypeBean>> onNextListener = new SubscriberOnNextListener<List<ReportTypeBean>>() {
            @Override
            public void onNext(List<ReportTypeBean> reportTypeBeans) {
                listener.onGetDataSuccess(reportTypeBeans);
            }

            @Override
            public void onError(String code, String msg) {
                listener.onErrorMsg(code, msg);
            }
        };
        // Each call to getData starts a new request; no result is kept here.
        HttpMethodReport.getInstance().leveldata(new ReportProgressSubscriber<>(onNextListener, mContext));
    }

}
