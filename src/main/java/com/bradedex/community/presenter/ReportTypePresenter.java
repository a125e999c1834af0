/*
 * Supplies the report view with its list of report types. The list is either a fixed two-entry
 * list built locally or a list fetched through ReportTypeImpl, and fetch errors reach the view as
 * a message.
 */
package com.bradedex.community.presenter;

import android.content.Context;

import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.bean.ReportTypeBean;
import com.bradedex.community.service.impl.ReportTypeImpl;
import com.bradedex.community.service.listener.ReportTypeListener;
import com.bradedex.community.view.IReportTypeView;

import java.util.ArrayList;
import java.util.List;

public class ReportTypePresenter extends BasePresenter<IReportTypeView> {

    private ReportTypeImpl reportTypeImpl;
    private Context context;

    public ReportTypePresenter(Context context) {
        this.context = context;
        reportTypeImpl = new ReportTypeImpl(context);
    }

    public void initData(int whrer) {
        List<ReportTypeBean> dataList = new ArrayList<>();
        // A value of 0 gives two hard-coded entries, type id "2" first and "1" second, with no
        // request; every other value falls through to getData.
        if (whrer == 0) {
            ReportTypeBean bean = new ReportTypeBean();
            bean.setTypeId("2");
            bean.setLabelName("室内");
            ReportTypeBean bean1 = new ReportTypeBean();
            bean1.setTypeId("1");
            bean1.setLabelName("公区");
            dataList.add(bean);
            dataList.add(bean1);
            if (mView != null) {
                mView.getReportListNext(dataList);
            }
        } else {
            getData();
        }
    }

    public void getData() {
        // Both callbacks check mView first, because the view may have been detached before the
        // asynchronous result arrives.
        reportTypeImpl.getData(new ReportTypeListener() {
            @Override
            public void onGetDataSuccess(List<ReportTypeBean> dataList) {
                if (mView != null) {
                    mView.getReportListNext(dataList);
                }
            }

            @Override
            public void onErrorMsg(String tag, String errMsg) {
                if (mView != null) {
                    mView.showMsg(errMsg);
                }
            }
        });
    }
}
