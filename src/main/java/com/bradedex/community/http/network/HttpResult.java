/*
 * Gson maps the JSON keys errmsg, data and errcode onto the public fields, and the IHttpResult
 * methods expose them to the loader.
 */
package com.bradedex.community.http.network;

import com.selsaza.core.interfaces.IHttpResult;

public class HttpResult<T> implements IHttpResult<T> {
    public String errmsg;
    public T data;
    public String errcode;

    @Override
    public boolean isSuccess() {
        // Only the exact string "200" counts as success; a null or any other errcode fails.
        return "200".equals(errcode);
    }

    @Override
    public T getData() {
        return data;
    }

    @Override
    public String getMessage() {
        return errmsg;
    }

    @Override
    public String getCode() {
        return errcode;
    }
}
