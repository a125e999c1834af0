/*
 * Connects the _BaseRequestData request lifecycle to RxJava. __requestProtocol asks the subclass
 * for an Observable through getHttpParams, and requestData subscribes to it on the IO scheduler
 * and delivers results on the Android main thread. Each result goes to _onComplete, and each
 * failure becomes display text in parseErrorMessage before going to _onError. All subscriptions
 * share one CompositeDisposable, so _cancelLoadData stops every pending request at once.
 */
package com.bradedex.community.ui.fitment.network;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.selsaza.core.debug.LogUtil;
import com.selsaza.core.interfaces.IHttpResult;
import com.selsaza.core.network.HttpRequest;
import com.selsaza.core.network._BaseRequestData;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.ResponseBody;

import retrofit2.HttpException;
import retrofit2.Response;

public abstract class BaseRetrofitLoadData<Id, Result> extends _BaseRequestData<Id, Result> {

    /**
     * Once disposed by _cancelLoadData it stays disposed, and RxJava disposes anything added
     * afterwards at once, so a request started after cancelling is cut off as soon as requestData
     * adds it.
     */
    private CompositeDisposable mCompositeSubscription;

    public BaseRetrofitLoadData(Id id) {
        super(id);
        mCompositeSubscription = new CompositeDisposable();
    }

    public BaseRetrofitLoadData(Id id, Activity activity) {
        super(id, activity);
        mCompositeSubscription = new CompositeDisposable();
    }

    public BaseRetrofitLoadData(Id id, Fragment fragment) {
        super(id, fragment);
        mCompositeSubscription = new CompositeDisposable();
    }

    @Override
    public void _cancelLoadData() {
        super._cancelLoadData();
        if (mCompositeSubscription != null && !mCompositeSubscription.isDisposed()) {
            mCompositeSubscription.dispose();
        }
    }

    /**
     * Throws before _onStart if no request was built; when reached through __requestProtocol, that
     * exception is caught, logged and passed to _onError.
     */
    public void requestData(Observable<IHttpResult<Result>> observable) {
        if (observable == null) {
            throw new NullPointerException("getHttpParams() return null");
        }
        _onStart();
        // A DisposableObserver can be added to the composite, which is how cancelling stops
        // delivery to the callbacks below.
        DisposableObserver<IHttpResult<Result>> subscriber = new DisposableObserver<IHttpResult<Result>>() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
                if (LogUtil.DEBUG) {
                    LogUtil.e(e);
                }
                String message = parseErrorMessage(e);
                _onError(message);
            }

            @Override
            public void onNext(IHttpResult<Result> res) {
                _onComplete(res);
            }
        };
        // Network work runs on the IO scheduler and callbacks run on the main thread, so
        // _onComplete and _onError may touch views.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
        mCompositeSubscription.add(subscriber);
    }

    /**
     * These three hooks are empty defaults; LoadData overrides all of them to manage its progress
     * dialog and to toast errors.
     */
    @Override
    protected void __onStart(Id id, HttpRequest request) {
    }

    @Override
    protected void __onError(Id id, HttpRequest request, IHttpResult<Result> response, boolean isParseError, String message) {
    }

    @Override
    protected void __onComplete(Id id, HttpRequest request, IHttpResult<Result> response) {
    }

    /**
     * Maps an id and the raw call arguments to an Observable; both a thrown exception and a null
     * return end in _onError instead of escaping.
     */
    protected abstract Observable<IHttpResult<Result>> getHttpParams(Id id, Object[] args) throws Exception;

    @Override
    protected void __requestProtocol(Id id, Object[] args) {
        try {
            Observable<IHttpResult<Result>> observable = getHttpParams(id, args);
            requestData(observable);
        } catch (Exception e) {
            if (LogUtil.DEBUG) {
                LogUtil.e(e);
            }
            // An exception from a bad argument, such as a missing args[0], matches no branch in
            // parseErrorMessage, so the user sees the generic fallback text.
            _onError(parseErrorMessage(e));
        }
    }

    /**
     * Turns a failure into user-facing text. An HTTP error gives the server's raw error body, the
     * listed network and JSON exceptions give fixed messages, and anything else gives a generic
     * fallback. TextUtils.isEmpty also sends a null or empty result to the fallback, so a 500 with
     * an empty body shows the fallback text.
     */
    protected String parseErrorMessage(Throwable e) {
        String error = null;
        if (e instanceof HttpException) {
            Response response = ((HttpException) e).response();
            if (response != null) {
                ResponseBody errorBody = response.errorBody();
                try {
                    // string() consumes the body, so it can be read only once; if it throws, error
                    // stays null and the fallback applies.
                    error = errorBody.string();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        } else if (e instanceof ConnectException) {
            // ConnectException is a subclass of SocketException, so it must be tested first or it
            // would get the general network message.
            error = "服务器无响应,请稍后重试";
        } else if (e instanceof UnknownHostException) {
            error = "无法连接服务器，请检查网络";
        } else if (e instanceof SocketException) {
            error = "网络错误，请检查网络";
        } else if (e instanceof SocketTimeoutException) {
            error = "请求超时";
        } else if (e instanceof JsonSyntaxException) {
            error = "json数据解析异常";
        }
        return TextUtils.isEmpty(error) ? "服务繁忙,请稍后重试" : error;
    }

}
