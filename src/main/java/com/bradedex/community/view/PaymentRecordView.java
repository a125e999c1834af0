/*
 * Declares callbacks that deliver a PaymentRecordBean, a FeeListBean, or a text message through
 * separate methods.
 */
package com.bradedex.community.view;

import com.bradedex.community.bean.FeeListBean;
import com.bradedex.community.bean.PaymentRecordBean;

public interface PaymentRecordView {
    void onRecordList(PaymentRecordBean paymentRecordBean);
    void getFeeListNext(FeeListBean feeListBean);
    void showMsg(String msg);
}
