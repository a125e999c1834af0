/*
 * Receives a CustomerPhoneBean on success, or an error code and message.
 */
package com.bradedex.community.service.listener;

import com.bradedex.community.bean.CustomerPhoneBean;

public interface SettingListener {
    void onError(String errorCode, String msg);

    void getCustomerPhoneNext(CustomerPhoneBean bean);
}
