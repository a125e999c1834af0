/*
 * Generic envelope for server replies. It holds errcode, where 0 and 1 are named success and
 * error, plus errmsg, a paging string and a typed data payload. The two-argument constructor
 * leaves data null.
 */
package com.bradedex.community.ui.activity.payment.pet.net;

public class ApiResponse<T> {
    public final static int CODE_SUCCESS = 0;
    public final static int CODE_ERROR = 1;
    public int errcode;
    public String errmsg;
    public String pageInfo;
    public T data;

    public ApiResponse(int errcode, String errmsg) {
        this.errcode = errcode;
        this.errmsg = errmsg;
        this.data = null;
    }

    public ApiResponse(int errcode, String errmsg, T data) {
        this.errcode = errcode;
        this.errmsg = errmsg;
        this.data = data;
    }

}
