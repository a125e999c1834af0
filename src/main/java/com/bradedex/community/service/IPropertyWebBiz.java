/*
 * Declares one detail lookup taking a string map and reporting through an OnRequestListener.
 */
package com.bradedex.community.service;

import com.bradedex.community.http.main.OnRequestListener;

import java.util.Map;

public interface IPropertyWebBiz {
    void getPostItNoticeDetail(Map<String, String> params, OnRequestListener listener);
}
