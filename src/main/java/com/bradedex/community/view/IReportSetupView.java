/*
 * Declares callbacks for an upload result as an int code and a message, a success with no data,
 * label lists and their failure given as a String code, a house list, messages, and loading hooks.
 */
package com.bradedex.community.view;

import com.bradedex.community.bean.ValueListBean;
import com.bradedex.community.bean.acachebean.HouseListBean;

import java.util.List;

public interface IReportSetupView {
    void showMsg(String message);
    /** 问题设置成功 */
    void onSuccess();
    void onUpReportResult(int code, String msg);
    void showLoading();
    void hindLoading();
    void onLabelListNext(List<ValueListBean> labelList);
    void onLabelListError(String code, String msg);
    void getHouseListNext(HouseListBean houseListBean);
}
