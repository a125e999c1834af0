/*
 * Adapts RxJava Observer callbacks to a SubscriberOnNextListener for replies wrapped in
 * HttpCFJResult. On success the listener's onNext receives the data; server error codes and
 * transport exceptions both reach onError as a code and a message. Subscribe, complete and
 * progress-cancel do nothing, so the Disposable is never kept and this observer cannot cancel its
 * own request.
 */
package com.bradedex.community.http.main;

import android.content.Context;

import com.bradedex.community.bean.HttpCFJResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;

import www.jinke.com.library.utils.commont.LogUtils;

public class CFJProgressSubscriber<T> implements ProgressCancelListener, Observer<T> {

    private SubscriberOnNextListener mSubscriberOnNextListener;
    private Context context;

    public CFJProgressSubscriber(SubscriberOnNextListener mSubscriberOnNextListener, Context context) {
        this.mSubscriberOnNextListener = mSubscriberOnNextListener;
        this.context = context;
    }
    @Override
    public void onCancelProgress() {

    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    /**
     * Timeouts, refused connections and UnknownServiceException give a "server busy, retry later"
     * text, and an unknown host gives a "check your network" text. Any other error passes on its
     * own message, and every case reports code "404".
     */
    @Override
    public void onError(Throwable e) {
        LogUtils.i("zq"+e.getLocalizedMessage());
        if (e instanceof SocketTimeoutException) {
            mSubscriberOnNextListener.onError("404", "服务器忙，请稍后重试。");
        } else if (e instanceof ConnectException) {
            mSubscriberOnNextListener.onError("404", "服务器忙，请稍后重试。");
        } else if (e instanceof UnknownHostException) {
            mSubscriberOnNextListener.onError("404", "请检查您的网络连接！");
        } else if (e instanceof UnknownServiceException) {
            mSubscriberOnNextListener.onError("404", "服务器忙，请稍后重试。");
        } else {
            mSubscriberOnNextListener.onError("404", e.getLocalizedMessage());
        }
    }

    @Override
    public void onComplete() {

    }

    /**
     * 完成HttpCFJResult解析
     */
    @Override
    public void onNext(T t) {
        // T must be an HttpCFJResult or this cast throws. Errcode "1" sends getData() to onNext;
        // any other code, such as "0", goes to onError together with errmsg.
        HttpCFJResult result = (HttpCFJResult) t;
        if (mSubscriberOnNextListener != null) {
            if (result.getErrcode().equals("1")) {
                mSubscriberOnNextListener.onNext(result.getData());
            } else {
                mSubscriberOnNextListener.onError(result.getErrcode(), result.getErrmsg());
            }
        }
    }
}
