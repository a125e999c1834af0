/*
 * Declares one lookup taking a string parameter map and reporting through an
 * IOpenDoorPasswordListener.
 */
package com.bradedex.community.service;

import com.bradedex.community.service.listener.IOpenDoorPasswordListener;

import java.util.Map;

public interface IOpenDoorPasswordBiz {

    void getPurposeListDate(Map<String, String> params, IOpenDoorPasswordListener listener);
}
