/*
 * Declares one lookup taking a string parameter map and reporting through an
 * ISocialCircleListener.
 */
package com.bradedex.community.service;

import com.bradedex.community.service.listener.ISocialCircleListener;

import java.util.Map;

public interface ISocialCircleBiz {
    void getAdvertising(Map<String, String> params, ISocialCircleListener listener);
}
