/*
 * Subclasses receive a reply envelope in onNext, take out its code, message and data, and pass
 * them to deliver, which routes them to the SubscriberOnNextListener. Failures that produce no
 * reply arrive through onError instead. The Disposable saved in onSubscribe is what
 * onCancelProgress disposes, so cancelling from the progress dialog can only stop a request once
 * subscription has happened. The listener and context are held for the whole life of the observer.
 */
package com.bradedex.community.http.main;

import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import com.bradedex.community.utils.AppManager;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;

import www.jinke.com.library.utils.commont.LogUtils;
import www.jinke.com.library.utils.commont.ToastUtils;

/**
 * Common part of the envelope observers (ProgressSubscriber and the others): errcode 200 hands the
 * data to the listener's onNext; 1000 (login expired) reports the error, clears the push alias and
 * opens the login screen; 4001/4023 report "server busy"; every other code reports the server's
 * message. Transport failures are reported with code "404".
 */
public abstract class ReplySubscriber<R> implements ProgressCancelListener, Observer<R> {

    public static final int SUCCESS = 200;
    //登录失效
    public static final int LOGIN_FAILURE = 1000;
    // 系统繁忙，请稍后再试
    public static final int INTERFACE_ABNORMAL = 4001;
    public static final int INTERFACE_ALL_ABNORMAL = 4023;

    /**
     * May be null; then onError only logs and deliver does nothing at all, not even the
     * login-expired handling.
     */
    protected SubscriberOnNextListener mSubscriberOnNextListener;
    protected Context context;
    /**
     * Null until onSubscribe runs, so a cancel before that does nothing.
     */
    private Disposable disposable;

    public ReplySubscriber(SubscriberOnNextListener subscriberOnNextListener, Context context) {
        this.mSubscriberOnNextListener = subscriberOnNextListener;
        this.context = context;
    }

    @Override
    public void onCancelProgress() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        disposable = d;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
        LogUtils.i("errorMsg---" + e.getLocalizedMessage());
        if (mSubscriberOnNextListener == null) {
            return;
        }
        // Every transport failure reports the code "404", whatever the exception; only the message
        // differs. Anything not matched here passes the exception's own localized message, which
        // may be null.
        if (e instanceof SocketTimeoutException || e instanceof ConnectException
                || e instanceof UnknownServiceException) {
            mSubscriberOnNextListener.onError("404", "服务器忙，请稍后重试。");
        } else if (e instanceof UnknownHostException) {
            mSubscriberOnNextListener.onError("404", "请检查您的网络连接！");
        } else {
            mSubscriberOnNextListener.onError("404", e.getLocalizedMessage());
        }
    }

    @SuppressWarnings("unchecked")
    protected void deliver(int errcode, String errmsg, Object data) {
        if (mSubscriberOnNextListener == null) {
            return;
        }
        switch (errcode) {
            case SUCCESS:
                mSubscriberOnNextListener.onNext(data);
                break;
            case LOGIN_FAILURE:
                // The listener hears of the expiry first, before the toast, the alias reset and
                // the switch to the login screen; with a null context only this call happens.
                mSubscriberOnNextListener.onError(String.valueOf(errcode), errmsg);
                if (context != null) {
                    ToastUtils.showLong(context, "登录失效，请重新登录！");
                    JPushInterface.setAlias(context, 1, "");
                    JPushInterface.deleteAlias(context, 1);
                    // The login screen is named by a string, so renaming or moving that activity
                    // breaks this line without a compile error.
                    context.startActivity(new Intent().setClassName(context,
                            "com.bradedex.community.ui.activity.base.LoginActivity"));
                    AppManager.finishCurrentActivity();
                }
                break;
            case INTERFACE_ABNORMAL:
            case INTERFACE_ALL_ABNORMAL:
                // For both codes the server's message is replaced by a fixed busy text.
                mSubscriberOnNextListener.onError(String.valueOf(errcode), "服务器忙，请稍后重试。");
                break;
            default:
                mSubscriberOnNextListener.onError(String.valueOf(errcode), errmsg);
                break;
        }
    }
}
