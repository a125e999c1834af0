/*
 * Declares callbacks for an arrears list, an int house state, withholding info and unsigning (both
 * with a WithholdingBean), a top-layout message, a dialog hook, and messages.
 */
package com.bradedex.community.view;

import com.bradedex.community.bean.ArrearsListBean;
import com.bradedex.community.bean.WithholdingBean;

public interface PendingPaymentView {
    void showMsg(String msg);
    void onArrearsList(ArrearsListBean arrearsListBean);
    void showTopLayout(String msg);
    void showDialog();
    void checkHouseStateNext(int s);
    void onWithholdingInfo(WithholdingBean withholdingBean);
    void onUnSign(WithholdingBean withholdingBean);
}
