/*
 * Declares five operations reporting to an IWithholdingListener; four take string parameter maps,
 * while getSignState takes a raw Map whose keys and values the compiler does not check.
 */
package com.bradedex.community.service;

import com.bradedex.community.service.listener.IWithholdingListener;

import java.util.Map;

public interface IWithholdingBiz {
    void getDoPay(Map<String, String> params, IWithholdingListener listener);

    void getDoPayment(Map<String, String> params, IWithholdingListener listener);

    void getGoldPay(Map<String, String> params, IWithholdingListener listener);
    void getSignState(Map params,IWithholdingListener listener);
    void getUserGold(Map<String, String> params, IWithholdingListener listener);
}
