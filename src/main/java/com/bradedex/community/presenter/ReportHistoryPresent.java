/*
 * Loads one page of report history through ReportHistoryImpl and pushes it to ReportHistoryView.
 * Results arrive in an anonymous BaseModelCallBack. Success forwards the list, failure shows the
 * message, and both are dropped when mView is null.
 */
package com.bradedex.community.presenter;

import android.content.Context;

import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.bean.ReportBean;
import com.bradedex.community.service.impl.ReportHistoryImpl;
import com.bradedex.community.service.listener.BaseModelCallBack;
import com.bradedex.community.view.ReportHistoryView;

import java.util.List;

public class ReportHistoryPresent extends BasePresenter<ReportHistoryView> {


    private Context mContext;
    /**
     * Built once in the constructor from the stored context.
     */
    ReportHistoryImpl propertyHistory;
    public ReportHistoryPresent(Context context) {

        this.mContext=context;
        propertyHistory=new ReportHistoryImpl(this.mContext);
    }

    public void getReportList(int page,int pageSize){
        // page and pageSize go to the model unchanged, with no checking here.
        propertyHistory.getReportList(page,  pageSize, new BaseModelCallBack<List<ReportBean>>() {
            @Override
            public void onSuccess(List<ReportBean> list) {
                if (mView != null) {
                    mView.getKeepPostItListNext(list);
                }
            }

            @Override
            public void onFailure(String message) {
                if (mView != null) {
                    mView.showMsg(message);
                }
            }

            // Left empty, so no loading indicator is cleared here.
            @Override
            public void onFinish() {

            }
        });

    }


}
