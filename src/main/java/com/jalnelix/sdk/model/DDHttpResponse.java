/*
 * Generic reply wrapper in which success depends only on the code string. RxUtils either unwraps
 * the data or turns the code and message into a CustomerThrowable.
 */
package com.jalnelix.sdk.model;

import com.google.gson.annotations.SerializedName;

/**
 * Envelope of every SDK server answer: {"code": "...", "message": "...", "data": ...}.
 */
public class DDHttpResponse<T> {

    public static final String SUCCESS_CODE = "200";

    private String code;
    /**
     * Gson fills this from either the "message" key or the "errmsg" key, whichever one the reply
     * uses.
     */
    @SerializedName(value = "message", alternate = {"errmsg"})
    private String message;
    private T data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    /**
     * Calling equals on the constant means a null code counts as a failure instead of throwing.
     */
    public boolean isSuccess() {
        return SUCCESS_CODE.equals(code);
    }
}
