/*
 * Wraps report requests on HttpMethodReport and turns their results into BaseModelCallBack calls.
 * getReportDetail fetches step details for a ticket id, and uploadData sends one file together
 * with a string map. Unlike the V5 services, these requests carry no sign argument and go through
 * ReportProgressSubscriber.
 */
package com.bradedex.community.service.impl;

import android.content.Context;

import com.bradedex.community.bean.ReportDetailBean;
import com.bradedex.community.http.main.HttpMethodReport;
import com.bradedex.community.http.main.ReportProgressSubscriber;
import com.bradedex.community.http.main.SubscriberOnNextListener;
import com.bradedex.community.service.listener.BaseModelCallBack;

import java.io.File;
import java.util.Map;

public class NewReportDetailsImpl {
    private Context mContext;
    public NewReportDetailsImpl(Context context)
    {
        mContext = context;
    }

    public void getReportDetail(String ticketId, final BaseModelCallBack baseModelCallBack)
    {
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<ReportDetailBean>() {
            @Override
            public void onNext(ReportDetailBean reportDetailBean) {
                baseModelCallBack.onSuccess(reportDetailBean);
            }

            @Override
            public void onError(String code, String msg) {
                // The server's code and message are dropped here, so the callback gets the same
                // fixed text whatever failed.
                baseModelCallBack.onFailure("服务器错误,提交工单失败");
            }
        };
        HttpMethodReport.getInstance().getRoportStepDetail(new ReportProgressSubscriber(subscriberOnNextListener, mContext), ticketId);
    }

    public void getProgress(String reportProgressParams, BaseModelCallBack baseModelCallBack)
    {
    }

    public void uploadData(String filePath, Map<String, String> map, final BaseModelCallBack baseModelCallBack)
    {
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String result) {
                baseModelCallBack.onSuccess(result);
            }

            @Override
            public void onError(String code, String msg) {
                    baseModelCallBack.onFailure(msg);
            }
        };
        // filePath is wrapped in a File as given and sent together with the map. On failure only
        // the message, not the code, reaches onFailure.
        HttpMethodReport.getInstance().upFileSignature(new ReportProgressSubscriber(subscriberOnNextListener, mContext),
                new File(filePath), map);
    }
}
