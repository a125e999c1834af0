/*
 * Fetches one reported matter's details and uploads data for it through NewReportDetailsImpl,
 * turning its BaseModelCallBack results into NewReportDetailsView calls. Each request shows
 * loading first, and returns without doing anything when the view or the implementation is
 * missing. Callbacks check the view again because it may have been detached by the time they run.
 * onFinish is empty in both requests.
 */
package com.bradedex.community.presenter;

import android.content.Context;

import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.bean.ReportDetailBean;
import com.bradedex.community.bean.ReportFilesBean;
import com.bradedex.community.service.impl.NewReportDetailsImpl;
import com.bradedex.community.service.listener.BaseModelCallBack;
import com.bradedex.community.view.NewReportDetailsView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewReportDetailsPresenter extends BasePresenter<NewReportDetailsView> {
    private NewReportDetailsImpl mImpl;
    private Context mContext;

    public NewReportDetailsPresenter(Context mContext) {
        this.mContext = mContext;
        this.mImpl = new NewReportDetailsImpl(mContext);
    }

    /**
     * 根据事项ID 请求事项详情
     */
    public void getReportDetail(String matterId) {
        if (mView == null || mImpl == null) {
            return;
        }
        mView.showLoading();
        mImpl.getReportDetail(matterId, new BaseModelCallBack<ReportDetailBean>() {
            @Override
            public void onSuccess(ReportDetailBean result) {
                if (mView != null) {
                    mView.hideLoading();
                    // The file list is copied into a new list, or left null when the result has no
                    // files. For example, a result with two files gives a two-item list, while an
                    // empty or null list gives null rather than an empty list.
                    List<ReportFilesBean> reportFilesBeans = null;
                    if (result.getReportFileList() != null && result.getReportFileList().size() > 0) {
                        reportFilesBeans = new ArrayList<>();
                        for (ReportFilesBean bean : result.getReportFileList()) {
                            reportFilesBeans.add(bean);
                        }
                    }
                    mView.onGetDetailSuccess(result, reportFilesBeans);
                }
            }

            @Override
            public void onFailure(String error) {
                if (mView != null) {
                    mView.hideLoading();
                    // Failures show a fixed message; the error text from the implementation is not
                    // shown.
                    mView.onGetDetailError("请求错误");
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 上传事项数据
     */
    public void uploadData(String data, String reportId, String bzAppSeq) {
        if (mView == null || mImpl == null) {
            return;
        }
        mView.showLoading();
        // The matter id goes under "matterId", the user id as a string under "userId", and
        // bzAppSeq under "versionNumber". The user bean must exist because its uid is read
        // unchecked, and the data string is sent separately from this map.
        Map<String, String> requestMap = new HashMap<String, String>();
        requestMap.put("matterId", reportId);
        requestMap.put("userId", MyApplication.getBaseUserBean().getUid() + "");
        requestMap.put("versionNumber", bzAppSeq);
        mImpl.uploadData(data, requestMap, new BaseModelCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                if (mView != null) {
                    mView.uploadDataSuccess();
                }
            }

            @Override
            public void onFailure(String error) {
                // Unlike the detail request, an upload failure shows the implementation's own
                // error text.
                if (mView != null) {
                    mView.hideLoading();
                    mView.showMsg(error);
                }
            }

            @Override
            public void onFinish() {
            }
        });
    }
}
