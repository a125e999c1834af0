/*
 * Declares four lookups, each taking a string-to-string parameter map and reporting through an
 * ISelectCommunityListener, so one listener can take the GPS, query, city and community results
 * alike.
 */
package com.bradedex.community.service;

import com.bradedex.community.service.listener.ISelectCommunityListener;

import java.util.Map;

public interface ISelectCommunityBiz {
    void getCommunityListByGps(Map<String, String> params, ISelectCommunityListener
            iSelectCommunityListener);

    void getQueryCommunity(Map<String, String> params, ISelectCommunityListener iSelectCommunityListener);

    void getCityList(Map<String, String> params, ISelectCommunityListener iSelectCommunityListener);

    void getCommunityList(Map<String, String> params, ISelectCommunityListener iSelectCommunityListener);
}
