package com.bradedex.community.ui.activity.newreport.PayUtils;

/**
 * Result of a pay started through AliPayUtils or WeChatPayUtils.
 */
public interface PayInterface {
    void paySuccess(String pay_method);

    void payError();

    void payCancel();
}
