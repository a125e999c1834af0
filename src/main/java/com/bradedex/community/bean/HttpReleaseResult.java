/*
 * Carries one reply with an int status code, two message fields, a list of per-error entries and a
 * typed payload. Every getter returns its field as set, with nothing checked or merged.
 */
package com.bradedex.community.bean;

import java.util.List;

/**
 * Envelope of the release (pass) api: code 200 is success; error text comes in msg, errmsg or
 * the errors list.
 */
public class HttpReleaseResult<T> {
    /**
     * Primitive int: until setCode runs this reads 0, which is not the success value, so an unset
     * reply reads as a failure.
     */
    private int code;
    private String msg;
    private String errmsg;
    /**
     * Null until set. getErrors returns the same list object it holds, so changes made through it
     * show in this bean.
     */
    private List<ErrorsBean> errors;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public List<ErrorsBean> getErrors() {
        return errors;
    }

    public void setErrors(List<ErrorsBean> errors) {
        this.errors = errors;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public static class ErrorsBean {
        private String errorCode;
        private String msg;

        public String getErrorCode() {
            return errorCode;
        }

        public void setErrorCode(String errorCode) {
            this.errorCode = errorCode;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
    }
}
