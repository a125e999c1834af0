/*
 * Declares two callbacks: one delivers a BalanceBean, the other takes two error strings.
 */
package com.bradedex.community.view;

import com.bradedex.community.bean.wallet.BalanceBean;

public interface IMyCenterView {
    /**  更新用户金币数量 */
    void onNextUserGold(BalanceBean data);

    void onError(String s, String errorMsg);

}
