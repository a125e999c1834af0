/*
 * Callbacks for prepaid fees, delivering the house state as an int, the arrears list, the
 * prepayment list, and errors.
 */
package com.bradedex.community.service.listener;

import com.bradedex.community.bean.ArrearsListBean;
import com.bradedex.community.bean.PrepaidExpensesBean;

/**
 * 预缴费用
 */

public interface IPrepaidExpensesListener {

    void checkHouseStateNext(int state);

    /**
     * 待缴费用
     */
    void onArrearsList(ArrearsListBean arrearsListBean);

    /**
     * 预缴费用
     */
    void onPrePayList(PrepaidExpensesBean prepaidExpensesBean);
    void onError(String mCode,String msg);
}
