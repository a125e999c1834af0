/*
 * Declares one lookup taking a string map and reporting through an OnRequestListener.
 */
package com.bradedex.community.service;

import com.bradedex.community.http.main.OnRequestListener;

import java.util.Map;

public interface IDynamicBiz {
    void getDynamicData(Map<String, String> params, OnRequestListener listener);
}
