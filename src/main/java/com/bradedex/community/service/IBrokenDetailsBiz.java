/*
 * Declares two detail lookups, each taking a string parameter map and reporting through the same
 * IBrokenDetailsListener rather than returning a value.
 */
package com.bradedex.community.service;

import com.bradedex.community.service.listener.IBrokenDetailsListener;

import java.util.Map;

/**
 * 爆表详情
 */

public interface IBrokenDetailsBiz {

    void getBrokeNewsDetail(Map<String, String> params, IBrokenDetailsListener listener);
    void getPostItDetail(Map<String,String> params,IBrokenDetailsListener listener);



}
