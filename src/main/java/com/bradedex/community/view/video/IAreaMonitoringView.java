/*
 * Contract for a screen that is handed the loaded list of area monitoring entries to display.
 */
package com.bradedex.community.view.video;

import com.bradedex.community.base.BaseView;
import com.bradedex.community.bean.AreaMontoringNewBean;

import java.util.List;

public interface IAreaMonitoringView extends BaseView {
    void onMonitoringList(List<AreaMontoringNewBean> monitoringList);
}
