/*
 * Manual back-payment screen callbacks: loading state, messages, order submission with its
 * uploaded files, project and payment method lists, and payment results. Payment errors come in
 * two forms, one with only a message and one with an error number too.
 */
package com.bradedex.community.view;

import com.bradedex.community.bean.CustomBetaltOrderResponse;
import com.bradedex.community.bean.ParameterBean;
import com.bradedex.community.bean.ReportFilesBean;
import com.bradedex.community.bean.ReportPayMethodBean;

import java.util.List;

/**
 * 人工补缴页面
 */
public interface IReportPaidView {

    void showLoading();

    void hindLoading();

    void showMsg(String msg);

    void onSuccess(CustomBetaltOrderResponse response,List<ReportFilesBean> imgList);

    void onError();;

    /**
     * Gives the project names together with the payment method to use for them.
     */
    void getProjectList(List<String> projectList, ReportPayMethodBean payBean);

    void getPayMethodNext(List<ReportPayMethodBean> list);

    void getPaySuccess(ParameterBean pay,String orderId);

    void getPayError(String msg);

    /**
     * Carries an error number beside the message, unlike getPayError.
     */
    void getPayMethodError(String errNo,String msg);
}
