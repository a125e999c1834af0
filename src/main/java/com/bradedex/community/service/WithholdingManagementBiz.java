/*
 * Declares getHouseWithHold and withholdBreak, both taking raw parameter Maps and sharing one
 * WithholdingManagementListener for results.
 */
package com.bradedex.community.service;

import com.bradedex.community.service.listener.WithholdingManagementListener;

import java.util.Map;

public interface WithholdingManagementBiz {


    /**
     * 获取代扣房屋信息
     *
     * @param listener
     */
    void getHouseWithHold(Map params, WithholdingManagementListener listener);

    /**
     * 解除代扣
     *
     * @param listener
     */
    void withholdBreak(Map params, WithholdingManagementListener listener);
}
