package com.bradedex.community.http.serviceSupervise;

import android.content.Context;

import com.bradedex.community.http.main.ProgressCancelListener;
import com.bradedex.community.http.main.SubscriberOnNextListener;
import com.bradedex.community.bean.HttpResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import www.jinke.com.library.utils.commont.LogUtils;

/**
 * Unwraps an HttpResult: errcode 200 passes the data to onNext, and any other code goes to
 * onError with errmsg. Unlike ServiceSuperviseFileUploadSubscriber it shows no toast.
 */
public class ProgressFileUploadSubscriber<T> implements ProgressCancelListener, Observer<T> {
    /**
     * Static, so it is shared by all instances; this class only ever sets it to false.
     */
    private static boolean LOGIN_E;
    private static final int SUCCESS = 200;//请求成功
    private static final int LOGIN_FAILURE = 1000;//登录失败
    private static final int INTERFACE_VEHICLE_ABNORMAL = 4024;//接口车辆调用异常
    private static final int INTERFACE_ALL_ABNORMAL = 4023;//接口全部调用异常

    private static final int INTERFACE_ABNORMAL = 4001;//接口调用异常


    private static final int SYSTEM_DEAL = 1001;//系统处理中

    private static final int BAD_GATEWAY = 502;//错误网关

    private static final int SERVICE_UNAVAILABLE = 503;//服务不可用

    private static final int GATEWAY_TIMEOUT = 504;//网关超时


    private static final int REQUEST_TIMEOUT = 408;//请求超时

    private static final int INTERNAL_SERVER_ERROR = 500;//服务器内部错误

    private static final int UNAUTHORIZED = 401;//请求要求用户的身份认证
    private static final int FORBIDDEN = 403;//服务器理解请求客户端的请求，但是拒绝执行此请求
    private static final int NOT_FOUND = 404;// 请求失败，请求所希望得到的资源未被在服务器上发现


    private SubscriberOnNextListener mSubscriberOnNextListener;
    private Context context;

    /**
     * 构造
     *
     * @param mSubscriberOnNextListener 接口回调
     * @param context                   上下文
     */
    public ProgressFileUploadSubscriber(SubscriberOnNextListener mSubscriberOnNextListener,
                                        Context context) {
        this.mSubscriberOnNextListener = mSubscriberOnNextListener;
        this.context = context;
    }

    @Override
    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
    }


    @Override
    public void onError(Throwable e) {

        LogUtils.i("errorMsg---" + e.getLocalizedMessage());

        // Transport errors are reported as code "400". The listener is not null-checked here,
        // unlike in onNext.
        mSubscriberOnNextListener.onError("400", e.getMessage());
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onNext(T t) {


        // Unchecked cast: T must be an HttpResult, or this throws ClassCastException.
        HttpResult pResult = (HttpResult) t;

        // With a null listener the result is dropped silently.
        if (mSubscriberOnNextListener != null) {
            if (pResult.getErrcode() != SUCCESS) {  // 请求失败

                mSubscriberOnNextListener.onError(String.valueOf(pResult.getErrcode()), pResult.getErrmsg());

            } else {
                mSubscriberOnNextListener.onNext(pResult.getData());  // 处理数据

                LOGIN_E = false;
            }
        }

    }


    @Override
    public void onCancelProgress() {

    }


}
