/*
 * Presenter for the detail screen of a finished inspection task. loadData stores the task,
 * requests its execution detail by execution code, and turns the JSON attachment into a list of
 * media entries, images first and then at most one video. It then pushes the media, name,
 * description, submit result and any review result to the view. getStandard reads the stored task,
 * so it only has content after loadData has run.
 */
package com.bradedex.community.presenter.serviceSupervise;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.bradedex.community.base.BaseView;
import com.bradedex.community.bean.serviceSupervise.LocalMediaBean;
import com.bradedex.community.bean.serviceSupervise.TaskExecutionBean;
import com.bradedex.community.bean.serviceSupervise.TaskExecutionDetailBean;
import com.bradedex.community.bean.serviceSupervise.UploadedMediaBean;
import com.bradedex.community.http.serviceSupervise.ServiceSuperviseHttpMethods;
import com.bradedex.community.http.serviceSupervise.ServiceSuperviseSubscriber;
import com.bradedex.community.bean.HttpResult;
import com.bradedex.community.http.main.SubscriberOnNextListener;
import com.bradedex.community.view.serviceSupervise.IFinishedTaskDetailView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FinishedTaskDetailPresenter<I extends BaseView> extends ServiceSuperviseBasePresenter<IFinishedTaskDetailView> {

    private TaskExecutionBean mTask;
    private List<LocalMediaBean> mMediaBeanList = new ArrayList<>();

    public void loadData(TaskExecutionBean task) {
        // Kept so the response callback and getStandard can read the task name and standards.
        mTask = task;

        Map<String, String> params = new HashMap<>();
        params.put("executionCode", task.getExecution_code());
        // The signed map replaces the plain one, and the signed result is what gets sent.
        params = ServiceSuperviseHttpMethods.createSign(params);

        showProgressDialog();

        ServiceSuperviseSubscriber<HttpResult<TaskExecutionDetailBean>> subscriber =
                new ServiceSuperviseSubscriber<>(new SubscriberOnNextListener<TaskExecutionDetailBean>() {
                    @Override
                    public void onNext(TaskExecutionDetailBean bean) {
                        cancelProgressDialog();

                        // The dialog is closed before this check, so a detached view or an empty
                        // body still ends the loading state.
                        if (mView == null || bean == null) return;

                        // The attachment is a JSON string holding an image array and a single
                        // video path. Gson returns null for null input, and the checks below cover
                        // that case.
                        UploadedMediaBean mediaBean = new Gson().fromJson(bean.getAttachment(), UploadedMediaBean.class);
                        if (mediaBean != null && mediaBean.getImgs() != null && mediaBean.getImgs().length != 0) {
                            for (String img : mediaBean.getImgs()) {
                                LocalMediaBean mediaBean1 = new LocalMediaBean();
                                mediaBean1.setRemotePath(img);
                                // Each image becomes a remote-only entry flagged as not video, so
                                // the view can tell images apart from the trailing video entry.
                                mediaBean1.setVideo(false);

                                mMediaBeanList.add(mediaBean1);
                            }
                        }
                        if (mediaBean != null && !TextUtils.isEmpty(mediaBean.getVideo())) {
                            LocalMediaBean mediaBean1 = new LocalMediaBean();
                            mediaBean1.setRemotePath(mediaBean.getVideo());
                            mediaBean1.setVideo(true);

                            mMediaBeanList.add(mediaBean1);
                        }
                        mView.onMediaListChange(mMediaBeanList);

                        String taskName = mTask.getExecution_name();
                        mView.showInspectionName(taskName);


                        mView.showInspectionDesc(bean.getSituation_description());
                        // The integer submit result is narrowed to a byte for the view.
                        mView.submitResult((byte) bean.getSubmit_results());

                        // A review value of 0 shows no review. A value of 1 is passed as true; any
                        // other non-zero value, for example 2, is passed as false, together with
                        // the feedback.
                        if (bean.getReview_results() != 0) {
                            mView.showReviewResult(bean.getReview_results() == 1, bean.getReview_feedback());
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
        ServiceSuperviseHttpMethods.getInstance().getExecutionTaskDetail(subscriber, params);
    }

    /**
     * Forwards a tapped media entry to the view only while the view is attached.
     */
    public void onPreviewBeanSelect(LocalMediaBean mediaBean) {
        if (mView != null) {
            mView.onMediaBeanPreviewClick(mediaBean);
        }
    }

    public String getStandard() {
        // Returns an empty string until loadData has stored a task.
        return mTask != null ? mTask.getExecution_standards() : "";
    }

}
