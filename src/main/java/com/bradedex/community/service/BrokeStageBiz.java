/*
 * Declares three operations sharing one BrokeStageListener for results; the two lookups take
 * string maps, while praiseClick accepts a raw Map.
 */
package com.bradedex.community.service;

import com.bradedex.community.service.listener.BrokeStageListener;

import java.util.Map;

public interface BrokeStageBiz {

    /**获取小区列表*/
    void getCommunity(Map<String, String> params, BrokeStageListener listener);
    /**获取爆表列表*/
    void getStageBrokeList(Map<String, String> params, BrokeStageListener listener);

    void praiseClick(Map params,BrokeStageListener listener);
}
