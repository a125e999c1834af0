/*
 * Declares one operation taking a raw parameter Map and reporting through a WithHoldOpenListener.
 */
package com.bradedex.community.service;

import com.bradedex.community.service.listener.WithHoldOpenListener;

import java.util.Map;

public interface WithHoldOpenBiz {
    /**
     * 开通代扣
     *
     * @param listener
     */
    void withHoldOpen(Map params, WithHoldOpenListener listener);
}
