/*
 * Declares separate callbacks that deliver a PaymentDetailsBean, a PaymentVehicleDetailsBean, or a
 * text message.
 */
package com.bradedex.community.view;

import com.bradedex.community.bean.PaymentDetailsBean;
import com.bradedex.community.bean.PaymentVehicleDetailsBean;

public interface PaymentDetailsView {
    void showMsg(String msg);
    void onSuccess(PaymentDetailsBean paymentDetailsBeans);
    void getVehicleDetailNext(PaymentVehicleDetailsBean vehicleDetailsBeans);
}
