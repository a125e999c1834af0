/*
 * Shows the finished supervise tasks in a vertical list with pull-to-refresh and automatic
 * load-more. initView registers this activity as the refresh and load-more listener and asks the
 * presenter for the first tasks. The presenter answers through onReceiveTaskList or onLoadFailed,
 * and both of them end whichever refresh or load-more animation is running. A pull-to-refresh or
 * any result returned from another activity calls refreshData, while reaching the list end calls
 * loadFinishedTask again. The adapter is built once from the first list received; later calls only
 * notify it and never pass it the new list.
 */
package com.bradedex.community.ui.activity.serviceSupervise;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.bradedex.community.R;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.bean.serviceSupervise.ServiceSuperviseTaskBean;
import com.bradedex.community.presenter.serviceSupervise.FinishedTaskPresenter;
import com.bradedex.community.ui.adapter.serviceSupervise.ServiceSuperviseFinishedTaskAdapter;
import com.bradedex.community.view.serviceSupervise.IFinishedTaskView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.List;

public class FinishedTaskActivity extends BaseActivity<IFinishedTaskView, FinishedTaskPresenter<IFinishedTaskView>>
        implements IFinishedTaskView, OnRefreshLoadmoreListener{

    @Bind(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    @Bind(R.id.recyclerview_finishend_task)
    RecyclerView mRecyclerView;

    /**
     * Null until the first onReceiveTaskList, which builds it from the list given in that call.
     */
    private ServiceSuperviseFinishedTaskAdapter mAdapter;

    /**
     * Created with the activity and returned from initPresenter, so the calls made here go to the
     * presenter handed to the base class.
     */
    private FinishedTaskPresenter mFinishedTaskPresenter = new FinishedTaskPresenter();

    @Bind(R.id.tv_no_data)
    TextView mTvNoData;

    @Override
    public FinishedTaskPresenter<IFinishedTaskView> initPresenter() {
        return mFinishedTaskPresenter;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_finished_task;
    }

    @Override
    protected void initView() {
        setTitle(R.string.service_supervise_finished_task);
        showBackwardView("", true);
        mRefreshLayout.setOnRefreshLoadmoreListener(this);
        // With auto load-more on, scrolling to the end of the list calls onLoadmore without a pull
        // gesture.
        mRefreshLayout.setEnableAutoLoadmore(true);
        // Results arrive later in onReceiveTaskList, or in onLoadFailed if the request fails.
        mFinishedTaskPresenter.loadFinishedTask();
    }

    @Override
    public void onReceiveTaskList(List<ServiceSuperviseTaskBean> taskList) {
        // A new layout manager is made on every call, but it is only attached when the adapter is
        // first created.
        LinearLayoutManager layoutManager =new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        if (mAdapter == null) {
            mAdapter = new ServiceSuperviseFinishedTaskAdapter(this, taskList);
            mRecyclerView.setLayoutManager(layoutManager);
            mRecyclerView.setAdapter(mAdapter);
        }else{
            // The taskList argument is not used on this path; only the adapter's own data is
            // redrawn.
            mAdapter.notifyDataSetChanged();
        }

        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadmore();
        // The no-data label shows for a null or empty list: 0 tasks gives VISIBLE, 3 tasks gives
        // GONE.
        int visibility = taskList == null || taskList.size() == 0 ? View.VISIBLE: View.GONE;
        mTvNoData.setVisibility(visibility);
    }

    @Override
    public void onLoadFailed() {
        // Both animations are ended as failed because the request may have come from either a
        // refresh or a load-more.
        mRefreshLayout.finishRefresh(false);
        mRefreshLayout.finishLoadmore(false);
        // Closes the screen only when an adapter exists and holds no items. If the very first load
        // fails, mAdapter is still null and the screen stays open.
        if (mAdapter != null && mAdapter.getItemCount() == 0) {
            finish();
        }
    }

    @Override
    public void showLoading() {
        showProgressDialog("true");
        // The progress dialog cannot be dismissed by back or by an outside tap, so it stays up
        // until hideLoading.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void hideLoading() {
        hideDialog();
    }

    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads on every returning result, whatever the request or result code.
        mFinishedTaskPresenter.refreshData();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Asks for more tasks through the same call used for the first load, whereas a
        // pull-to-refresh uses refreshData.
        mFinishedTaskPresenter.loadFinishedTask();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mFinishedTaskPresenter.refreshData();
    }
}
