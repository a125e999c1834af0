/*
 * Supervision home callbacks: a banner URL, two task lists passed together in one call, and
 * separate failures for loading tasks and for accepting a task.
 */
package com.bradedex.community.view.serviceSupervise;

import com.bradedex.community.base.BaseView;
import com.bradedex.community.bean.serviceSupervise.ServiceSuperviseTaskBean;

import java.util.List;

public interface IServiceSuperviseView extends BaseView {

    void onShowBanner(String bannerUrl);

    void onShowTaskList(List<ServiceSuperviseTaskBean> receiveTasks, List<ServiceSuperviseTaskBean> startTasks);

    void onLoadTaskFailed();
    void onAcceptTaskFailed();

}
