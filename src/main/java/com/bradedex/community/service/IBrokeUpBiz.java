/*
 * Declares a house-list lookup taking a string map and a getUpFile call taking xUtils
 * RequestParams instead of a map; both report through an IBrokeUpListener.
 */
package com.bradedex.community.service;

import com.bradedex.community.service.listener.IBrokeUpListener;
import com.lidroid.xutils.http.RequestParams;

import java.util.Map;

public interface IBrokeUpBiz {

    /**
     * 请求房屋列表
     *
     * @param params
     * @param listener
     */
    void getHouseList(Map<String, String> params, IBrokeUpListener listener);

    void getUpFile(RequestParams params, IBrokeUpListener listener);

}
