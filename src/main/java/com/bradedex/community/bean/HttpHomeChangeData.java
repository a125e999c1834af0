package com.bradedex.community.bean;

/**
 * Envelope of the door/home-change api: errcode 200 is success.
 */
public class HttpHomeChangeData<T> extends HttpResult<T> {
}
