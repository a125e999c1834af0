/*
 * Receives the invoice history as a list of InvoiceHistoryBean, or an error as two strings.
 */
package com.bradedex.community.service.listener;

import com.bradedex.community.bean.InvoiceHistoryBean;

import java.util.List;

/**
 * 发票记录
 *
 */
public interface IInvoiceHistoryListener {

    void onSuccess(List<InvoiceHistoryBean> invoiceHistoryBeans);

    void onErrorMsg(String s, String s1);
}
