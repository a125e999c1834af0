/*
 * Extends BaseView with callbacks for an arrears list, a house list, and messages. Its message
 * method is named showMessage, not showMsg.
 */
package com.bradedex.community.view;

import com.bradedex.community.base.BaseView;
import com.bradedex.community.bean.ArrearsListBean;
import com.bradedex.community.bean.acachebean.HouseListBean;

/**
 * 物业缴费
 */
public interface PropertyPaymentView extends  BaseView{
    void onArrearsList(ArrearsListBean arrearsListBean);
    void showMessage(String msg);
    void getHouseListNext(HouseListBean houseListBean);
}
