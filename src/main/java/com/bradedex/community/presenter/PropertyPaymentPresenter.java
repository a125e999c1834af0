/*
 * Fetches a house's arrears list through PrepaidExpensesImpl and relays the list or an error
 * message to the view. It reuses the prepaid-expenses listener interface, so the house-state and
 * prepay-list callbacks exist here but do nothing.
 */
package com.bradedex.community.presenter;

import android.content.Context;

import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.bean.ArrearsListBean;
import com.bradedex.community.bean.PrepaidExpensesBean;
import com.bradedex.community.service.IPrepaidExpensesBiz;
import com.bradedex.community.service.impl.PrepaidExpensesImpl;
import com.bradedex.community.service.listener.IPrepaidExpensesListener;
import com.bradedex.community.view.PropertyPaymentView;

import java.util.Map;

/**
 * 物业缴费：房屋的欠费列表。
 */
public class PropertyPaymentPresenter extends BasePresenter<PropertyPaymentView> implements IPrepaidExpensesListener {

    /**
     * Shares its implementation with the prepayment screen; only getArrearsList is called on it.
     */
    private IPrepaidExpensesBiz mBiz;

    public PropertyPaymentPresenter(Context context) {
        mBiz = new PrepaidExpensesImpl(context);
    }

    public void getArrearsList(Map<String, String> map) {
        mBiz.getArrearsList(map, this);
    }

    @Override
    public void onArrearsList(ArrearsListBean arrearsListBean) {
        if (mView != null) mView.onArrearsList(arrearsListBean);
    }

    @Override
    public void onError(String mCode, String msg) {
        // This view reports errors through showMessage, not showMsg.
        if (mView != null) mView.showMessage(msg);
    }

    @Override
    public void checkHouseStateNext(int state) {
    }

    @Override
    public void onPrePayList(PrepaidExpensesBean prepaidExpensesBean) {
    }
}
