/*
 * Wraps the responses of the three form-posted @Url calls: errcode, errmsg and a typed data
 * payload. isSuccess compares the literal "200" with errcode, so a null or numeric-looking but
 * different code counts as failure without throwing.
 */
package com.bradedex.community.ui.fitment.network;

import com.selsaza.core.interfaces.IHttpResult;

public class HttpResult<T> implements IHttpResult<T>{
    /**
     * errcode : 200
     * errmsg : 操作成功
     * data : {}
     */

    public String errcode;
    public String errmsg;
    public T data;

    @Override
    public boolean isSuccess() {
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
