/*
 * Declares three operations, each taking a string parameter map and reporting through an
 * IPrepaidExpensesListener; checkHouseState matches the one in IPendingPaymentBiz except for its
 * listener type.
 */
package com.bradedex.community.service;

import com.bradedex.community.service.listener.IPrepaidExpensesListener;

import java.util.Map;

public interface IPrepaidExpensesBiz {

    void getArrearsList(Map<String, String> params, IPrepaidExpensesListener listener);

    void getPrePayList(Map<String, String> params, IPrepaidExpensesListener listener);
void  checkHouseState(Map<String, String> params, IPrepaidExpensesListener listener);
}
