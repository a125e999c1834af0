package com.bradedex.smart.community.http;

import com.google.gson.annotations.SerializedName;

/** The server's answer envelope: code 200 means success, msg tells why not, data is the payload. */
public class HousingResult<T> {
    private int code;
    @SerializedName(value = "msg", alternate = {"errmsg"})
    private String msg;
    private T data;

    public int getCode() { return code; }
    public void setCode(int code) { this.code = code; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public T getData() { return data; }
    public void setData(T data) { this.data = data; }
}
