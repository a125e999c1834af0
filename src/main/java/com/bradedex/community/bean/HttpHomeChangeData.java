package com.bradedex.community.bean;

import java.util.List;

/**
 * Envelope of the door/home-change api: errcode 200 is success; its data is a list of T.
 */
public class HttpHomeChangeData<T> extends HttpResult<List<T>> {
}
