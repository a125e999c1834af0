/* Stand-in for SmartRefreshLayout (not served): only the members the app calls. */
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

public interface RefreshLayout {
    RefreshLayout setOnRefreshListener(OnRefreshListener listener);
    RefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener);
    RefreshLayout setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener);
    RefreshLayout setEnableRefresh(boolean enable);
    RefreshLayout setEnableLoadmore(boolean enable);
    RefreshLayout setEnableAutoLoadmore(boolean enable);
    RefreshLayout finishRefresh();
    RefreshLayout finishRefresh(int delayed);
    RefreshLayout finishRefresh(boolean success);
    RefreshLayout finishLoadmore();
    RefreshLayout finishLoadmore(int delayed);
    RefreshLayout finishLoadmore(boolean success);
    boolean autoRefresh();
    boolean autoRefresh(int delayed);
    boolean isRefreshing();
    boolean isLoading();
}
