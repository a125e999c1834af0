/*
 * Turns any Throwable raised by a request into a CustomerThrowable with an SDK code. The types are
 * checked in a fixed order and the first match wins. Any error that matches none of them falls
 * through to UNKNOWN and keeps its own message.
 */
package com.jalnelix.sdk.core.exception;

import com.google.gson.JsonParseException;

import org.json.JSONException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import retrofit2.HttpException;

/**
 * Maps any error of a request to the CustomerThrowable the SDK callbacks receive.
 */
public class ExceptionHandler {

    /**
     * Codes the SDK assigns itself; TOKEN_INVALID reuses 40426, the server code that
     * TokenInvalidException stands for.
     */
    public static final int UNKNOWN = 1000;
    public static final int PARSE_ERROR = 1001;
    public static final int NETWORK_ERROR = 1002;
    public static final int HTTP_ERROR = 1003;
    public static final int TIMEOUT_ERROR = 1006;
    public static final int TOKEN_INVALID = 40426;

    public static CustomerThrowable handleException(Throwable e) {
        if (e == null) {
            return new CustomerThrowable(UNKNOWN, "Throwable == null");
        }
        // An existing CustomerThrowable passes through unchanged, so handling the same error twice
        // does not wrap it again.
        if (e instanceof CustomerThrowable) {
            return (CustomerThrowable) e;
        }
        // ApiException keeps the server's own code rather than an SDK code, and the original
        // exception is kept as the cause.
        if (e instanceof ApiException) {
            return new CustomerThrowable(e, ((ApiException) e).getCode(), e.getMessage());
        }
        if (e instanceof TokenInvalidException) {
            return new CustomerThrowable(e, TOKEN_INVALID, e.getMessage());
        }
        // The message carries the HTTP status; for example, a 404 reply gives code 1003 with 404
        // in the parentheses.
        if (e instanceof HttpException) {
            return new CustomerThrowable(e, HTTP_ERROR, "网络错误(" + ((HttpException) e).code() + ")");
        }
        if (e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException) {
            return new CustomerThrowable(e, PARSE_ERROR, "解析错误");
        }
        if (e instanceof SocketTimeoutException) {
            return new CustomerThrowable(e, TIMEOUT_ERROR, "连接超时");
        }
        if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return new CustomerThrowable(e, NETWORK_ERROR, "连接失败");
        }
        // Fallback for every other type; it keeps the original message, which may be null.
        return new CustomerThrowable(e, UNKNOWN, e.getMessage());
    }
}
