/*
 * Declares one lookup taking a raw parameter Map and reporting through a
 * ParkingLotRenewalListener.
 */
package com.bradedex.community.service;

import com.bradedex.community.service.listener.ParkingLotRenewalListener;

import java.util.Map;

public interface ParkingLotRenewalBiz {
    /**
     * 获取停车场信息
     *
     * @param listener
     */
    void getParkInfo(Map params, ParkingLotRenewalListener listener);
}
