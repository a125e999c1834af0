package com.bradedex.community.service;

import com.bradedex.community.service.listener.IMyHouseListener;

import java.util.Map;

/**
 * All three calls take string maps and share one listener, so one object can follow list, default
 * and delete requests.
 */
public interface IMyHouseBiz {
    /**
     * 获取房屋列表
     * @param params
     * @param listener
     */
    void getHouseListData(Map<String, String> params, IMyHouseListener listener);

    /**
     * 设置默认房屋
     * @param params
     * @param listener
     */
    void getDefaultHouseData(Map<String, String> params, IMyHouseListener listener);

    /**
     * 删除房屋
     * @param params
     * @param listener
     */
    void deleteHouse(Map<String, String> params, IMyHouseListener listener);
}
