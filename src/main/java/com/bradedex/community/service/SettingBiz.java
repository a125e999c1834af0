/*
 * Declares one lookup taking a string parameter map and reporting through a SettingListener.
 */
package com.bradedex.community.service;

import com.bradedex.community.service.listener.SettingListener;

import java.util.Map;

public interface SettingBiz {
    /**
     * 获取客服电话
     *
     * @param listener
     */
    void getCustomerPhone(Map<String,String> params, SettingListener listener);
}
