/*
 * Declares a house-list lookup and getOnlineInvoice, both taking string maps and reporting to an
 * IOnlineInvoiceListener.
 */
package com.bradedex.community.service;

import com.bradedex.community.service.listener.IOnlineInvoiceListener;

import java.util.Map;

public interface IOnlineInvoiceBiz {

    void getHouseList(Map<String, String> params, IOnlineInvoiceListener listener);

    void getOnlineInvoice(Map<String, String> params, IOnlineInvoiceListener listener);

}
