/*
 * Handles paying house fees. The arrears list is requested directly through HttpMethodsV5, while
 * balance, prepay order, coin/ticket payment and sign state go through WithholdingImpl with this
 * presenter as listener. Errors from both paths meet in onError, which hides loading and shows the
 * message. A successful coin/ticket payment hides loading, hands the result to the view and then
 * closes the screen through finishActivity.
 */
package com.bradedex.community.presenter;

import android.content.Context;

import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.bean.ArrearsListBean;
import com.bradedex.community.bean.EmptyObjectBean;
import com.bradedex.community.bean.PayBean;
import com.bradedex.community.bean.WithholdingBean;
import com.bradedex.community.bean.wallet.BalanceBean;
import com.bradedex.community.http.main.HttpMethodsV5;
import com.bradedex.community.http.main.ProgressSubscriber;
import com.bradedex.community.http.main.SubscriberOnNextListener;
import com.bradedex.community.service.IWithholdingBiz;
import com.bradedex.community.service.impl.WithholdingImpl;
import com.bradedex.community.service.listener.IWithholdingListener;
import com.bradedex.community.view.WithholdingView;

import java.util.HashMap;
import java.util.Map;

/**
 * Payment of property fees: balance of coins and tickets, prepay orders and coin/ticket payment.
 */
public class WithholdingPresenter extends BasePresenter<WithholdingView> implements IWithholdingListener {
    /**
     * Carries every request except getArrearsList.
     */
    private IWithholdingBiz mBiz;
    /**
     * Kept only for the ProgressSubscriber of the direct arrears request.
     */
    private Context context;

    public WithholdingPresenter(Context context) {
        this.context = context;
        mBiz = new WithholdingImpl(context);
    }

    /** The unpaid bills of a house (web pay screens ask before prepaying). */
    public void getArrearsList(Map<String, String> map) {
        SubscriberOnNextListener<ArrearsListBean> listener = new SubscriberOnNextListener<ArrearsListBean>() {
            @Override
            public void onNext(ArrearsListBean bean) {
                if (mView != null) {
                    // Loading is hidden before the list is delivered, in the same order as on the
                    // error path.
                    mView.hideLoading();
                    mView.onArrearsList(bean);
                }
            }

            @Override
            public void onError(String code, String msg) {
                // Qualified with the outer class so that the presenter's onError runs; an
                // unqualified call would call this anonymous listener's own onError and recurse.
                WithholdingPresenter.this.onError(code, msg);
            }
        };
        // The map is signed as given, so the caller must put the token and house fields in it
        // first.
        HttpMethodsV5.getInstance().getArrearsList(new ProgressSubscriber<ArrearsListBean>(listener, context), map, MyApplication.creatSign(map));
    }

    /** The user's coins and property tickets. */
    public void getUserGold() {
        Map<String, String> map = new HashMap<>();
        // The token is the only parameter this method puts in the map.
        map.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());
        mBiz.getUserGold(map, this);
    }

    /** Creates a prepay order. */
    public void getDoPrePay(Map<String, String> map) {
        // The result comes back through onDoPayMent, which hides loading and hands the PayBean to
        // payResult; failures arrive through onError or onPayFail.
        mBiz.getDoPay(map, this);
    }

    /** Pays with coins or property tickets. */
    public void getGoldPay(Map<String, String> map) {
        // Only the coin/ticket payment shows loading here; onGoldPay or onError hides it.
        if (mView != null) mView.showLoading();
        mBiz.getGoldPay(map, this);
    }

    public void getSignState(Map<String, String> map) {
        mBiz.getSignState(map, this);
    }

    @Override
    public void onDoPayMent(PayBean result) {
        if (mView != null) {
            mView.hideLoading();
            mView.payResult(result);
        }
    }

    @Override
    public void onError(String code, String msg) {
        if (mView != null) {
            mView.hideLoading();
            mView.showMsg(msg);
        }
    }

    @Override
    public void onPayFail(String code, String msg) {
        // Payment failures are shown exactly like any other error.
        onError(code, msg);
    }

    @Override
    public void getSignStateNext(WithholdingBean bean) {
        if (mView != null) mView.getSignStateNext(bean);
    }

    @Override
    public void onNextUserGold(BalanceBean bean) {
        if (mView != null) mView.onUserGold(bean);
    }

    @Override
    public void onGoldPay(EmptyObjectBean bean) {
        if (mView != null) {
            mView.hideLoading();
            mView.onPet(bean);
            // Called last, after the view has been given the result.
            mView.finishActivity();
        }
    }
}
