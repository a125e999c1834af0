/*
 * Declares one lookup that reports through the generic OnRequestListener callback type rather than
 * a dedicated listener.
 */
package com.bradedex.community.service;

import com.bradedex.community.http.main.OnRequestListener;

import java.util.Map;

public interface IDoorHouseListBiz {
    void getHouseListDate(Map<String, String> params, OnRequestListener listener);
}
