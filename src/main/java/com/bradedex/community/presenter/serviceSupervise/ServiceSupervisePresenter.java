/*
 * Presenter for the service supervision task screen, holding two lists: tasks that can be accepted
 * and tasks already accepted. loadData fetches both lists from the server and replaces the local
 * ones. acceptTask asks the server to take a task, moves it locally from the first list to the
 * second, shows the result, reloads from the server and opens the task's detail screen. hasData
 * tells whether either list holds anything.
 */
package com.bradedex.community.presenter.serviceSupervise;

import android.app.Activity;

import com.bradedex.community.bean.serviceSupervise.ServiceSuperviseTaskBean;
import com.bradedex.community.bean.serviceSupervise.TaskResponseBean;
import com.bradedex.community.http.serviceSupervise.ServiceSuperviseHttpMethods;
import com.bradedex.community.http.serviceSupervise.ServiceSuperviseSubscriber;
import com.bradedex.community.bean.HttpResult;
import com.bradedex.community.http.main.SubscriberOnNextListener;
import com.bradedex.community.ui.activity.serviceSupervise.TaskItemActivity;
import com.bradedex.community.view.serviceSupervise.IServiceSuperviseView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServiceSupervisePresenter extends ServiceSuperviseBasePresenter<IServiceSuperviseView> {

    private List<ServiceSuperviseTaskBean> enableAcceptTasks = new ArrayList<>(); // 可接受的任务
    private List<ServiceSuperviseTaskBean> acceptedTasks = new ArrayList<>(); // 已接受的任务

    public void loadData() {
        showProgressDialog();
        Map<String, String> params = new HashMap<>();
        params = ServiceSuperviseHttpMethods.createSign(params);

        ServiceSuperviseSubscriber<HttpResult<TaskResponseBean>> taskSubscriber = new ServiceSuperviseSubscriber<>(new SubscriberOnNextListener<TaskResponseBean>() {
            @Override
            public void onNext(TaskResponseBean taskResponseBean) {
                cancelProgressDialog();
                // Both lists are cleared even when the response lacks them, so a missing array
                // leaves that list empty rather than stale.
                enableAcceptTasks.clear();
                if (taskResponseBean != null && taskResponseBean.getCanTasks() != null) {
                    enableAcceptTasks.addAll(Arrays.asList(taskResponseBean.getCanTasks()));
                }

                acceptedTasks.clear();
                if (taskResponseBean != null && taskResponseBean.getNotTasks() != null) {
                    acceptedTasks.addAll(Arrays.asList(taskResponseBean.getNotTasks()));
                }

                // Every task from the not-tasks array is flagged accepted here, which lets the
                // view tell the two groups apart.
                for (ServiceSuperviseTaskBean taskBean : acceptedTasks) {
                    taskBean.setAccepted(true);
                }

                // The view is updated only for a non-null response, yet a null response has still
                // emptied both lists above.
                if (taskResponseBean != null && mView != null) {
                    mView.onShowTaskList(enableAcceptTasks, acceptedTasks);
                }
            }

            @Override
            public void onError(String code, String msg) {
                cancelProgressDialog();
                if (mView != null) {
                    mView.onLoadTaskFailed();
                }
            }
        }, null);

        ServiceSuperviseHttpMethods.getInstance().getTaskList(taskSubscriber, params);
    }

    public void acceptTask(String taskCode, long orgId) {
        showProgressDialog();

        Map<String, String> params = new HashMap<>();
        params.put("taskCode", taskCode);
        params.put("orgId", String.valueOf(orgId));

        params = ServiceSuperviseHttpMethods.createSign(params);

        ServiceSuperviseSubscriber<HttpResult<ServiceSuperviseTaskBean>> subscriber = new ServiceSuperviseSubscriber<>(new SubscriberOnNextListener<ServiceSuperviseTaskBean>() {
            @Override
            public void onNext(ServiceSuperviseTaskBean bean) {
                cancelProgressDialog();

                if (bean == null || mView == null) return;

                // Removes the first task whose code matches the accepted one. The break right
                // after the removal ends the loop before the iterator sees the change, which would
                // otherwise throw ConcurrentModificationException.
                for (ServiceSuperviseTaskBean taskBean : enableAcceptTasks) {
                    if (taskBean.getTask_code().equals(bean.getTask_code())) {
                        enableAcceptTasks.remove(taskBean);
                        break;
                    }
                }

                bean.setAccepted(true);
                // The locally added entry lets the view update at once, before the reload below
                // replaces both lists with server data.
                acceptedTasks.add(bean);

                if (mView != null) {
                    mView.onShowTaskList(enableAcceptTasks, acceptedTasks);
                }

                // This reload then replaces both local lists with the server's copy.
                loadData();
                // The view must be an Activity for this cast to work. The new screen receives the
                // task and situation codes returned by the server.
                TaskItemActivity.startActivity((Activity) mView, bean.getTask_code(), bean.getSituation_code(), false, 100);
            }

            @Override
            public void onError(String code, String msg) {
                cancelProgressDialog();
                if (mView != null) {
                    mView.onAcceptTaskFailed();
                }
            }
        }, null);

        ServiceSuperviseHttpMethods.getInstance().getOrAddTask(subscriber, params);
    }

    public boolean hasData() {
        // True if either list has at least one task, for example after a successful load that
        // returned any tasks.
        return enableAcceptTasks.size() != 0 || acceptedTasks.size() != 0;
    }
}
