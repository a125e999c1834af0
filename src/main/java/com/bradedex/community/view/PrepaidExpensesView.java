/*
 * Declares callbacks for a prepaid list, its ListBean entries through inPut, an arrears list, an
 * int house state, a dialog hook, and messages.
 */
package com.bradedex.community.view;

import com.bradedex.community.bean.ArrearsListBean;
import com.bradedex.community.bean.PrepaidExpensesBean;

import java.util.List;

public interface PrepaidExpensesView {
    void showMsg(String msg);
    void onPrePayList(PrepaidExpensesBean prepaidExpensesBean);
    void showDialog();
    void inPut(List<PrepaidExpensesBean.ListBean> listBeans);
    void onArrearsList(ArrearsListBean arrearsListBean);
    void checkHouseStateNext(int s);
}
