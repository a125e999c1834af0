/*
 * Declares callbacks that deliver a list of InvoiceHistoryListBean, or a failure given as code and
 * message strings.
 */
package com.bradedex.community.view;

import com.bradedex.community.bean.InvoiceHistoryListBean;

import java.util.List;

public interface InvoiceHistoryListView {
    void getInvoiceHistory(List<InvoiceHistoryListBean> invoiceHistoryListBeans);
    void onFailed(String code,String msg);
}
