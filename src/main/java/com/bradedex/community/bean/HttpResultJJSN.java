package com.bradedex.community.bean;

/**
 * Envelope of the ResultJJSN api, in the errcode/errmsg/data form.
 */
public class HttpResultJJSN<T> extends HttpResult<T> {
}
