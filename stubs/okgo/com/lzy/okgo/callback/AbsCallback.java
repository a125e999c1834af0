package com.lzy.okgo.callback;

import okhttp3.Call;
import okhttp3.Response;

/** Stand-in for OkGo's callback: success with the parsed body, or an error. */
public abstract class AbsCallback<T> {

    public abstract T convertSuccess(Response response) throws Exception;

    public abstract void onSuccess(T t, Call call, Response response);

    public void onError(Call call, Response response, Exception e) {
    }
}
