/*
 * Declares a city-list lookup and a community-list lookup, both taking string maps and reporting
 * through one IOtherCommunityListener.
 */
package com.bradedex.community.service;

import com.bradedex.community.service.listener.IOtherCommunityListener;

import java.util.Map;

public interface IOtherCommunityBiz {

    void getCityList(Map<String, String> params, IOtherCommunityListener listener);

    void getCommunityList(Map<String, String> params, IOtherCommunityListener listener);

}
