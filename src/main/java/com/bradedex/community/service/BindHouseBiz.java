/*
 * Declares three operations that report back through a BindHouseListener; setDefaultHouse takes a
 * raw Map, so the compiler does not check that its keys and values are strings.
 */
package com.bradedex.community.service;

import com.bradedex.community.service.listener.BindHouseListener;

import java.util.Map;

/**
 * 绑定房屋接口
 */
public interface BindHouseBiz {

    void getRegisterData(Map<String, String> params, BindHouseListener listener);

    void setDefaultHouse(Map params,BindHouseListener listener);

    void autoBindHouse(Map<String, String> params, BindHouseListener listener);
}
