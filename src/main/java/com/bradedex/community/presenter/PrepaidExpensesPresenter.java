/*
 * Drives the prepayment screen. It fetches the prepay fee list, the arrears list and the house
 * state through PrepaidExpensesImpl, registering itself as the listener, and relays each result to
 * the view. Separately, addListener ties an amount input to one fee item by the input's view id.
 * Each edit then rewrites that item's money in the given list and pushes the whole list back to
 * the view through inPut. That list is changed in place, so it must be the one the screen shows.
 */
package com.bradedex.community.presenter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.bradedex.community.R;
import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.bean.ArrearsListBean;
import com.bradedex.community.bean.PrepaidExpensesBean;
import com.bradedex.community.service.IPrepaidExpensesBiz;
import com.bradedex.community.service.impl.PrepaidExpensesImpl;
import com.bradedex.community.service.listener.IPrepaidExpensesListener;
import com.bradedex.community.view.PrepaidExpensesView;

import java.util.List;
import java.util.Map;

/**
 * Prepaying property, parking-space and car fees: the fee items of a house, the amount typed
 * for each item, and the house-state check before paying.
 */
public class PrepaidExpensesPresenter extends BasePresenter<PrepaidExpensesView> implements IPrepaidExpensesListener {
    /**
     * Prepay ids compared against each item's getPrepayId in initValue; the input's view id picks
     * which one applies.
     */
    static final String PROPERTY = "c1178e0f-0257-4121-91bc-a63700a7572b";
    static final String STALL = "b31ec8f6-6677-4d40-91db-a63700a84bfb";
    static final String CAR = "caaf92f3-75ff-45b1-ac47-a63700c22e97";

    /**
     * Carries every request of this presenter, with the presenter itself as listener.
     */
    private IPrepaidExpensesBiz mBiz;

    public PrepaidExpensesPresenter(Context context) {
        mBiz = new PrepaidExpensesImpl(context);
    }

    public void getPrePayList(Map<String, String> map) {
        // Only this request shows the dialog first; the arrears and house-state requests do not.
        if (mView != null) mView.showDialog();
        mBiz.getPrePayList(map, this);
    }

    public void getArrearsList(Map<String, String> map) {
        mBiz.getArrearsList(map, this);
    }

    public void checkHouseState(Map<String, String> map) {
        mBiz.checkHouseState(map, this);
    }

    /**
     * The amount typed in a fee's input (property, parking space or car) becomes that item's money.
     */
    public void addListener(final EditText editText, final List<PrepaidExpensesBean.ListBean> list) {
        // Any input that is neither the stall field nor the car field falls back to the property
        // id. Example: an EditText with id car_ed_reset_money updates only items whose prepayId
        // equals CAR.
        final String prepayId = editText.getId() == R.id.stall_ed_reset_money ? STALL
                : editText.getId() == R.id.car_ed_reset_money ? CAR : PROPERTY;
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, so each keystroke rewrites the money and refreshes the
                // view. The text is trimmed, so "  12 " is stored as "12", and a cleared field
                // stores an empty string.
                initValue(prepayId, s.toString().trim(), list);
            }
        });
    }

    /**
     * Sets the money of the item with this prepayId and hands the list back to the screen.
     */
    public void initValue(String prepayId, String money, List<PrepaidExpensesBean.ListBean> list) {
        // With no list, nothing is changed and the view is not notified.
        if (list == null) return;
        for (PrepaidExpensesBean.ListBean bean : list) {
            // Every item with a matching id is set, not only the first one. prepayId must be
            // non-null here, which holds for the three constants that addListener passes.
            if (prepayId.equals(bean.getPrepayId())) bean.setMoney(money);
        }
        // The view receives the whole list even when no item matched.
        if (mView != null) mView.inPut(list);
    }

    @Override
    public void checkHouseStateNext(int state) {
        if (mView != null) mView.checkHouseStateNext(state);
    }

    @Override
    public void onArrearsList(ArrearsListBean arrearsListBean) {
        if (mView != null) mView.onArrearsList(arrearsListBean);
    }

    @Override
    public void onPrePayList(PrepaidExpensesBean prepaidExpensesBean) {
        if (mView != null) mView.onPrePayList(prepaidExpensesBean);
    }

    @Override
    public void onError(String mCode, String msg) {
        if (mView != null) mView.showMsg(msg);
    }
}
