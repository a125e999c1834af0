/*
 * Loads the executions of one task, shows them and reports how many are still unfinished. A tapped
 * execution opens FinishedTaskDetailActivity or TaskSuperviseSubmitActivity, depending on the
 * taskFinished flag. The setters must run before the load and navigation calls, because those read
 * the fields directly. addAllTaskExecution sends the task and situation codes and tells the view
 * whether the reply equalled 1.
 */
package com.bradedex.community.presenter.serviceSupervise;

import android.app.Activity;
import android.util.Log;

import com.bradedex.community.bean.serviceSupervise.TaskExecutionBean;
import com.bradedex.community.http.serviceSupervise.ServiceSuperviseHttpMethods;
import com.bradedex.community.http.serviceSupervise.ServiceSuperviseSubscriber;
import com.bradedex.community.bean.HttpResult;
import com.bradedex.community.http.main.SubscriberOnNextListener;
import com.bradedex.community.ui.activity.serviceSupervise.FinishedTaskDetailActivity;
import com.bradedex.community.ui.activity.serviceSupervise.TaskSuperviseSubmitActivity;
import com.bradedex.community.view.serviceSupervise.ITaskListView;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * 任务列表
 */
public class TaskListPresenter extends ServiceSuperviseBasePresenter<ITaskListView> {
    private String taskCode;
    private String sitionCode;
    private Activity mContext;
    private boolean taskFinished;
    /**
     * Set only when a load returns a non-null array; an empty array makes it true, because 0
     * finished equals 0 items.
     */
    private boolean allTaskFinished;
    /**
     * False until a load succeeds, and false again when the array is null or empty.
     */
    private boolean hasTask = false;

    public void setContext(Activity activity) {
        this.mContext = activity;
    }

    public void setSitionCode(String sitionCode) {
        this.sitionCode = sitionCode;
    }

    public void setTaskFinished(boolean taskFinished) {
        this.taskFinished = taskFinished;
    }

    public void setTaskCode(String taskCode) {
        this.taskCode = taskCode;
    }

    /**
     * Sends a signed taskCode parameter. With five executions of which two are finished, the view
     * gets onFinishedNumChange(5, 3), so the second argument is the unfinished count. A null array
     * clears hasTask but leaves allTaskFinished unchanged.
     */
    public void loadTaskList() {
        showProgressDialog();
        Map<String, String> pamas = new HashMap<>();
        pamas.put("taskCode", taskCode);
        Map<String, String> signMap = ServiceSuperviseHttpMethods.createSign(pamas);

        ServiceSuperviseSubscriber subscriber = new ServiceSuperviseSubscriber<HttpResult<TaskExecutionBean[]>>(new SubscriberOnNextListener<TaskExecutionBean[]>() {
            @Override
            public void onNext(TaskExecutionBean[] array) {
                cancelProgressDialog();
                hasTask = true;
                if (array == null || array.length == 0){
                    hasTask = false;
                }
                if (array != null && mView != null) {
                    mView.onShowTaskItem(Arrays.asList(array));
                    int finishedNum = 0;
                    for (TaskExecutionBean executionBean : array) {
                        if (executionBean.isFinished()) {
                            finishedNum++;
                        }
                    }
                    allTaskFinished = (finishedNum == array.length ? true : false);
                    if (mView != null){
                        mView.onFinishedNumChange(array.length, array.length - finishedNum);
                    }
                }
            }

            @Override
            public void onError(String code, String msg) {
                cancelProgressDialog();
                if (mView != null) {
                    mView.onLoadFailed();
                }
            }
        }, null);
        ServiceSuperviseHttpMethods.getInstance().getExecutionItemTask(subscriber, signMap);
    }

    public void addAllTaskExecution(){
        showProgressDialog();
        Map<String, String> pamas = new HashMap<>();
        pamas.put("taskCode", taskCode);
        pamas.put("situationCode", sitionCode);
        Map<String, String> signMap = ServiceSuperviseHttpMethods.createSign(pamas);
        Log.d("",signMap.toString());
        // The reply counts as success only when it is non-null and equal to 1; any other value
        // reaches the view as false, and only a request error calls onAddAllTaskExecutionFailed.
        ServiceSuperviseSubscriber<HttpResult<Integer>> subscriber = new ServiceSuperviseSubscriber<HttpResult<Integer>>(new SubscriberOnNextListener<Integer>() {
            @Override
            public void onNext(Integer response) {
                cancelProgressDialog();
                if (mView != null){
                    mView.onAddAllTaskExecutionSuccess(response != null && response == 1);
                }
            }

            @Override
            public void onError(String code, String msg) {
                cancelProgressDialog();
                if (mView != null){
                    mView.onAddAllTaskExecutionFailed();
                }
            }
        }, null);
        ServiceSuperviseHttpMethods.getInstance().addAllTaskExecution(subscriber,signMap);
    }

    /**
     * mContext must have been set through setContext. A finished task opens the detail screen;
     * otherwise the submit screen opens and also receives the situation code.
     */
    public void startDetail(TaskExecutionBean executionBean){
        if(taskFinished){
            FinishedTaskDetailActivity.startActivity(mContext,executionBean,0);
        }else{
            TaskSuperviseSubmitActivity.startActivity(mContext,executionBean,sitionCode,0);
        }
    }

    public boolean isAllTaskFinished(){
        return allTaskFinished;
    }

    public boolean isHasTask(){
        return hasTask;
    }
}
