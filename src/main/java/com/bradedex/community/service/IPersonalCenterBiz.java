/*
 * Declares six operations reporting through an IPersonalCenterListener; three take typed string
 * maps, getHouseList and getParkingInfo take raw Maps, and getUserInfo requires a concrete
 * HashMap, so passing another Map implementation there will not compile.
 */
package com.bradedex.community.service;

import com.bradedex.community.service.listener.IPersonalCenterListener;

import java.util.HashMap;
import java.util.Map;

public interface IPersonalCenterBiz {

    void getPoint(Map<String, String> params, IPersonalCenterListener  listener);

    void getHouseList(Map params, IPersonalCenterListener  listener);

    void getPrePayList(Map<String, String> params, IPersonalCenterListener listener);

    void getConfigUrl(Map<String, String> params, IPersonalCenterListener listener);

    void getUserInfo(HashMap Params,IPersonalCenterListener listener);

    void getParkingInfo(Map Params, IPersonalCenterListener listener);
}
