/*
 * Declares one lookup that hands its result directly to an InvoiceHistoryListView.
 */
package com.bradedex.community.service;

import com.bradedex.community.view.InvoiceHistoryListView;

import java.util.Map;

public interface InvoiceHistoryListBiz {
    void getInvoiceHistory(Map<String,String> params,InvoiceHistoryListView invoiceHistoryListView);
}
