/*
 * Sends the withholding feature's payment, balance and signing-status requests and passes each
 * result to one IWithholdingListener. Each method builds an anonymous SubscriberOnNextListener
 * whose onNext and onError forward to the listener. It wraps that listener in a ProgressSubscriber
 * built with the stored Context. It then hands the subscriber, the caller's map, and a signature
 * that MyApplication.creatSign computes from that same map to a request method on the
 * HttpMethodsV5 or HttpMethods singleton. The methods share only the Context and keep no state
 * between calls.
 */
package com.bradedex.community.service.impl;

import android.content.Context;

import com.bradedex.community.application.MyApplication;
import com.bradedex.community.bean.EmptyObjectBean;
import com.bradedex.community.bean.PayBean;
import com.bradedex.community.bean.WithholdingBean;
import com.bradedex.community.bean.wallet.BalanceBean;
import com.bradedex.community.http.main.HttpMethods;
import com.bradedex.community.http.main.HttpMethodsV5;
import com.bradedex.community.http.main.ProgressSubscriber;
import com.bradedex.community.http.main.SubscriberOnNextListener;
import com.bradedex.community.service.IWithholdingBiz;
import com.bradedex.community.service.listener.IWithholdingListener;

import java.util.Map;

public class WithholdingImpl implements IWithholdingBiz {

    /**
     * Passed to every ProgressSubscriber this class creates; it is set once in the constructor and
     * never reassigned here.
     */
    private Context mContext;

    public WithholdingImpl(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * 无忧支付
     *
     * @param map
     * @param listener
     */
    @Override
    public void getDoPayment(Map<String, String> map, final IWithholdingListener listener) {
        // Adapts the HTTP subscriber callbacks to the listener: a PayBean result goes to
        // onDoPayMent, and an error code and message pass through unchanged to onError.
        SubscriberOnNextListener getDoPayment = new SubscriberOnNextListener<PayBean>() {
            @Override
            public void onNext(PayBean pay) {
                listener.onDoPayMent(pay);
            }

            @Override
            public void onError(String Code, String Msg) {
                listener.onError(Code, Msg);
            }
        };
        // The signature is computed from map at call time, so map must already hold every request
        // parameter before this call is made.
        HttpMethodsV5.getInstance().getDoPayment(new ProgressSubscriber<>(getDoPayment, mContext), map, MyApplication.creatSign(map));
    }

    /**
     * 查询用户余额
     */
    @Override
    public void getUserGold(Map<String, String> map, final IWithholdingListener listener) {
        // The BalanceBean reaches the listener through onNextUserGold, and errors go through
        // onError.
        SubscriberOnNextListener nextListener = new SubscriberOnNextListener<BalanceBean>() {
            @Override
            public void onNext(BalanceBean balanceBean) {
                listener.onNextUserGold(balanceBean);
            }

            @Override
            public void onError(String code, String msg) {
                listener.onError(code, msg);
            }
        };
        HttpMethodsV5.getInstance().getUserGold(new ProgressSubscriber<>(nextListener, mContext), map, MyApplication.creatSign(map));
    }

    /**
     * 查询用户余额支付
     */
    @Override
    public void getDoPay(Map<String, String> map, final IWithholdingListener listener) {
        // Delivers to onDoPayMent, the same callback getDoPayment uses, so a listener that issues
        // both requests cannot tell from the callback alone which one answered.
        SubscriberOnNextListener nextListener = new SubscriberOnNextListener<PayBean>() {
            @Override
            public void onNext(PayBean payBean) {
                listener.onDoPayMent(payBean);
            }

            @Override
            public void onError(String code, String msg) {
                listener.onError(code, msg);
            }
        };
        HttpMethodsV5.getInstance().getDoPay(new ProgressSubscriber<>(nextListener, mContext), map, MyApplication.creatSign(map));
    }

    /**
     * 余额支付接口
     */
    @Override
    public void getGoldPay(Map<String, String> map, final IWithholdingListener listener) {
        // The balance payment result arrives as an EmptyObjectBean and is passed to onGoldPay.
        SubscriberOnNextListener nextListener = new SubscriberOnNextListener<EmptyObjectBean>() {
            @Override
            public void onNext(EmptyObjectBean result) {
                listener.onGoldPay(result);
            }

            @Override
            public void onError(String code, String msg) {
                // Unlike the other methods here, this request reports failure through onPayFail
                // instead of onError, so a listener must handle both to receive the errors from
                // this class.
                listener.onPayFail(code, msg);
            }
        };
        HttpMethodsV5.getInstance().newpayGold(new ProgressSubscriber<>(nextListener, mContext), map, MyApplication.creatSign(map));
    }

    @Override
    public void getSignState(Map map, final IWithholdingListener listener) {
        // Takes a raw Map, unlike the other methods, and delivers the WithholdingBean result to
        // getSignStateNext.
        SubscriberOnNextListener getSign = new SubscriberOnNextListener<WithholdingBean>() {
            @Override
            public void onNext(WithholdingBean withholdingBean) {
                listener.getSignStateNext(withholdingBean);
            }

            @Override
            public void onError(String code, String msg) {
                listener.onError(code, msg);
            }
        };
        // Sent through HttpMethods rather than HttpMethodsV5; it is the only request in this class
        // that does so.
        HttpMethods.getInstance().getSignStatus(new ProgressSubscriber<>(getSign, mContext), map, MyApplication.creatSign(map));
    }

}
