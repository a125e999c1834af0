/*
 * Extends BaseView with callbacks for report detail together with its file list, a detail error
 * that carries only a code, upload success and failure, and text messages.
 */
package com.bradedex.community.view;

import com.bradedex.community.base.BaseView;
import com.bradedex.community.bean.ReportDetailBean;
import com.bradedex.community.bean.ReportFilesBean;

import java.util.List;

public interface NewReportDetailsView extends BaseView {
    void onGetDetailSuccess(ReportDetailBean reportDetailBean, List<ReportFilesBean> reportFilesBeanList);

    void onGetDetailError(String code);

    void uploadDataSuccess();
    void uploadDataError();
    void showMsg(String msg);
}
