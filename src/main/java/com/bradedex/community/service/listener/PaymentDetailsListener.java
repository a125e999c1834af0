/*
 * Delivers a vehicle payment detail bean, or an error described by a code and an error string.
 */
package com.bradedex.community.service.listener;

import com.bradedex.community.bean.PaymentVehicleDetailsBean;

public interface PaymentDetailsListener {
    void getVehicleDetailNext(PaymentVehicleDetailsBean bean);
    void getVehicleDetailError(String code,String error);
}
