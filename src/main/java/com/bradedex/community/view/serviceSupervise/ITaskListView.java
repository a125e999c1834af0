package com.bradedex.community.view.serviceSupervise;

import com.bradedex.community.base.BaseView;
import com.bradedex.community.bean.serviceSupervise.TaskExecutionBean;

import java.util.List;

public interface ITaskListView extends BaseView {

    void onLoadFailed();

    void onShowTaskItem(List<TaskExecutionBean> taskExecutionList);

    void onAddAllTaskExecutionSuccess(boolean b);

    void onAddAllTaskExecutionFailed();

    /**
     * Finished count comes first, then the total; both are ints, so swapping them still compiles.
     */
    void onFinishedNumChange(int taskFinishedNum, int allTaskTotalNum);
}
