/*
 * Shows the user's parking spaces in a list that can be refreshed by pulling down. initView
 * attaches an adapter over the list field and asks the presenter for data. The presenter answers
 * through getParkingNext, which stops the refresh animation and then either hands the new list to
 * the adapter or shows the empty state. A pull from the top clears the current list and sends the
 * same request again. The presenter drives the loading dialog and toasts through the view
 * interface, and pause and resume report the page title to analytics.
 */
package com.bradedex.community.ui.activity.vehicle;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;

import com.bradedex.community.R;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.bean.ParkingBean;
import com.bradedex.community.presenter.MyParkingPresenter;
import com.bradedex.community.ui.adapter.MyParkingAdapter;
import com.bradedex.community.ui.widget.FillRecyclerView;
import com.bradedex.community.ui.widget.LoadingLayout;
import com.bradedex.community.utils.AnalyUtils;
import com.bradedex.community.view.MyParkingView;

import java.util.ArrayList;
import java.util.List;

import www.jinke.com.library.pulltorefresh.PullToRefreshBase;
import www.jinke.com.library.pulltorefresh.PullToRefreshScrollView;
import www.jinke.com.library.utils.commont.ToastUtils;

/**
 * 我的车位界面
 */
public class MyParkingActivity extends BaseActivity<MyParkingView, MyParkingPresenter>
        implements PullToRefreshBase.OnRefreshListener, MyParkingView {

    @Bind(R.id.loadingLayout)
    LoadingLayout loadingLayout;
    @Bind(R.id.pull_to_refresh_image)
    PullToRefreshScrollView pullToRefreshScrollView;
    @Bind(R.id.recycle_vehicle)
    FillRecyclerView recycleVehicle;

    /**
     * Starts empty and is handed to the adapter when it is created. getParkingNext later points
     * this field at the response's own list, so a later onRefresh clears that response list.
     */
    private List<ParkingBean.ListBean> list = new ArrayList<>();//车位数据
    private MyParkingAdapter myParkingAdapter;

    @Override
    public MyParkingPresenter initPresenter() {
        return new MyParkingPresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_vehicle;
    }

    @Override
    protected void initView() {
        setTitle(R.string.activity_my_parking_title);//设置标题
        showBackwardView(R.string.empty, true);//设置返回状态
        // This is the same status 0 that getParkingNext sets once data has been shown.
        loadingLayout.setStatus(0);
        // Only a pull from the top triggers onRefresh, so there is no load-more from the bottom.
        pullToRefreshScrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        pullToRefreshScrollView.setOnRefreshListener(this);
        // The two proxies select the start (header) and end (footer) loading layouts, and both get
        // the same icon.
        pullToRefreshScrollView.getLoadingLayoutProxy(true, false)
                .setLoadingDrawable(getResources().getDrawable(R.drawable.icon_loading));
        pullToRefreshScrollView.getLoadingLayoutProxy(false, true)
                .setLoadingDrawable(getResources().getDrawable(R.drawable.icon_loading));
        myParkingAdapter = new MyParkingAdapter(MyParkingActivity.this, list);
        recycleVehicle.setLayoutManager(new LinearLayoutManager(this));
        recycleVehicle.setAdapter(myParkingAdapter);
        // First load. The result comes back through getParkingNext.
        presenter.getParking();
    }

    private void setLayoutEmpty() {
        loadingLayout.setStatus(1);
        loadingLayout.setUniversalTips("暂未找到车位信息");
    }

    @Override
    public void getParkingNext(ParkingBean parkingBean) {
        // Runs first so the pull indicator stops whether or not any data came back.
        pullToRefreshScrollView.onRefreshComplete();
        // A null bean, a null list and an empty list all lead to the empty state. For example, a
        // response with zero items shows the "not found" tip with status 1.
        if (parkingBean != null && parkingBean.getList() != null && parkingBean.getList().size() != 0) {
            list = parkingBean.getList();
            myParkingAdapter.setDataList(list);
            loadingLayout.setStatus(0);
        } else {
            setLayoutEmpty();
        }
    }

    @Override
    public void show(String msg) {
        ToastUtils.showLong(MyParkingActivity.this, msg);
    }

    @Override
    public void onRefresh(PullToRefreshBase refreshView) {
        // Clears whichever list the field currently refers to, then sends the request again.
        list.clear();
        presenter.getParking();
    }

    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        finish();
    }

    @Override
    public void showLoading() {
        showProgressDialog("true");
    }

    @Override
    public void hideLoading() {
        hideDialog();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the resume call below, and both pass the same page title.
        AnalyUtils.setBAnalyPause(MyParkingActivity.this, getPageTitle());
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyUtils.setBAnalyResume(MyParkingActivity.this, getPageTitle());
    }
}
