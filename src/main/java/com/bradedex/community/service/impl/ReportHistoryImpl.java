/*
 * Loads three kinds of data for history screens: the user's report list through HttpMethodReport,
 * kept post-its through HttpMethodsV5, and a community configuration through HttpMethods.
 * Report-list results go to a BaseModelCallBack; the other two go to an IPropertyHistoryListener.
 * getReportList builds its query from the logged-in user in MyApplication plus the type and page.
 * The other two send the caller's map with a signature created from that same map.
 */
package com.bradedex.community.service.impl;

import android.content.Context;

import com.bradedex.community.application.MyApplication;
import com.bradedex.community.bean.CommunityBean;
import com.bradedex.community.bean.PropertyBean;
import com.bradedex.community.bean.ReportBean;
import com.bradedex.community.http.main.HttpMethodReport;
import com.bradedex.community.http.main.HttpMethods;
import com.bradedex.community.http.main.HttpMethodsV5;
import com.bradedex.community.http.main.ProgressSubscriber;
import com.bradedex.community.http.main.ReportProgressSubscriber;
import com.bradedex.community.http.main.SubscriberOnNextListener;
import com.bradedex.community.service.IReportHistoryBiz;
import com.bradedex.community.service.listener.BaseModelCallBack;
import com.bradedex.community.service.listener.IPropertyHistoryListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReportHistoryImpl implements IReportHistoryBiz {

    private Context mContext;

    public ReportHistoryImpl(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void getReportList(int type, int page, final BaseModelCallBack baseModelCallBack) {
        SubscriberOnNextListener<List<ReportBean>> onNextListener = new SubscriberOnNextListener<List<ReportBean>>() {
            @Override
            public void onNext(List<ReportBean> beans) {
                baseModelCallBack.onSuccess(beans);
            }

            @Override
            public void onError(String code, String msg) {
                // Only the message is passed on; the error code is dropped here.
                baseModelCallBack.onFailure(msg);
            }
        };

        // uid and phone come from the logged-in user and are turned into text by string
        // concatenation.
        String uid = MyApplication.getBaseUserBean().getUid() + "";
        String phone = MyApplication.getBaseUserBean().getPhone() + "";

        // All values are sent as strings and the page size is fixed at "10", so page 3 with type 1
        // is sent as "3", "10", "1".
        HttpMethodReport.getInstance().queryReportList(new ReportProgressSubscriber<>(onNextListener, mContext),
                uid, page + "", "10", type+"", phone);
    }

    @Override
    public void getKeepPostItList(HashMap map, final IPropertyHistoryListener listener) {
        SubscriberOnNextListener<PropertyBean> onNextListener = new SubscriberOnNextListener<PropertyBean>() {
            @Override
            public void onNext(PropertyBean propertyBean) {
                listener.getKeepPostItListNext(propertyBean);
            }

            @Override
            public void onError(String code, String msg) {
                listener.onError(code, msg);
            }
        };

        // The raw HashMap is both sent and signed, in the same way as getConfig below.
        HttpMethodsV5.getInstance().getKeepPostItList(new ProgressSubscriber<>(onNextListener, mContext),
                map, MyApplication.creatSign(map));
    }

    public void getConfig(Map map, final IPropertyHistoryListener listener) {
        SubscriberOnNextListener<CommunityBean> onNextListener = new SubscriberOnNextListener<CommunityBean>() {
            @Override
            public void onNext(CommunityBean communityBean) {
                listener.getConfigNext(communityBean);
            }

            @Override
            public void onError(String code, String msg) {
                // Failure details are discarded; the listener only learns that loading the
                // configuration failed.
                listener.getConfigError();
            }
        };

        HttpMethods.getInstance().getConfig(new ProgressSubscriber<>(onNextListener, mContext),
                map, MyApplication.creatSign(map));
    }
}
