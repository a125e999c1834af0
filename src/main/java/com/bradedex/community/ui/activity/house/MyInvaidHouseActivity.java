/*
 * Shows house records fetched through InvaidHousePresenter in a ListView inside a
 * SmartRefreshLayout, with a LoadingLayout for status. Three things send a request map holding the
 * current user's access token to presenter.getHouseList: onResume, a reload tap and a pull-down.
 * The result returns through onSuccessBack, which refills the shared list and hands it to the
 * adapter. The adapter is built over that same list in initView, so initView must run before any
 * result arrives.
 */
package com.bradedex.community.ui.activity.house;

import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import com.bradedex.community.R;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.bean.acachebean.HouseInvaidListBean;
import com.bradedex.community.presenter.InvaidHousePresenter;
import com.bradedex.community.ui.adapter.InvaidHouseAdapter;
import com.bradedex.community.ui.widget.LoadingLayout;
import com.bradedex.community.utils.AnalyUtils;
import com.bradedex.community.view.IInvaidHouseView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 失效房屋认证
 *
 */
public class MyInvaidHouseActivity extends BaseActivity<IInvaidHouseView, InvaidHousePresenter>
        implements OnRefreshListener, IInvaidHouseView, OnLoadmoreListener, LoadingLayout.OnReloadListener {

    @BindView(R.id.listView)
    ListView listView;

    @BindView(R.id.scrollView)
    SmartRefreshLayout scrollView;//刷新布局

    @BindView(R.id.loadingLayout)
    LoadingLayout loadingLayout;

    InvaidHouseAdapter adapter;
    /**
     * Backing rows shared with the adapter. onSuccessBack clears and refills it and onReload
     * clears it, so this class never replaces the object itself.
     */
    List<HouseInvaidListBean> list = new ArrayList<>();

    @Override
    public InvaidHousePresenter initPresenter() {
        return new InvaidHousePresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_invaid_house;
    }

    @Override
    protected void initView() {

        setTitle(R.string.house_invaid_title);
        showBackwardView("", true);

        scrollView.setOnRefreshListener(this);//刷新
        scrollView.setOnLoadmoreListener(this);//加载更多
        // Paging is off; onLoadmore only closes the footer after 1000 ms and fetches nothing.
        scrollView.setEnableLoadmore(false);
        loadingLayout.setOnReloadListener(this);
        adapter = new InvaidHouseAdapter(this, R.layout.item_invaid_house_new, list);
        listView.setAdapter(adapter);

    }

    private void initData() {

    }

    @Override
    public void onSuccessBack(List<HouseInvaidListBean> bean) {
        // Replaces rather than appends, so a second response of 3 rows leaves exactly 3, not 6.
        list.clear();
        list.addAll(bean);
        adapter.setDataList(list);
        // Status 0 when at least one row arrived and 1 when the response was empty; showMsg also
        // uses 1.
        loadingLayout.setStatus(list.size() > 0 ? LoadingLayout.Success : LoadingLayout.Empty);
        scrollView.finishRefresh();
    }

    @Override
    public void getHouseListError() {

    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Sets RESULT_OK without calling super. The caller gets RESULT_OK both from the system
        // back key and from the title back arrow, which goes through onBackward.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showMsg(String msg) {
        loadingLayout.setStatus(LoadingLayout.Empty);
        loadingLayout.setUniversalTips(msg);
    }

    /**
     * Reads the token from MyApplication.getBaseUserBean() on every call, so each pull-down sends
     * the token current at that moment.
     */
    public Map<String, String> getRequestMap() {
        Map<String, String> map = new HashMap<>();
        map.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());
        return map;
    }

    @Override
    public void onReload(View v) {
        list.clear();
        // Old rows are dropped and status 4 is set first; new rows appear only when onSuccessBack
        // runs.
        loadingLayout.setStatus(LoadingLayout.Loading);
        Map<String, String> map = new HashMap<>();
        map.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());
        presenter.getHouseList(map);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in initView repeats the request every time the screen returns
        // to the front, e.g. after coming back from another activity.
        loadingLayout.setStatus(LoadingLayout.Loading);
        Map<String, String> map = new HashMap<>();
        map.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());
        presenter.getHouseList(map);

        initData();
        AnalyUtils.setBAnalyResume(this, getPageTitle());
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
        hideDialog();
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyUtils.setBAnalyPause(this, getPageTitle());
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        presenter.getHouseList(getRequestMap());
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        refreshlayout.finishLoadmore(1000);
    }
}
