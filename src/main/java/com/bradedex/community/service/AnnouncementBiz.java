/*
 * Declares two lookups that each take a string-to-string parameter map and deliver their results
 * to the same AnnouncementListener, since neither returns a value.
 */
package com.bradedex.community.service;

import com.bradedex.community.service.listener.AnnouncementListener;

import java.util.Map;

public interface AnnouncementBiz {


    /**
     * 获取便签列表数据
     */
    void getPostItNoticeList(Map<String, String> params, AnnouncementListener listener);

    /**
     * 获取小区列表数据
     */
    void getCommunity(Map<String, String> params, AnnouncementListener listener);
}
