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
     * The total comes first, then the number of steps not yet finished.
     */
    void onFinishedNumChange(int allTaskTotalNum, int unfinishedNum);
}
