/*
 * Declares two operations; only getDataTime takes a listener, so getOpenLogDate offers callers no
 * callback for results.
 */
package com.bradedex.community.service;

import com.bradedex.community.service.listener.IOpenDoorListener;

import java.util.Map;

public interface IOpenDoorBiz {
    void getDataTime(Map<String, String> params, IOpenDoorListener listener);

    void getOpenLogDate(Map<String, String> params);
}
