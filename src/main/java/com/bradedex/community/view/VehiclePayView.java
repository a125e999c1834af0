/*
 * Extends BaseView with callbacks for a PayBean payment, a pay result that is also a PayBean, and
 * text messages.
 */
package com.bradedex.community.view;

import com.bradedex.community.base.BaseView;
import com.bradedex.community.bean.PayBean;

public interface VehiclePayView extends BaseView {
    void getPaymentOnNext(PayBean payBean);

    void payResult(PayBean payBean);

    void showMsg(String message);
}
