/*
 * Declares two string callbacks: one for a payment result and one for a message.
 */
package com.bradedex.community.view;

public interface PaymentResultView {
    void payResult(String msg);
    void showMsg(String msg);
}
