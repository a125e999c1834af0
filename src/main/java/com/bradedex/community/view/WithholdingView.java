package com.bradedex.community.view;

import com.bradedex.community.base.BaseView;
import com.bradedex.community.bean.ArrearsListBean;
import com.bradedex.community.bean.EmptyObjectBean;
import com.bradedex.community.bean.PayBean;
import com.bradedex.community.bean.PrepaidExpensesBean;
import com.bradedex.community.bean.WithholdingBean;
import com.bradedex.community.bean.wallet.BalanceBean;

/**
 * Screens that pay property fees (prepay, coin or ticket payment).
 */
public interface WithholdingView extends BaseView {

    void showMsg(String msg);

    /** A prepay order was created: the screen goes on to pay it. */
    void payResult(PayBean bean);

    void onPet(PayBean bean);

    /** Paid with coins or tickets. */
    void onPet(EmptyObjectBean bean);

    void onDoPay(PrepaidExpensesBean bean);

    void onUserGold(BalanceBean bean);

    void getSignStateNext(WithholdingBean bean);

    void finishActivity();

    /** The house's unpaid bills (WithholdingPresenter.getArrearsList). */
    void onArrearsList(ArrearsListBean bean);
}
