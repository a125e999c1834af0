/*
 * Delivers a list of ReportTypeBean entries, or an error code and message.
 */
package com.bradedex.community.service.listener;

import com.bradedex.community.bean.ReportTypeBean;

import java.util.List;

public interface ReportTypeListener {
    void onGetDataSuccess(List<ReportTypeBean> list);

    void onErrorMsg(String errorCode, String msg);
}
