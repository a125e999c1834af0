/*
 * Declares one list lookup taking a string parameter map and reporting through an
 * IInvoiceHistoryListener.
 */
package com.bradedex.community.service;

import com.bradedex.community.service.listener.IInvoiceHistoryListener;

import java.util.Map;

public interface IInvoiceHistoryBiz {

    void getInvoiceHistoryListData(Map<String, String> params, IInvoiceHistoryListener listener);

}
