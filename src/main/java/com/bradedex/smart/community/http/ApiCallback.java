/*
 * Turns RxJava callbacks into two hooks, onSuccess and onFailure, that presenters implement.
 * onNext treats any server reply whose code isn't 200 as a failure. onError maps an exception into
 * a HousingResult with a message and, for HTTP errors and timeouts, a code. onSubscribe and
 * onComplete are left to subclasses.
 */
package com.bradedex.smart.community.http;

import android.text.TextUtils;

import com.blankj.utilcode.util.NetworkUtils;

import io.reactivex.Observer;

import java.net.SocketTimeoutException;

import retrofit2.HttpException;

/**
 * M must be a HousingResult, because onNext casts every item to one.
 */
public abstract class ApiCallback<M> implements Observer<M> {

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        HousingResult result = new HousingResult();
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            int code = httpException.code();
            result.setMsg(httpException.getMessage());
            result.setCode(code);
        } else if (e instanceof SocketTimeoutException) {
            result.setMsg("连接超时");
            result.setCode(1000);
        } else {
            // Other exceptions set no code. When getMessage() is empty, the exception's toString()
            // is used as the message.
            result.setMsg(TextUtils.isEmpty(e.getMessage()) ? e.toString() : e.getMessage());
        }

        // Offline overrides any message chosen above but keeps the HTTP or timeout code already
        // set.
        if (!NetworkUtils.isConnected()) {
            result.setMsg("请检查网络连接");
        }

        if (!TextUtils.isEmpty(result.getMsg())) {
            onFailure(result);
        }
    }

    @Override
    public void onNext(M m) {
        // Example: a reply with code 401 and msg "x" reaches onFailure as a new result holding
        // only 401 and "x". A reply with code 200 is passed to onSuccess unchanged.
        HousingResult result = (HousingResult) m;
        int code = result.getCode();
        HousingResult housingResult = new HousingResult();
        if (code != 200) {
            housingResult.setCode(code);
            housingResult.setMsg(result.getMsg());
            onFailure(housingResult);
        } else {
            onSuccess(m);
        }
    }


    public abstract void onSuccess(M m);

    public abstract void onFailure(HousingResult result);
}
