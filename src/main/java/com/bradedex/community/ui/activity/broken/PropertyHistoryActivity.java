/*
 * 历史报事: the user's earlier (kept) reports, newest page first, ten a page. Pull to refresh
 * reloads page 1, load-more appends the next page; a row opens NewPropertyDetailsActivity
 * (PropertyBrokenRecycleNewAdapter).
 */
package com.bradedex.community.ui.activity.broken;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bradedex.community.R;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.bean.CommunityBean;
import com.bradedex.community.bean.PropertyBean;
import com.bradedex.community.presenter.PropertyHistoryPresenter;
import com.bradedex.community.ui.adapter.PropertyBrokenRecycleNewAdapter;
import com.bradedex.community.ui.widget.LoadingLayout;
import com.bradedex.community.view.IPropertyHistoryView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import www.jinke.com.library.utils.commont.ToastUtils;

public class PropertyHistoryActivity extends BaseActivity<IPropertyHistoryView, PropertyHistoryPresenter>
        implements IPropertyHistoryView, OnRefreshListener, OnLoadmoreListener, LoadingLayout.OnReloadListener {

    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    LoadingLayout loadingLayout;
    private final List<PropertyBean.ListBean> list = new ArrayList<>();
    private PropertyBrokenRecycleNewAdapter adapter;
    private int page = 1;

    @Override
    public PropertyHistoryPresenter initPresenter() {
        return new PropertyHistoryPresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_property_history;
    }

    @Override
    protected void initView() {
        setTitle("历史报事");
        showBackwardView("", true);
        recyclerView = findViewById(R.id.recyclerView);
        refreshLayout = findViewById(R.id.refreshLayout);
        loadingLayout = findViewById(R.id.loadingLayout);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PropertyBrokenRecycleNewAdapter(this, list);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadmoreListener(this);
        loadingLayout.setOnReloadListener(this);
        presenter.getKeepPostItList(page);
    }

    @Override
    public void getKeepPostItListNext(PropertyBean propertyBeans) {
        if (page == 1) {
            list.clear();
        }
        if (propertyBeans != null && propertyBeans.getList() != null) {
            list.addAll(propertyBeans.getList());
        }
        adapter.setDataList(list);
        loadingLayout.setStatus(list.isEmpty() ? LoadingLayout.Empty : LoadingLayout.Success);
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
    }

    @Override
    public void showMsg(String message) {
        ToastUtils.showShort(this, message);
        if (page > 1) {
            page--;
        }
        if (list.isEmpty()) {
            loadingLayout.setStatus(LoadingLayout.Error);
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
    }

    @Override
    public void getConfigNext(CommunityBean communityBean) {
    }

    @Override
    public void getConfigError() {
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        page = 1;
        presenter.getKeepPostItList(page);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        page++;
        presenter.getKeepPostItList(page);
    }

    @Override
    public void onReload(View v) {
        page = 1;
        presenter.getKeepPostItList(page);
    }
}
