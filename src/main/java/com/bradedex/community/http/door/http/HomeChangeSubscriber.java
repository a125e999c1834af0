/*
 * RxJava Observer that turns each HttpHomeChangeData response into calls on a
 * SubscriberOnNextListener. onNext switches on the response's errcode. 200 passes getData to the
 * listener, and 1000 clears the push alias and sends the user to LoginActivity. 1001 reports an
 * error and opens ErrorActivity unless the context is the main screen, and every other code is
 * reported with its number as a string. onError maps transport exceptions to code "404" with a
 * fixed message. LOGIN_E is static, so one flag is shared by every instance of this class. It is
 * separate from ReleaseSubscriber's flag of the same name.
 */
package com.bradedex.community.http.door.http;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.bradedex.community.bean.HttpHomeChangeData;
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

public class HomeChangeSubscriber<T> implements ProgressCancelListener, Observer<T> {
    /**
     * Receives both success data and errors. When it is null, onNext skips the whole switch and
     * the response is dropped.
     */
    private SubscriberOnNextListener mSubscriberOnNextListener;

    /**
     * Set true only after the login-failure redirect and reset to false by every other response
     * code. Being static, the latest response on any instance decides its value.
     */
    private static boolean LOGIN_E = false;

    /**
     * Used for toasts, the JPush calls and startActivity. Only the 1001 branch checks it for null.
     */
    private Context context;

    //登录失效
    private static final int LOGIN_FAILURE = 1000;

    //系统错误
    private static final int SYSTEM_DEAL = 1001;

    /**
     * Equal to INTERNAL_SERVER_ERROR; the switch matches this name for errcode 500.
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
     * Stores both arguments as given. No call order is required beyond subscribing this observer.
     */
    public HomeChangeSubscriber(SubscriberOnNextListener subscriberOnNextListener, Context context) {
        this.mSubscriberOnNextListener = subscriberOnNextListener;
        this.context = context;
    }

    @Override
    public void onCancelProgress() {
    }

    @Override
    public void onError(Throwable e) {
        // Every branch below reports the string code "404", whatever the actual failure, so
        // callers cannot tell network errors apart by code.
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
            // Falls back to the throwable's own localized message. That message can be null, for
            // example for an exception created without one.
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
        // Unchecked cast: T must really be HttpHomeChangeData, or this line throws
        // ClassCastException before the listener check.
        HttpHomeChangeData reallyHttpResult = (HttpHomeChangeData) t;
        if (mSubscriberOnNextListener != null)
            switch (reallyHttpResult.getErrcode()) {
                case SUCCESS:
                    // Unwraps the payload, so the listener sees getData() rather than the wrapper.
                    mSubscriberOnNextListener.onNext(reallyHttpResult.getData());
                    LOGIN_E = false;
                    break;
                case LOGIN_FAILURE:
                    // Any exception in the redirect is caught and only logged. A null context, for
                    // example, leaves LOGIN_E unchanged and skips the listener entirely.
                    try {
                        ToastUtils.showLong(context, "登录失效，请重新登录！");
                        // Sets the JPush alias to empty and then deletes it, both with sequence 1,
                        // so this device stops being addressed by the old alias.
                        JPushInterface.setAlias(context, 1, "");
                        JPushInterface.deleteAlias(context, 1);
                        context.startActivity(new Intent().setClassName(context, "com.bradedex.community.ui.activity.base.LoginActivity"));
                        // Finishes the current activity after starting login, so Back does not
                        // return to the screen that failed.
                        AppManager.finishCurrentActivity();
                        LOGIN_E = true;
                    } catch (Exception e) {
                        Log.d("okhttp", "异常");
                    }
                    break;
                case SYSTEM_DEAL:
                    LOGIN_E = false;
                    // The listener is told first with an empty message; the server's errmsg goes
                    // only to ErrorActivity as the "error" extra.
                    mSubscriberOnNextListener.onError(String.valueOf(reallyHttpResult.getErrcode()), "");
                    if (context != null) {
                        // Compares the simple class name of the context with "MainActivity". From
                        // any other screen, for example a detail activity, the error page opens
                        // and that screen is finished; on MainActivity nothing else happens.
                        if (!StringUtils.equals("MainActivity", context.getClass().getSimpleName())) {
                            context.startActivity(new Intent().setClassName(context, "com.bradedex.community.ui.activity.base.ErrorActivity").putExtra("error", reallyHttpResult.getErrmsg()));
                            AppManager.finishCurrentActivity();

                        }
                    }
                    break;
                // Codes 4001 and 4023 fall through to one branch and get the fixed busy message
                // instead of the server's errmsg.
                case INTERFACE_ABNORMAL:
                case INTERFACE_ALL_ABNORMAL:
                    LOGIN_E = false;
                    mSubscriberOnNextListener.onError(String.valueOf(reallyHttpResult.getErrcode()), "服务器忙，请稍后重试。");
                    break;
                case ERROR:
                    LOGIN_E = false;
                    mSubscriberOnNextListener.onError(String.valueOf(reallyHttpResult.getErrcode()), reallyHttpResult.getErrmsg());

                    break;
                case INTERFACE_VEHICLE_ABNORMAL:
                    LOGIN_E = false;
                    mSubscriberOnNextListener.onError(String.valueOf(reallyHttpResult.getErrcode()), reallyHttpResult.getErrmsg());
                    break;
                // Any unlisted code, for example 404 in errcode, is passed on with the server's
                // errmsg unchanged.
                default:
                    LOGIN_E = false;
                    mSubscriberOnNextListener.onError(String.valueOf(reallyHttpResult.getErrcode()), reallyHttpResult.getErrmsg());
                    break;


            }

    }
}
