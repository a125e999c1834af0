/*
 * Callbacks for a task list screen: a list of ServiceSuperviseTaskBean items on success, or a
 * payload-free load failure.
 */
package com.bradedex.community.view.serviceSupervise;

import com.bradedex.community.base.BaseView;
import com.bradedex.community.bean.serviceSupervise.ServiceSuperviseTaskBean;

import java.util.List;

public interface IFinishedTaskView extends BaseView {

    void onReceiveTaskList(List<ServiceSuperviseTaskBean> finishedTaskList);

    void onLoadFailed();

}
