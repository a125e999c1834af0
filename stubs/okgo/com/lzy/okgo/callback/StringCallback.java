package com.lzy.okgo.callback;

import okhttp3.Response;

/** Stand-in for OkGo's StringCallback: the body as text. */
public abstract class StringCallback extends AbsCallback<String> {

    @Override
    public String convertSuccess(Response response) throws Exception {
        return response.body() == null ? "" : response.body().string();
    }
}
