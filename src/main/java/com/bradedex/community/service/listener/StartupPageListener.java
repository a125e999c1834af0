/*
 * Receives a ThemeBean on success, or an error code and message.
 */
package com.bradedex.community.service.listener;

import com.bradedex.community.bean.ThemeBean;

public interface StartupPageListener {

    void getThemeNext(ThemeBean bean);

    void onError(String errorCode, String msg);
}
