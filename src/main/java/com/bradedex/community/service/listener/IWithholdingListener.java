/*
 * Callback interface with six methods: four hand an implementer a result bean (payment, sign
 * state, balance, empty result), and two pass a code and message pair for failures.
 */
package com.bradedex.community.service.listener;

import com.bradedex.community.bean.EmptyObjectBean;
import com.bradedex.community.bean.PayBean;
import com.bradedex.community.bean.WithholdingBean;
import com.bradedex.community.bean.wallet.BalanceBean;

public interface IWithholdingListener {
    void onDoPayMent(PayBean result);
    void onError(String code, String msg);
    /**
     * Kept separate from onError, so an implementer can react to a failed payment differently.
     */
    void onPayFail(String code, String msg);
    void getSignStateNext(WithholdingBean bean);
    void onNextUserGold(BalanceBean bean);
    void onGoldPay(EmptyObjectBean bean);
}
