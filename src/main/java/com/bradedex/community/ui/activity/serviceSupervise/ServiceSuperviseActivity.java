/*
 * Main service supervise screen. It shows two vertical task lists inside a scroll view, with
 * pull-to-refresh and no load-more. initView, every pull-to-refresh and every RESULT_OK from a
 * launched activity call presenter.loadData. The presenter answers with onShowTaskList,
 * onAcceptTaskFailed or onLoadTaskFailed, and each of these ends the refresh animation. The
 * forward title button opens FinishedTaskActivity and the banner image opens GoldActivity.
 */
package com.bradedex.community.ui.activity.serviceSupervise;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bradedex.community.R;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.bean.serviceSupervise.ServiceSuperviseTaskBean;
import com.bradedex.community.presenter.serviceSupervise.ServiceSupervisePresenter;
import com.bradedex.community.ui.activity.wallet.GoldActivity;
import com.bradedex.community.ui.adapter.serviceSupervise.ServiceSuperviseTaskAdapter;
import com.bradedex.community.view.serviceSupervise.IServiceSuperviseView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class ServiceSuperviseActivity extends BaseActivity<IServiceSuperviseView, ServiceSupervisePresenter>
    implements IServiceSuperviseView {

    @Bind(R.id.recycle_task_list)
    RecyclerView recycleTaskList;

    @Bind(R.id.recycle_task_list_accepted)
    RecyclerView recycleAccepted;

    @Bind(R.id.scroll_view)
    ScrollView scrollView;

    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Returned by initPresenter and also handed to every task adapter built in addList.
     */
    private ServiceSupervisePresenter mPresenter =new ServiceSupervisePresenter();

    @Override
    public ServiceSupervisePresenter initPresenter() {
        return mPresenter;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_service_supervise;
    }

    @Override
    protected void initView() {
        setTitle(R.string.service_supervise_title);
        // The forward button is labelled with the finished-task title, which matches the screen
        // that onForward opens.
        showForwardView(getResources().getString(R.string.service_supervise_finished_task), true);
        showForwardViewColor(0xffff435a);
        showBackwardView(R.string.empty, true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.loadData();
            }
        });
        // Load-more is off because each load replaces both lists in full.
        refreshLayout.setEnableLoadmore(false);
        mPresenter.loadData();
    }


    @Override
    protected void onForward(View v) {
        super.onForward(v);
        // Started without a request code, so returning from the finished-task list does not
        // trigger onActivityResult here.
        startActivity(new Intent(this, FinishedTaskActivity.class));
    }


    /**
     * The banner URL is ignored; the body is empty.
     */
    @Override
    public void onShowBanner(String url) {
    }

    @Override
    public void onShowTaskList(List<ServiceSuperviseTaskBean> taskList,
                               List<ServiceSuperviseTaskBean> acceptedList) {
        // Both lists get new adapters and new heights on every successful load.
        addList(recycleTaskList, taskList);
        addList(recycleAccepted, acceptedList);
        refreshLayout.finishRefresh();
    }

    @Override
    public void onAcceptTaskFailed() {
        // A failed accept only ends the refresh as failed and leaves both lists as they are.
        refreshLayout.finishRefresh(false);
    }

    @Override
    public void onLoadTaskFailed() {
        refreshLayout.finishRefresh(false);
        // The screen closes only when the presenter reports that it has no data to show.
        if (!mPresenter.hasData()) {
            finish();
        }
    }

    @Override
    public void showLoading() {
        showProgressDialog("false");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void hideLoading() {
        hideDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Attaches a new adapter and a vertical layout manager to the given list and freezes its
     * layout. It then sets a minimum height equal to one measured row times the item count.
     * taskList must not be null, because its size is read.
     */
    private void addList(RecyclerView recyclerView, List<ServiceSuperviseTaskBean> taskList) {
        ServiceSuperviseTaskAdapter adapter = new ServiceSuperviseTaskAdapter(this,
                taskList, mPresenter);
        LinearLayoutManager layoutManager =new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // A frozen RecyclerView ignores layout requests and scroll calls, so scrolling is left to
        // the outer ScrollView.
        recyclerView.setLayoutFrozen(true);

        // Measure one item layout so the list gets its full height inside the scroll view
        View view1 = LayoutInflater.from(ServiceSuperviseActivity.this).inflate(R.layout.adapter_service_supervise_task, null, false);
        // The row is inflated with no parent, so its root layout_ attributes are not applied.
        // Unspecified specs let the row take its natural height.
        view1.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // For example, a 120 px row with 5 tasks gives a minimum height of 600 px, and an empty
        // list gives 0.
        recyclerView.setMinimumHeight(view1.getMeasuredHeight() * taskList.size());
    }

    @OnClick(R.id.imv_banner_bg)
    public void onClick(View view) {
        startActivity(new Intent(this, GoldActivity.class));
    }

    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with any other code, such as RESULT_CANCELED, leave the lists unchanged.
        if (resultCode == RESULT_OK) {
            mPresenter.loadData();
        }
    }
}
