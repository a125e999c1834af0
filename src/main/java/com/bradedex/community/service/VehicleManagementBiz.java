package com.bradedex.community.service;

import com.bradedex.community.service.listener.VehicleManagementListener;

import java.util.Map;

/**
 * All six methods take raw Maps and share one listener type, so entry types go unchecked and one
 * listener can serve every vehicle request.
 */
public interface VehicleManagementBiz {
    /**
     * 获取授权车辆信息
     *
     * @param listener
     */
    void getAuthorizedVehicle(Map params, VehicleManagementListener listener);

    /**
     * 停车场信息
     *
     * @param listener
     */
    void getParkingInfo(Map params, VehicleManagementListener listener);

    /**
     * 我的车辆
     *
     * @param listener
     */
    void getMyCar(Map params,VehicleManagementListener listener);

    /**
     * 限制停放
     *
     * @param listener
     */
    void banVehicle(Map params, VehicleManagementListener listener);

    /**
     * 解除限制
     *
     * @param listener
     */
    void unBanVehicle(Map Params, VehicleManagementListener listener);

    /**
     * 删除授权车辆
     *
     * @param listener
     */
    void deleteAuthorized(Map Params,VehicleManagementListener listener);
}
