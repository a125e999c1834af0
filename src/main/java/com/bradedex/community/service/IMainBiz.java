/*
 * Declares seven operations with an identical signature, each taking a string-to-string parameter
 * map and delivering its outcome to an IMainListener instead of returning it, so one listener can
 * receive the results of any of them.
 */
package com.bradedex.community.service;

import com.bradedex.community.service.listener.IMainListener;

import java.util.Map;

public interface IMainBiz {
    void getUrlConfig(Map<String, String> params, IMainListener listener);

    void getEsHouseList(Map<String, String> params, IMainListener listener);

    void getUserInfo(Map<String, String> params, IMainListener listener);

    void getBluetoothList(Map<String, String> params, IMainListener listener);

    void getRedCircle(Map<String, String> params, IMainListener listener);

    void getUpDate(Map<String, String> params, IMainListener listener);

    void getBandingControl(Map<String, String> params, IMainListener listener);
}
