/*
 * Callbacks through which a screen receives a balance result and a gold log result, one method
 * each.
 */
package com.bradedex.community.view.wallet;

import com.bradedex.community.bean.wallet.BalanceBean;
import com.bradedex.community.bean.wallet.GoldLogBean;

public interface ICoinDetailView {
    void onNextUserGold(BalanceBean balance);
    void onGoldLog(GoldLogBean gold);
}
