/*
 * Receives a PayBean on success, or an error code and message.
 */
package com.bradedex.community.service.listener;

import com.bradedex.community.bean.PayBean;

public interface VehiclePayListener {
    void getPaymentNext(PayBean bean);
    void onError(String errorCode, String msg);
}
