/*
 * Receives the queried maintenance person as a BrokenPersonBean, or an error code and message.
 */
package com.bradedex.community.service.listener;

import com.bradedex.community.bean.BrokenPersonBean;

/**
 * 查询代客维保人
 *
 */
public interface BrokenPersonlistener {

    void getBrokePersonNext(BrokenPersonBean brokenPersonBean);

    void onError(String code, String msg);

}
