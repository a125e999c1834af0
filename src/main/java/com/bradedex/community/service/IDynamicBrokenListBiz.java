/*
 * Declares two list lookups that take string parameter maps and deliver their results to one
 * IDynamicBrokenListener.
 */
package com.bradedex.community.service;

import com.bradedex.community.service.listener.IDynamicBrokenListener;

import java.util.Map;

public interface IDynamicBrokenListBiz {
    void getBrokeNewsNoticeList(Map<String, String> params, IDynamicBrokenListener listener);

    void getPostItNoticeList(Map<String, String> params, IDynamicBrokenListener listener);
}
