/*
 * Declares six lookups with one shape: each takes a string-to-string parameter map and hands its
 * result to an ILifListener, so one listener implementation can serve all of them.
 */
package com.bradedex.community.service;

import com.bradedex.community.service.listener.ILifListener;

import java.util.Map;

public interface ILifBiz {

    void getTopAdvertising(Map<String, String> params, ILifListener listener);
    void getTopNavigationOne(Map<String, String> params, ILifListener listener);
    void getTopNavigationTwo(Map<String, String> params, ILifListener listener);
    void getBottomActivity(Map<String, String> params, ILifListener listener);
    void getUserGold(Map<String, String> params, ILifListener listener);
    void getRanking(Map<String, String> params, ILifListener listener);    
}
