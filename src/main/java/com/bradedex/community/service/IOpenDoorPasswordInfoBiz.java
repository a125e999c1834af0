/*
 * Declares one operation, getPassWordData, which takes a string map and reports to an
 * IOpenDoorPasswordInfoListener.
 */
package com.bradedex.community.service;

import com.bradedex.community.service.listener.IOpenDoorPasswordInfoListener;

import java.util.Map;

public interface IOpenDoorPasswordInfoBiz {

    void getPassWordData(Map<String, String> params, IOpenDoorPasswordInfoListener listener);
}
