/*
 * Declares callbacks for a CommunityBean config, a config failure with no details, a ReportBean
 * list, and messages. IReportHistoryView is a separate type with no methods.
 */
package com.bradedex.community.view;

import com.bradedex.community.bean.CommunityBean;
import com.bradedex.community.bean.ReportBean;

import java.util.List;

public interface ReportHistoryView {
    void showMsg(String message);
    void getConfigNext(CommunityBean communityBean);
    void getKeepPostItListNext(List<ReportBean> reportBeans);
    void getConfigError();
}
