/*
 * Declares callbacks that deliver a list of ReportTypeBean, a text message, and hooks to show and
 * hide loading.
 */
package com.bradedex.community.view;

import com.bradedex.community.bean.ReportTypeBean;

import java.util.List;

public interface IReportTypeView {
    void showMsg(String msg);
    void getReportListNext(List<ReportTypeBean> propertyListBeans);
    void showLoading();
    void hindLoading();
}
