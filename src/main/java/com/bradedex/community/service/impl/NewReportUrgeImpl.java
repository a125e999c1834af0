/*
 * Submits an urge request for a report. The string map goes unsigned to
 * HttpMethodReport.submitUrge, and the server's string reply, or its error code and message, is
 * passed straight to the ReportUrgeListener.
 */
package com.bradedex.community.service.impl;

import android.content.Context;

import com.bradedex.community.http.main.HttpMethodReport;
import com.bradedex.community.http.main.ReportProgressSubscriber;
import com.bradedex.community.http.main.SubscriberOnNextListener;
import com.bradedex.community.service.listener.ReportUrgeListener;

import java.util.Map;

public class NewReportUrgeImpl {
    private Context mContext;
    public NewReportUrgeImpl(Context context)
    {
        mContext = context;
    }

    public void submitUrge(Map<String, String> map, final ReportUrgeListener listener)
    {
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                listener.onSubmitSuccess(s);
            }

            @Override
            public void onError(String code, String msg) {
                listener.onSubmitError(code, msg);
            }
        };
        // Unlike the V5 services, no sign is computed from the map before it is sent.
        HttpMethodReport.getInstance().submitUrge(new ReportProgressSubscriber(subscriberOnNextListener, mContext), map);
    }
}
