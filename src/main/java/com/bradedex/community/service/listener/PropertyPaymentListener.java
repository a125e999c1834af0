/*
 * Receives an arrears list bean or a house list bean on success, and one error callback with a
 * code and message handles failures.
 */
package com.bradedex.community.service.listener;

import com.bradedex.community.bean.ArrearsListBean;
import com.bradedex.community.bean.acachebean.HouseListBean;

public interface PropertyPaymentListener {
    void onErrorMsg(String errorCode, String msg);

    void onArrearsList(ArrearsListBean arrearsListBean);

    void getHouseListNext(HouseListBean houseListBean);
}
