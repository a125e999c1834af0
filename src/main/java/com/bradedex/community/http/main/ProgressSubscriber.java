package com.bradedex.community.http.main;

import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import com.bradedex.community.bean.HttpResult;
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
 * Observer of the main api's HttpResult replies. errcode 200 hands the data to the listener's
 * onNext; 1000 (login expired) clears the push alias and opens the login screen; every other code,
 * and every transport failure, reaches the listener's onError as a code and a message.
 */
public class ProgressSubscriber<T> implements ProgressCancelListener, Observer<HttpResult<T>> {

    //登录失效
    public static final int LOGIN_FAILURE = 1000;
    // 系统繁忙，请稍后再试
    public static final int INTERFACE_ABNORMAL = 4001;
    public static final int INTERFACE_ALL_ABNORMAL = 4023;
    public static final int SUCCESS = 200;

    private SubscriberOnNextListener mSubscriberOnNextListener;
    private Context context;
    private Disposable disposable;

    public ProgressSubscriber(SubscriberOnNextListener subscriberOnNextListener, Context context) {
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
    public void onError(Throwable e) {
        LogUtils.i("errorMsg---" + e.getLocalizedMessage());
        if (mSubscriberOnNextListener == null) {
            return;
        }
        if (e instanceof SocketTimeoutException || e instanceof ConnectException
                || e instanceof UnknownServiceException) {
            mSubscriberOnNextListener.onError("404", "服务器忙，请稍后重试。");
        } else if (e instanceof UnknownHostException) {
            mSubscriberOnNextListener.onError("404", "请检查您的网络连接！");
        } else {
            mSubscriberOnNextListener.onError("404", e.getLocalizedMessage());
        }
    }

    @Override
    public void onComplete() {
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onNext(HttpResult<T> result) {
        if (mSubscriberOnNextListener == null) {
            return;
        }
        switch (result.getErrcode()) {
            case SUCCESS:
                mSubscriberOnNextListener.onNext(result.getData());
                break;
            case LOGIN_FAILURE:
                mSubscriberOnNextListener.onError(String.valueOf(result.getErrcode()), result.getErrmsg());
                if (context != null) {
                    ToastUtils.showLong(context, "登录失效，请重新登录！");
                    JPushInterface.setAlias(context, 1, "");
                    JPushInterface.deleteAlias(context, 1);
                    context.startActivity(new Intent().setClassName(context,
                            "com.bradedex.community.ui.activity.base.LoginActivity"));
                    AppManager.finishCurrentActivity();
                }
                break;
            case INTERFACE_ABNORMAL:
            case INTERFACE_ALL_ABNORMAL:
                mSubscriberOnNextListener.onError(String.valueOf(result.getErrcode()), "服务器忙，请稍后重试。");
                break;
            default:
                mSubscriberOnNextListener.onError(String.valueOf(result.getErrcode()), result.getErrmsg());
                break;
        }
    }
}
