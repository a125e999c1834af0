/*
 * Screen contract extending IBaseView that receives a balance result and an arrears list, one
 * callback each.
 */
package com.bradedex.community.view.wallet;

import com.bradedex.community.bean.ArrearsListBean;
import com.bradedex.community.bean.wallet.BalanceBean;
import com.bradedex.smart.community.base.IBaseView;

public interface IGoldView extends IBaseView {
    void onNextUserGold(BalanceBean balance);
    void onArrearsList(ArrearsListBean arrearsList);
}
