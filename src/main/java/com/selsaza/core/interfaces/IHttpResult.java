/*
 * Response wrapper read by _BaseRequestData, which treats isSuccess false as an error and keeps
 * the result when it succeeds.
 */
package com.selsaza.core.interfaces;

/**
 * 接口返回的外层：是否成功、数据、提示、状态码
 */
public interface IHttpResult<T> {
    boolean isSuccess();

    T getData();

    String getMessage();

    String getCode();
}
