/*
 * Declares getArrearsList and checkHouseState, both taking string maps and reporting through the
 * same IPendingPaymentListener.
 */
package com.bradedex.community.service;

import com.bradedex.community.service.listener.IPendingPaymentListener;

import java.util.Map;

public interface IPendingPaymentBiz {

    void getArrearsList(Map<String, String> params, IPendingPaymentListener listener);
    void checkHouseState(Map<String,String> params,IPendingPaymentListener listener);
}
