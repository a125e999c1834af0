/*
 * Shows the execution items of one task in a pull-to-refresh list with total and unfinished
 * counts, and lets the user submit them all at once. Callers pass a task code, a sition code and a
 * finished flag as intent extras, and initView hands these to a single presenter instance and
 * starts loading. The presenter answers through the ITaskListView methods: onShowTaskItem fills
 * the list, onFinishedNumChange updates the counts and onLoadFailed ends a failed refresh. The
 * forward button appears only for unfinished tasks, and a successful submit returns RESULT_OK to
 * the caller.
 */
package com.bradedex.community.ui.activity.serviceSupervise;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.bradedex.community.R;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.bean.serviceSupervise.TaskExecutionBean;
import com.bradedex.community.presenter.serviceSupervise.TaskListPresenter;
import com.bradedex.community.ui.adapter.serviceSupervise.TaskItemAdapter;
import com.bradedex.community.ui.toast.CustomDialog;
import com.bradedex.community.view.serviceSupervise.ITaskListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class TaskItemActivity extends BaseActivity<ITaskListView, TaskListPresenter> implements ITaskListView {

    private TaskListPresenter mTaskListPresenter = new TaskListPresenter();
    private Paint mDividerPaint = new Paint();

    /**
     * These extra keys are shared by both startActivity overloads and initView, so a key changed
     * in one place must change in the others.
     */
    private static String ARG_TASK = "task";
    private static String ARG_SITION = "sition_code";
    private static String ARG_FINISHED = "finished";


    /**
     * The view fields are assigned by TaskItemActivity$$ViewBinder.bind from the content layout
     * and set to null by its unbind.
     */
    @Bind(R.id.recycle_task_item)
    RecyclerView rec_task_list;

    @Bind(R.id.imv_ad)
    ImageView imv_Ad;

    @Bind(R.id.tv_total_num)
    TextView tvTotalNum;

    @Bind(R.id.tv_unfinished_num)
    TextView tvUnfinishedNum;

    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private boolean finished;

    /**
     * Starts the screen for a result, so the caller's onActivityResult receives RESULT_OK after a
     * successful submit; the Context overload below gives the caller no result.
     */
    public static void startActivity(Activity activity, String taskCode, String sitionCode, boolean finished, int requestCode){
        Intent intent = new Intent(activity, TaskItemActivity.class);
        intent.putExtra(ARG_TASK, taskCode);
        intent.putExtra(ARG_SITION, sitionCode);
        intent.putExtra(ARG_FINISHED, finished);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startActivity(Context context, String taskCode, String sitionCode, boolean finished){
        Intent intent = new Intent(context, TaskItemActivity.class);
        intent.putExtra(ARG_TASK, taskCode);
        intent.putExtra(ARG_SITION, sitionCode);
        intent.putExtra(ARG_FINISHED, finished);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        setTitle("任务详情");
        showBackwardView("",true);

        // Only the task code reaches the presenter before the first load; the context, sition code
        // and finished flag are set after that call.
        mTaskListPresenter.setTaskCode(getIntent().getStringExtra(ARG_TASK));
        mTaskListPresenter.loadTaskList();
        mTaskListPresenter.setContext(this);
        mTaskListPresenter.setSitionCode(getIntent().getStringExtra(ARG_SITION));
        // A missing extra counts as finished, which leaves the submit button hidden; for example,
        // an intent without this extra shows the list with no forward action.
        finished = getIntent().getBooleanExtra(ARG_FINISHED,true);
        mTaskListPresenter.setTaskFinished(finished);
        if (!finished) {
            showForwardView("全部提交",true);
            showForwardViewColor(0xff7d7d7d);
        }


        // Pull-to-refresh reloads the whole list, and onShowTaskItem or onLoadFailed later stops
        // the refresh indicator.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mTaskListPresenter.loadTaskList();
            }
        });

        refreshLayout.setEnableLoadmore(false);


    }



    /**
     * Returns the same instance used throughout this class, so the base class and the activity
     * share one presenter and its state.
     */
    @Override
    public TaskListPresenter initPresenter() {
        return mTaskListPresenter;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_task_item;
    }

    @Override
    public void showLoading() {
        // The loading dialog cannot be dismissed by the back key or by outside touches while a
        // request is running.
        showProgressDialog("true");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void hideLoading() {
        hideDialog();
    }


    @Override
    public void onShowTaskItem(List<TaskExecutionBean> taskList) {
        mDividerPaint.setColor(Color.RED);
        mDividerPaint.setStrokeWidth(5);
        // Each load builds a new adapter and layout manager, replacing the previous list content;
        // the adapter receives the presenter and the finished flag for its item actions.
        TaskItemAdapter adapter = new TaskItemAdapter(this, taskList, mTaskListPresenter, finished);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rec_task_list.setLayoutManager(linearLayoutManager);
        rec_task_list.setAdapter(adapter);
        refreshLayout.finishRefresh();
    }

    @Override
    public void onAddAllTaskExecutionSuccess(boolean gainMoney) {
        // Marks success for a caller that used the for-result overload, and hides the forward view
        // so the submit cannot be sent again; confirming the dialog closes the screen.
        setResult(RESULT_OK);
        showForwardView("", false);
        CustomDialog customDialog = new CustomDialog(TaskItemActivity.this, new CustomDialog.onSureListener() {
            @Override
            public void onSure() {
                finish();
            }

            @Override
            public void onCancle() {

            }
        });
        customDialog.show();
        customDialog.setTitle("提交成功");
        if (gainMoney) {
            customDialog.setContent("金币发放成功!");
        } else {
            customDialog.setContent("非常抱歉、此轮金币奖励已经发放完毕，待金币补齐后在补发给您");
        }

        customDialog.showCloseButton(true);
        customDialog.setStyle(1);
        customDialog.setCancleVisibility(View.GONE);
        customDialog.setTitleTextColor(0xff272727);
        customDialog.setSureTextColor(0xffe50010);
        customDialog.setCancelTextColor(0xffBDBDBD);
        customDialog.setContentTextColor(0xff404040);
    }



    @Override
    public void onAddAllTaskExecutionFailed() {

    }

    @Override
    public void onFinishedNumChange(int total,int unfinished) {
        // Formats each count into its string resource; for example, total 5 and unfinished 2 fill
        // the placeholders of task_total_num and task_unfinished_num.
        tvTotalNum.setText(getString(R.string.task_total_num,total));
        tvUnfinishedNum.setText(getString(R.string.task_unfinished_num,unfinished));
    }

    @Override
    public void onLoadFailed() {
        // Passing false ends the refresh animation in its failed state.
        refreshLayout.finishRefresh(false);
    }

    @Override
    protected void onForward(View v) {
        super.onForward(v);
        // With no loaded task there is nothing to submit, so the button does nothing.
        if (!mTaskListPresenter.isHasTask()) {
            return;
        }

        // Only when every task is finished does the dialog offer a confirm action, which calls
        // addAllTaskExecution; otherwise an informational dialog with a single button and
        // left-aligned text tells the user that items remain.
        if (mTaskListPresenter.isAllTaskFinished()) {
            CustomDialog customDialog = new CustomDialog(TaskItemActivity.this, new CustomDialog.onSureListener() {
                @Override
                public void onSure() {
                    mTaskListPresenter.addAllTaskExecution();
                }

                @Override
                public void onCancle() {

                }
            });
            customDialog.show();
            customDialog.setTitle(getString(R.string.task_submit_notice_title));
            customDialog.setContent(getString(R.string.task_submit_notice_content));
            customDialog.setSureText(getString(R.string.submit_notice_continue));
            customDialog.setCancleText(getString(R.string.cancel));
            customDialog.showCloseButton(true);
            customDialog.setStyle(1);
            customDialog.setTitleTextColor(0xff272727);
            customDialog.setSureTextColor(0xffe50010);
            customDialog.setCancelTextColor(0xffBDBDBD);
            customDialog.setContentTextColor(0xff404040);
        } else {
            CustomDialog customDialog = new CustomDialog(TaskItemActivity.this, new CustomDialog.onSureListener() {
                @Override
                public void onSure() {

                }

                @Override
                public void onCancle() {

                }
            });
            customDialog.show();
            customDialog.setTitle(getString(R.string.task_submit_notice_title));
            customDialog.setContent(getString(R.string.task_not_all_finished_notice));
            customDialog.setSureText(getString(R.string.i_known));
            customDialog.showCloseButton(true);
            customDialog.setCancleVisibility(View.GONE);
            customDialog.setStyle(1);
            customDialog.setContentGravity(Gravity.LEFT);
            customDialog.setTitleTextColor(0xff272727);
            customDialog.setSureTextColor(0xffe50010);
            customDialog.setCancelTextColor(0xffBDBDBD);
            customDialog.setContentTextColor(0xff404040);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code that comes back with RESULT_OK triggers a reload, so the items and
        // counts reflect changes made in a child screen.
        if (resultCode == RESULT_OK) {
            mTaskListPresenter.loadTaskList();
        }
    }

    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        finish();
    }
}
