package com.bradedex.community.service;

import com.bradedex.community.service.listener.BrokenPersonlistener;

import java.util.Map;

/**
 * 爆表通知收费人员部分
 */
public interface BrokenPersonBiz {

    /**获取收费人员部分*/
    void getBrokePerson(Map<String, String> params, BrokenPersonlistener listener);
}
