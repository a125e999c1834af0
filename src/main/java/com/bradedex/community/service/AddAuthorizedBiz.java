/*
 * Declares one operation that takes string parameters and reports its outcome through an
 * AddAuthorizedListener.
 */
package com.bradedex.community.service;

import com.bradedex.community.service.listener.AddAuthorizedListener;

import java.util.Map;

/**
 * 有权人 接口
 */
public interface AddAuthorizedBiz {
    void addAuthorization(Map<String, String> params, AddAuthorizedListener listener);
}
