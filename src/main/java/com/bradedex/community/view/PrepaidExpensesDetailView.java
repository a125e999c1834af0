/*
 * Declares callbacks that deliver a PrepaidExpensesDetailBean, or an error given as code and
 * message strings.
 */
package com.bradedex.community.view;

import com.bradedex.community.bean.PrepaidExpensesDetailBean;

public interface PrepaidExpensesDetailView {
    void onError(String code,String msg);
    void getPrepaidExpensesListData(PrepaidExpensesDetailBean prepaidExpensesDetailBean);
}
