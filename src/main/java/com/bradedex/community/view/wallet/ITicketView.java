/*
 * Callbacks through which a view receives a balance, a gold log, and a new-project flag.
 */
package com.bradedex.community.view.wallet;

import com.bradedex.community.bean.wallet.BalanceBean;
import com.bradedex.community.bean.wallet.GoldLogBean;

public interface ITicketView {
    void onNextUserGold(BalanceBean item);

    void onGoldLog(GoldLogBean item);
    void isNewProject(boolean isNewProject);
}
