/*
 * Declares three detail lookups taking string maps; getPaymentVehicleDetail reports through a
 * PaymentDetailsListener, while the other two use the generic OnRequestListener callback.
 */
package com.bradedex.community.service;

import com.bradedex.community.http.main.OnRequestListener;
import com.bradedex.community.service.listener.PaymentDetailsListener;

import java.util.Map;

public interface IPaymentDetailsBiz {

    void getPaymentVehicleDetail(Map<String, String> params, PaymentDetailsListener listener);
    void getPrePayDetail(Map<String, String> params, OnRequestListener listener);
    void getPaymentRecordDetail(Map<String, String> params, OnRequestListener listener);

}
