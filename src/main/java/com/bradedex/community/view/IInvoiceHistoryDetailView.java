/*
 * Delivers one invoice history record, or an error code and message.
 */
package com.bradedex.community.view;

import com.bradedex.community.bean.InvoiceHistoryDetailBean;

public interface IInvoiceHistoryDetailView {
    void getInvoiceDetail(InvoiceHistoryDetailBean detailBean);

    void onFailed(String code, String msg);
}
