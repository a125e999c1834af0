/*
 * Declares one operation taking a string parameter map and reporting through a VehiclePayListener.
 */
package com.bradedex.community.service;

import com.bradedex.community.service.listener.VehiclePayListener;

import java.util.Map;

/**
 * 获取缴费 接口
 */
public interface VehiclePayBiz {
    void getPayment(Map<String,String> paramsMap, VehiclePayListener listener);
}
