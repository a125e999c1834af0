/*
 * Two success callbacks deliver a progress bean and a keeper detail bean, and one shared error
 * callback takes a code and message.
 */
package com.bradedex.community.service.listener;

import com.bradedex.community.bean.KeepPropertyBean;
import com.bradedex.community.bean.PropertyProgressBean;

public interface NewPropertyDetailsListener {
    void getProgressSuccess(PropertyProgressBean bean);
    void getKeeperDetailSuccess(KeepPropertyBean bean);
    void onError(String code,String msg);
}
