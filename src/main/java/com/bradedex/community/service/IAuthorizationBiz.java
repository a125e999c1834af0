/*
 * Declares three operations reporting to an IAuthorizationListener; getHouseListData takes a raw
 * Map, while the other two take string maps.
 */
package com.bradedex.community.service;

import com.bradedex.community.service.listener.IAuthorizationListener;

import java.util.Map;

public interface IAuthorizationBiz {

    void getaddAuthorization(Map<String, String> params, IAuthorizationListener listener);

    void getHouseListData(Map params, IAuthorizationListener listener);

    void deleteAuthorization(Map<String, String> params, IAuthorizationListener listener);
}
