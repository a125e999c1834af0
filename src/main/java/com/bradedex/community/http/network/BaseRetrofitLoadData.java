/*
 * Runs one Retrofit request for a loader identified by an Id and reports the outcome through the
 * base class callbacks. __requestProtocol asks the subclass's getHttpParams for an Observable, and
 * requestData first signals _onStart. requestData then subscribes on an IO thread and receives
 * results on the main thread. Each emitted result goes to _onComplete, while a stream error is
 * first turned into readable text by parseErrorMessage and then passed to _onError. Every
 * subscription is kept in a CompositeDisposable, so _cancelLoadData can drop pending requests.
 */
package com.bradedex.community.http.network;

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

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.HttpException;
import retrofit2.Response;

public abstract class BaseRetrofitLoadData<Id, Result> extends _BaseRequestData<Id, Result> {

    public BaseRetrofitLoadData(Id id) {
        super(id);
    }

    public BaseRetrofitLoadData(Id id, Activity activity) {
        super(id, activity);
    }

    public BaseRetrofitLoadData(Id id, Fragment fragment) {
        super(id, fragment);
    }

    /**
     * Holds every in-flight subscriber this loader has started, so one cancel call can stop all of
     * them.
     */
    private CompositeDisposable mCompositeSubscription = new CompositeDisposable();

    @Override
    public void _cancelLoadData() {
        super._cancelLoadData();
        // clear() disposes the held subscribers but leaves the container open, so later
        // requestData calls can still register. After dispose(), newly added subscribers would be
        // disposed at once.
        if (mCompositeSubscription != null && !mCompositeSubscription.isDisposed()) {
            mCompositeSubscription.clear();
        }

    }

    public void requestData(Observable<IHttpResult<Result>> observable) {
        // A null Observable is raised here. When the call comes from __requestProtocol, that catch
        // block turns it into _onError.
        if (observable == null)
            throw new NullPointerException("getHttpParams() return null");

        _onStart();

        // onComplete is empty because results arrive through onNext. A stream that completes
        // without emitting anything fires neither _onComplete nor _onError.
        DisposableObserver subscriber = new DisposableObserver<IHttpResult<Result>>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                if (LogUtil.DEBUG)
                    LogUtil.e(e);

                String message = parseErrorMessage(e);
                _onError(message);
            }

            @Override
            public void onNext(IHttpResult<Result> response) {
                _onComplete(response);
            }
        };
        // The network call runs on the IO scheduler, and observeOn moves the callbacks onto the
        // main thread so they can update the UI.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);

        // Registering the subscriber is what allows _cancelLoadData to dispose it later.
        mCompositeSubscription.add(subscriber);
    }

    @Override
    protected void __onStart(Id id, HttpRequest request) {
    }

    @Override
    protected void __onComplete(Id id, HttpRequest request, IHttpResult<Result> result) {
    }

    @Override
    protected void __requestProtocol(Id id, Object[] params) {

        try {
            // Exceptions thrown while building the request skip parseErrorMessage, so _onError
            // receives the raw exception message, which may be null.
            requestData(getHttpParams(id, params));
        } catch (Exception e) {
            if (LogUtil.DEBUG)
                LogUtil.e(e);
            _onError(e.getMessage());
        }

    }

    /**
     * Builds the request to run for the given id and parameters.
     */
    protected abstract Observable<IHttpResult<Result>> getHttpParams(Id id, Object[] params) throws Exception;

    /**
     * Maps a failure to display text. For an HTTP error, the text is the "errmsg" field of the
     * JSON error body: a 500 response with body {"errmsg":"busy"} yields "busy". A non-JSON body,
     * a missing key or a null body throws, the exception is caught, and message stays null.
     * ConnectException is tested before SocketException because it is a subclass and would
     * otherwise get the generic network message.
     */
    protected String parseErrorMessage(Throwable throwable) {
        String message = null;
        if (throwable instanceof HttpException) {

            //获取服务器返回的数据
            HttpException exception = (HttpException) throwable;
            Response<?> response = exception.response();

            if (response != null) {
                ResponseBody body = response.errorBody();

                try {
                    // string() reads and consumes the error body, so it can be read only once.
                    JSONObject jsonObject = new JSONObject(body.string());
                    message = jsonObject.getString("errmsg");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } else if (throwable instanceof ConnectException) {
            message = "服务器无响应,请稍后重试";
        } else if (throwable instanceof UnknownHostException) {
            message = "无法连接服务器，请检查网络";
        } else if (throwable instanceof SocketException) {
            message = "网络错误，请检查网络";
        } else if (throwable instanceof SocketTimeoutException) {
            message = "请求超时";
        } else if (throwable instanceof JsonSyntaxException) {
            message = "json数据解析异常";
        }

        // A null or empty message, including an empty errmsg from the server, falls back to the
        // generic busy text.
        if (TextUtils.isEmpty(message)) {
            message = "服务繁忙,请稍后重试";
        }
        return message;
    }

    @Override
    protected void __onError(Id id, HttpRequest request, IHttpResult<Result> result, boolean cancel, String errorMsg) {
    }
}
