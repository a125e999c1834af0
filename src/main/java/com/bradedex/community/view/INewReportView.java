/*
 * Declares callbacks for a report form. They cover the upload result as an int code and a message,
 * the house list, the report type list, the label list and its failure, and four selection methods
 * that each take one ReportTypeBean.
 */
package com.bradedex.community.view;

import com.bradedex.community.bean.ReportTypeBean;
import com.bradedex.community.bean.ValueListBean;
import com.bradedex.community.bean.acachebean.HouseListBean;

import java.util.List;

/**
 * 报事视图
 */
public interface INewReportView {
    void showMsg(String msg);
    /**  上传报事报修后回调 */
    void onUpReportResult(int code, String msg);

    void getHouseListNext(HouseListBean houseListBean);
    void showLoading();
    void hindLoading();
    void onGetTypeDataSuccess(List<ReportTypeBean> reportTypeBeans);
    /**  获取标签成功 */
    void onLabelListNext(List<ValueListBean> labelList);

    /**
     * Unlike onUpReportResult, this callback receives its error code as a String, not an int.
     */
    void onLabelListError(String code, String msg);
    void onSuccess();

    /**
     * This method, onSelectBack, onSelectSign and onSelectPosition all take a ReportTypeBean, so
     * only the method called tells them apart.
     */
    void onSelectType(ReportTypeBean reportTypeBean);

    void onSelectBack(ReportTypeBean reportTypeBean);

    void onSelectSign(ReportTypeBean reportTypeBean);

    void onSelectPosition(ReportTypeBean reportTypeBean);

}
