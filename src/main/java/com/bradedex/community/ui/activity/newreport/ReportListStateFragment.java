/*
 * Shows the report list for one state value, taken from the fragment arguments, and pages through
 * it with the presenter. Three paths start a request: onResume and pull-to-refresh both restart
 * from page 1, and load-more asks for the next page. Results come back through the view callbacks.
 * getKeepPostItListNext appends a page to the shared list, and showMsg ends the loading state and
 * steps the page back after a failure. With no user or access token no request is sent, and a
 * fresh load shows the empty state, whose button opens ReportSetupActivity.
 */
package com.bradedex.community.ui.activity.newreport;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.bradedex.community.R;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BaseFragment;
import com.bradedex.community.bean.CommunityBean;
import com.bradedex.community.bean.ReportBean;
import com.bradedex.community.presenter.ReportHistoryPresent;
import com.bradedex.community.ui.adapter.ReportBrokenRecycleNewAdapter;
import com.bradedex.community.ui.widget.LoadingLayout;
import com.bradedex.community.view.ReportHistoryView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import www.jinke.com.library.utils.commont.StringUtils;
import www.jinke.com.library.utils.commont.ToastUtils;

public class ReportListStateFragment extends BaseFragment<ReportHistoryView, ReportHistoryPresent> implements OnLoadmoreListener, OnRefreshListener, ReportHistoryView, LoadingLayout.AddBreakListener {

    @Bind(R.id.tx_address)
    TextView txAddress;
    @Bind(R.id.rl_address)
    RelativeLayout rlAddress;
    @Bind(R.id.tx_select)
    TextView txSelect;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.scrollView)
    SmartRefreshLayout scrollView;
    @Bind(R.id.loadingLayout)
    LoadingLayout loadingLayout;
    ReportBrokenRecycleNewAdapter propertyHistoryAdapter;
    /**
     * The adapter holds this same list. Pages are appended to it, and refreshes clear it in place,
     * so the adapter never needs a new instance.
     */
    List<ReportBean> propertyBrokenList = new ArrayList<>();
    /**
     * The page last requested, starting at 1. showMsg rolls it back after a failure, so the next
     * load-more asks for the same page again. For example, if page 3 fails, page drops to 2, and
     * the next load-more requests 3.
     */
    int page = 1;
    private int state;

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Bundle.getInt yields 0 when the "state" key is absent, and that value is passed with
        // every request.
        state = getArguments().getInt("state");
        scrollView.setEnableRefresh(true);
        scrollView.setOnLoadmoreListener(this);
        scrollView.setOnRefreshListener(this);
        loadingLayout.setAddBreakListener(this);
        // The adapter must exist before onResume, because getBrokenList(true) calls
        // notifyDataSetChanged on it.
        propertyHistoryAdapter = new ReportBrokenRecycleNewAdapter(getActivity(), propertyBrokenList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(propertyHistoryAdapter);

    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to this screen rebuilds the list from page 1.
        getBrokenList(true);
    }

    @Override
    public void getConfigError() {
        ToastUtils.showLong(getActivity(), "获取配置接口错误！");
    }

    @Override
    public void getConfigNext(CommunityBean communityBean) {

    }


    @Override
    public void showMsg(String msg) {
        // An empty message shows no toast, but the loading state still ends.
        if (!StringUtils.isEmpty(msg)) {
            ToastUtils.showShort(getActivity(), msg);
        }
        loadingLayout.setStatus(LoadingLayout.Success);
        // The guard keeps page at 1 or above when a first-page load fails.
        if (page > 1) {
            page--;
        }
    }


    @Override
    public void getKeepPostItListNext(List<ReportBean> datas) {
        // The page is appended, not swapped in. An empty later page leaves the earlier rows in
        // place, so the size check below still reports Success.
        propertyBrokenList.addAll(datas);
        propertyHistoryAdapter.setDataList(propertyBrokenList);
        if (propertyBrokenList == null || propertyBrokenList.size() <= 0) {
            loadingEmpty();
        } else {
            loadingLayout.setStatus(LoadingLayout.Success);
        }
    }

    private void loadingEmpty() {
        loadingLayout.setBreakPageTips("您还没有报事记录哦！");
        loadingLayout.setBreakPageButton("添加报事");
        loadingLayout.setStatus(LoadingLayout.Empty);
    }

    /**
     * 获取报事列表
     */
    private void getBrokenList(boolean flag) {
        if (flag) {
            propertyBrokenList.clear();
            propertyHistoryAdapter.notifyDataSetChanged();
            loadingLayout.setStatus(LoadingLayout.Loading);
            page = 1;
        } else {
            page++;
        }
        /***
         * 没有登录不需要请求数据*/
        if (null == MyApplication.getBaseUserBean() || StringUtils.isEmpty(MyApplication.getBaseUserBean().getAccessToken())) {
            // Only a fresh load switches to the empty state, which prompts the user to add a
            // report.
            if (flag) {
                loadingEmpty();
            }
            return;
        }
        presenter.getReportList(state, page);
    }

    @Override
    public void addBreak(View v) {
        startActivity(new Intent(getActivity(), ReportSetupActivity.class));
        getActivity().finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.report_fragment_history_list;
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // The load-more indicator closes at once; rows appear later, when getKeepPostItListNext is
        // called.
        refreshLayout.finishLoadmore();
        getBrokenList(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Unlike getBrokenList(true), a refresh shows no Loading state. When logged out, it leaves
        // the list empty without showing the empty-state prompt.
        refreshLayout.finishRefresh();
        propertyBrokenList.clear();
        propertyHistoryAdapter.notifyDataSetChanged();
        page = 1;
        /***
         * 没有登录不需要请求数据*/
        if (null == MyApplication.getBaseUserBean() || StringUtils.isEmpty(MyApplication.getBaseUserBean().getAccessToken())) {
            return;
        }
        presenter.getReportList(state, page);
    }

    @Override
    public ReportHistoryPresent initPresenter() {
        return new ReportHistoryPresent(getActivity());
    }
}
