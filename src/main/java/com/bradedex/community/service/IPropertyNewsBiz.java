/*
 * Declares a house-list lookup taking a string map and addPostIt taking xUtils RequestParams, both
 * reporting to a PropertyNewsListener.
 */
package com.bradedex.community.service;

import com.bradedex.community.service.listener.PropertyNewsListener;
import com.lidroid.xutils.http.RequestParams;

import java.util.Map;

public interface IPropertyNewsBiz {
    void getHouseList(Map<String, String> params, PropertyNewsListener listener);

    void addPostIt(RequestParams params, PropertyNewsListener listener);
}
