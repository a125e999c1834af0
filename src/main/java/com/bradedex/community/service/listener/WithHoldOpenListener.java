/*
 * Receives a WithHoldOpenBean on success, or an error code and message on failure.
 */
package com.bradedex.community.service.listener;

import com.bradedex.community.bean.WithHoldOpenBean;

public interface WithHoldOpenListener {
    void onErrorMsg(String errorCode, String msg);

    void withHoldOpenNext(WithHoldOpenBean withHoldOpenBean);
}
