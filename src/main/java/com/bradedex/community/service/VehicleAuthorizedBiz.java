/*
 * Declares two operations, getParkInfo and addAuthorize, both taking raw parameter Maps and
 * reporting through the same VehicleAuthorizedListener.
 */
package com.bradedex.community.service;

import com.bradedex.community.service.listener.VehicleAuthorizedListener;

import java.util.Map;

public interface VehicleAuthorizedBiz {
    /**
     * 获取停车场信息
     *
     * @param listener
     */
    void getParkInfo(Map params, VehicleAuthorizedListener listener);
    /**
     * 授权
     *
     * @param listener
     */
    void addAuthorize(Map params,VehicleAuthorizedListener listener);
}
