/*
 * Contract for loading the house list from an option map, reporting through IInvaidHouseListener.
 */
package com.bradedex.community.service;

import com.bradedex.community.service.listener.IInvaidHouseListener;

import java.util.Map;

/**
 * 失效房产列表展示
 */
public interface IInvaidHouseBiz {
    void getHouseListData(Map<String, String> option, IInvaidHouseListener listener);
}
