/*
 * RxJava Observer that turns each HttpReleaseResult into calls on a SubscriberOnNextListener,
 * keyed on the response's getCode. The branches match HomeChangeSubscriber: 200 delivers data,
 * 1000 clears the JPush alias and opens login, 1001 opens ErrorActivity off the main screen, and
 * the rest report errors. The difference is where error text comes from. It is mostly read from
 * the first entry of getErrors(), and code 500 tries msg, then errmsg, then that entry. Transport
 * exceptions in onError become code "404" with fixed messages. LOGIN_E is a static shared by all
 * instances of this class only.
 */
package com.bradedex.community.http.door.http;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.bradedex.community.bean.HttpReleaseResult;
import com.bradedex.community.http.main.ProgressCancelListener;
import com.bradedex.community.http.main.SubscriberOnNextListener;
import com.bradedex.community.utils.AppManager;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;

import www.jinke.com.library.utils.commont.LogUtils;
import www.jinke.com.library.utils.commont.StringUtils;
import www.jinke.com.library.utils.commont.ToastUtils;

/**
 * 接口数据问题处理
 */
public class ReleaseSubscriber<T> implements ProgressCancelListener, Observer<T> {
    /**
     * May be null. In that case onNext ignores the response completely, while onError still calls
     * it.
     */
    private SubscriberOnNextListener mSubscriberOnNextListener;

    /**
     * Static, and distinct from HomeChangeSubscriber's field of the same name. It becomes true
     * only after a login-failure redirect and false on any other code.
     */
    private static boolean LOGIN_E = false;

    /**
     * Needed for toasts, JPush and starting activities. The 1001 branch alone guards against null.
     */
    private Context context;

    //登录失效
    private static final int LOGIN_FAILURE = 1000;

    //系统错误
    private static final int SYSTEM_DEAL = 1001;

    /**
     * Same value as INTERNAL_SERVER_ERROR. This name is the one matched in the switch, and its
     * branch has the three-step message fallback.
     */
    private static final int ERROR = 500;

    // 系统繁忙，请稍后再试
    private static final int INTERFACE_ALL_ABNORMAL = 4023;

    //暂无车辆绑定
    private static final int INTERFACE_VEHICLE_ABNORMAL = 4024;

    private static final int INTERFACE_ABNORMAL = 4001;
    private static final int SUCCESS = 200;
    //超时
    private static final int REQUEST_TIMEOUT = 408;

    private static final int GATEWAY_TIMEOUT = 504;

    private static final int BAD_GATEWAY = 502;

    private static final int NOT_FOUND = 404;

    private static final int UNAUTHORIZED = 401;

    private static final int FORBIDDEN = 403;

    private static final int INTERNAL_SERVER_ERROR = 500;

    private static final int SERVICE_UNAVAILABLE = 503;

    /**
     * Keeps both references as passed; nothing is copied or checked.
     */
    public ReleaseSubscriber(SubscriberOnNextListener subscriberOnNextListener, Context context) {
        this.mSubscriberOnNextListener = subscriberOnNextListener;
        this.context = context;
    }

    @Override
    public void onCancelProgress() {
    }

    @Override
    public void onError(Throwable e) {
        // The message is only logged here. Each branch below picks its own text, and all report
        // code "404".
        String errorMsg = e.getLocalizedMessage();
        LogUtils.i("errorMsg---" + errorMsg);
        if (e instanceof SocketTimeoutException) {
            //网络超时
            mSubscriberOnNextListener.onError("404", "服务器忙，请稍后重试。");
        } else if (e instanceof ConnectException) {
            //连接错误
            mSubscriberOnNextListener.onError("404", "服务器忙，请稍后重试。");
        } else if (e instanceof UnknownHostException) {
            //连接错误
            mSubscriberOnNextListener.onError("404", "请检查您的网络连接！");
        } else if (e instanceof UnknownServiceException) {
            mSubscriberOnNextListener.onError("404", "服务器忙，请稍后重试。");
        } else {
            // Uses the exception's own localized message, which can be null.
            mSubscriberOnNextListener.onError("404", e.getLocalizedMessage());
        }
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(T t) {
        // T must actually be HttpReleaseResult; any other type throws ClassCastException here.
        HttpReleaseResult<?> reallyHttpResult = (HttpReleaseResult<?>) t;
        if (mSubscriberOnNextListener != null)
            switch (reallyHttpResult.getCode()) {
                case SUCCESS:
                    // Hands only getData() to the listener, after which the login flag is cleared.
                    mSubscriberOnNextListener.onNext(reallyHttpResult.getData());
                    LOGIN_E = false;
                    break;
                case LOGIN_FAILURE:
                    // Failures anywhere in the redirect, such as a null context, are swallowed and
                    // logged with tag "okhttp". In that case LOGIN_E stays as it was.
                    try {
                        ToastUtils.showLong(context, "登录失效，请重新登录！");
                        // Empties and then deletes the JPush alias under sequence 1 before leaving
                        // for login.
                        JPushInterface.setAlias(context, 1, "");
                        JPushInterface.deleteAlias(context, 1);
                        context.startActivity(new Intent().setClassName(context, "com.bradedex.community.ui.activity.base.LoginActivity"));
                        AppManager.finishCurrentActivity();
                        LOGIN_E = true;
                    } catch (Exception e) {
                        Log.d("okhttp", "异常");
                    }
                    break;
                case SYSTEM_DEAL:
                    LOGIN_E = false;
                    // The listener gets code "1001" with an empty message; the readable text goes
                    // only to ErrorActivity.
                    mSubscriberOnNextListener.onError(String.valueOf(reallyHttpResult.getCode()), "");
                    if (context != null) {
                        if (!StringUtils.equals("MainActivity", context.getClass().getSimpleName())) {
                            // Requires getErrors() to hold at least one entry. An empty list
                            // throws IndexOutOfBoundsException here, after the listener has
                            // already been told.
                            context.startActivity(new Intent().setClassName(context, "com.bradedex.community.ui.activity.base.ErrorActivity").putExtra("error", reallyHttpResult.getErrors().get(0).getMsg()));
                            AppManager.finishCurrentActivity();

                        }
                    }
                    break;
                case INTERFACE_ABNORMAL:
                // Codes 4001 and 4023 share this branch and always show the fixed busy message.
                case INTERFACE_ALL_ABNORMAL:
                    LOGIN_E = false;
                    mSubscriberOnNextListener.onError(String.valueOf(reallyHttpResult.getCode()), "服务器忙，请稍后重试。");
                    break;
                case ERROR:
                    LOGIN_E = false;
                    // Picks the first non-null source. For example, with msg null and errmsg "x",
                    // the listener gets ("500", "x"); only when both are null is the first errors
                    // entry read.
                    if (reallyHttpResult.getMsg() != null) {
                        mSubscriberOnNextListener.onError(String.valueOf(reallyHttpResult.getCode()), reallyHttpResult.getMsg());
                    } else if (reallyHttpResult.getErrmsg() != null) {
                        mSubscriberOnNextListener.onError(String.valueOf(reallyHttpResult.getCode()), reallyHttpResult.getErrmsg());
                    } else {
                        mSubscriberOnNextListener.onError(String.valueOf(reallyHttpResult.getCode()), reallyHttpResult.getErrors().get(0).getMsg());
                    }

                    break;
                case INTERFACE_VEHICLE_ABNORMAL:
                    LOGIN_E = false;
                    // Code 4024 reads the first errors entry, so that list must be non-empty.
                    mSubscriberOnNextListener.onError(String.valueOf(reallyHttpResult.getCode()), reallyHttpResult.getErrors().get(0).getMsg());
                    break;
                default:
                    LOGIN_E = false;
                    // Unlisted codes take the first errors entry's message when there is one,
                    // otherwise msg.
                    if (reallyHttpResult.getErrors() != null && !reallyHttpResult.getErrors().isEmpty()) {
                        mSubscriberOnNextListener.onError(String.valueOf(reallyHttpResult.getCode()), reallyHttpResult.getErrors().get(0).getMsg());
                    } else {
                        mSubscriberOnNextListener.onError(String.valueOf(reallyHttpResult.getCode()), reallyHttpResult.getMsg());
                    }
                    break;


            }

    }
}
