/*
 * Shows the user's feedback entries ten at a time, with pull-to-refresh and load-more driven by
 * SmartRefreshLayout. Every request runs through loadData, which rebuilds the shared parameter map
 * and calls the presenter. Results come back through getSuggestList and are appended to listData,
 * which also sets the loading status. A failed request rolls the page counter back.
 */
package com.bradedex.community.ui.activity.base;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;

import com.bradedex.community.R;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.bean.SuggestBean;
import com.bradedex.community.presenter.SuggestListPresenter;
import com.bradedex.community.ui.adapter.SuggestAdapter;
import com.bradedex.community.ui.widget.LoadingLayout;
import com.bradedex.community.utils.ToastUtils;
import com.bradedex.community.view.SuggestListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 意见反馈列表
 */
public class SuggestListActivity extends BaseActivity<SuggestListView, SuggestListPresenter>
        implements SuggestListView, OnRefreshListener, OnLoadmoreListener {
    @Bind(R.id.listView)
    ListView mListView;
    @Bind(R.id.scrollView)
    SmartRefreshLayout mScrollView;
    @Bind(R.id.loadingLayout)
    LoadingLayout mLoadingLayout;
    private SuggestAdapter adapter;
    /**
     * This holds the page number of the most recent request, and it starts at 1.
     */
    private int page = 1;
    private Map<String, String> map = new HashMap<>();
    private List<SuggestBean.ItemBean> listData = new ArrayList<>();

    @Override
    public SuggestListPresenter initPresenter() {
        return new SuggestListPresenter(this);
    }

    @Override
    protected void initView() {
        setTitle("意见反馈");
        showBackwardView("", true);
        showForwardView("添加", true);
        mScrollView.setOnRefreshListener(this);
        mScrollView.setOnLoadmoreListener(this);
        mLoadingLayout.setStatus(LoadingLayout.Loading);
        adapter = new SuggestAdapter(this);
        mListView.setAdapter(adapter);
        loadData(true);
    }

    /**
     * When isTrue is set the counter resets to page 1; otherwise it advances, so two load-more
     * gestures after the first load request page 3. The map is cleared and refilled on every call.
     */
    private void loadData(boolean isTrue) {
        map.clear();
        if (isTrue) {
            page = 1;
        } else {
            page++;
        }
        map.put("page", page + "");
        map.put("size", 10 + "");
        map.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());
        presenter.getSuggestListData(map);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_suggest_list;
    }

    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        finish();
    }

    @Override
    protected void onForward(View v) {
        super.onForward(v);
        startActivity(new Intent(this, SuggestionsActivity.class));
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The refresh indicator is closed after 1000 ms no matter whether or when the response
        // arrives.
        refreshLayout.finishRefresh(1000);
        // The list is cleared before page 1 is requested again, otherwise the refreshed first page
        // would be appended after the old rows.
        listData.clear();
        loadData(true);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        refreshLayout.finishLoadmore(1000);
        loadData(false);
    }

    @Override
    public void getSuggestList(SuggestBean bean) {
        if (bean != null) {
            // Rows accumulate across pages, and the adapter is handed the same cumulative list
            // each time.
            listData.addAll(bean.getList());
            adapter.setListData(listData);
            // The Empty state appears only when nothing has been collected across all pages, not
            // when a single page comes back empty.
            if (listData.size() == 0) {
                mLoadingLayout.setStatus(LoadingLayout.Empty);
            } else {
                mLoadingLayout.setStatus(LoadingLayout.Success);
            }
        }
    }

    @Override
    public void onError(String code, String Message) {
        mLoadingLayout.setStatus(LoadingLayout.Error);
        // The page number is undone so the next load-more asks for the same page again: a failure
        // on page 3 sets it to 2, and the next gesture requests 3 again. Page 1 never drops to 0.
        if (page > 1) {
            page--;
        }
        ToastUtils.toast(Message);
    }
}
