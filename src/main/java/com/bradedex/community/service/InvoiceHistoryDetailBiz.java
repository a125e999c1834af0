/*
 * Declares one lookup that reports straight to an IInvoiceHistoryDetailView rather than through a
 * listener.
 */
package com.bradedex.community.service;

import com.bradedex.community.view.IInvoiceHistoryDetailView;

import java.util.Map;

public interface InvoiceHistoryDetailBiz {
    void getInvoiceDetail(Map<String,String> params,IInvoiceHistoryDetailView iInvoiceHistoryDetailView);
}
