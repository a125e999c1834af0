/*
 * Declares callbacks for a discount lookup and its own error, a discount computation, an int house
 * state, and a general error. Each error comes as a code and a message.
 */
package com.bradedex.community.view;

import com.bradedex.community.bean.ComputDiscountBean;
import com.bradedex.community.bean.PrepaidDiscountBean;

public interface PrepaidExpensesSelectView {
    void onError(String code, String msg);
    void getDiscount(PrepaidDiscountBean prepaidDiscountBean);
    void getDiscountError(String code, String msg);
    void computDiscount(ComputDiscountBean computDiscountBean);
    void checkHouseState(int s);
}
