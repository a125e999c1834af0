/*
 * Response envelope that Gson fills and ApiManager reads. serviceSuccess picks the branch: on
 * success data is handed on, and on failure the code and the first error's message are reported.
 */
package com.bradedex.community.http.people;

import com.selsaza.core.interfaces.IHttpResult;

import java.util.List;

public class HttpResult<T> implements IHttpResult<T> {
    public boolean serviceSuccess;
    public List<Errors> errors;
    public String code;
    public T data;

    public static class Errors {
        public String errorCode;
        public String msg;
        public String parameter;
    }

    @Override
    public boolean isSuccess() {
        return serviceSuccess;
    }

    @Override
    public T getData() {
        return data;
    }

    @Override
    public String getMessage() {
        // Only the first error's msg is used, and the message is null when errors is null or
        // empty.
        if (errors != null && !errors.isEmpty()) {
            return errors.get(0).msg;
        } else {
            return null;
        }
    }

    @Override
    public String getCode() {
        return code;
    }
}
