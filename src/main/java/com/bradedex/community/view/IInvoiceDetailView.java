/*
 * Callbacks for an invoice order: submission success, fee details as an InvoiceMoneyBean, and
 * separate code-and-message errors for each.
 */
package com.bradedex.community.view;

import com.bradedex.community.bean.InvoiceMoneyBean;

public interface IInvoiceDetailView {
    //创建订单成功
    void onSubmitBack();

    //金额fee
    void getInvoiceMoneyDetail(InvoiceMoneyBean moneyBean);

    void onError(String code, String failed);

    //获取缴费异常
    void getMoneyDetailError(String code, String msg);

}
