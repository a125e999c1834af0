/*
 * Carries one reply: a status code, a message and a typed payload, each returned exactly as set.
 * The code is a String here, so compare it with equals(), not ==. The data field stays null until
 * setData runs.
 */
package com.bradedex.community.bean;

/**
 * Envelope of the pet (CFJ) api: errcode "1" is success.
 */
public class HttpCFJResult<T> {
    private String errcode;
    private String errmsg;
    private T data;

    public String getErrcode() {
        return errcode;
    }

    public void setErrcode(String errcode) {
        this.errcode = errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
