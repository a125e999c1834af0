/*
 * Connects a SmartRefreshLayout to a LoadData, so that pulling down reloads the list and pulling
 * up loads more, and feeds each result into the recycler adapter. The constructor wires the
 * gestures. Each later result ends the matching animation, replaces or appends the adapter items,
 * and switches load-more on or off based on the page data.
 */
package com.bradedex.community.http.network;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selsaza.core.adapter._BaseRecyclerAdapter;
import com.selsaza.core.interfaces.IHttpResult;
import com.selsaza.core.interfaces.IList;
import com.selsaza.core.interfaces.IPageData;
import com.selsaza.core.network.HttpRequest;
import com.selsaza.core.network.OnHttpLoadingListener;
import com.selsaza.core.utils._Lists;

import java.util.List;

/**
 * 包含刷新处理功能
 */
public class SmartRefreshListener<T> implements OnHttpLoadingListener<LoadData.Api, IHttpResult<T>> {
	private SmartRefreshLayout refreshLayout;
	private _BaseRecyclerAdapter adapter;
	
	public SmartRefreshListener(SmartRefreshLayout refreshLayout, _BaseRecyclerAdapter adapter, LoadData<T> listData) {
		this.refreshLayout= refreshLayout;
		this.adapter= adapter;
		initRefreshLayout(listData);
	}
	
	private void initRefreshLayout(LoadData<T> listData) {
		refreshLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override public void onRefresh(@NonNull RefreshLayout refreshLayout) {
				// A gesture made while a request is running only ends its animation, so a second
				// request is not started on top of it.
				if(listData._isLoading()) {         //没有空闲
					refreshLayout.finishRefresh();
				} else {
					// The flag tells refresh from load-more; onLoadComplete replaces items for a
					// refresh and appends them otherwise.
					listData._reLoadData(true);
				}
			}
		});
		refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
			@Override public void onLoadmore(@NonNull RefreshLayout refreshLayout) {
				if(listData._isLoading()) {         //没有空闲
					refreshLayout.finishLoadmore();
				} else {
					listData._reLoadData(false);
				}
			}
		});
	}
	@Override public void onLoadStart(LoadData.Api action, @NonNull HttpRequest request) {
	
	}
	
	@Override public void onLoadError(LoadData.Api action, @NonNull HttpRequest request, @Nullable IHttpResult<T> result, boolean isParseError, String errMsg) {
		// On failure, only the animation for this kind of request is ended; the items and the
		// load-more setting stay as they were.
		if(request.isRefresh) {
			refreshLayout.finishRefresh();
		} else {
			refreshLayout.finishLoadmore();
		}
	}
	
	@Override public void onLoadComplete(LoadData.Api action, @NonNull HttpRequest request, @NonNull IHttpResult<T> result) {
		if(request.isRefresh) {
			refreshLayout.finishRefresh();
		} else {
			refreshLayout.finishLoadmore();
		}
		
		// Data that is not an IList leaves the adapter and the load-more setting untouched.
		if(result.getData() instanceof IList) {
			List listData= ((IList) result.getData()).getListData();
			if(request.isRefresh) {
				adapter._setItemToUpdate(listData);
			} else {
				adapter._addItemToUpdate(listData);
			}
			
			// An empty page turns load-more off, and IPageData lets its page info decide. Any
			// other non-empty page keeps load-more on, so one more request is needed to reach the
			// end.
			if(_Lists.isEmpty(listData)) {  //没有数据
				refreshLayout.setEnableLoadmore(false);
			} else if(result.getData() instanceof IPageData) {
				//有数据，按分页信息决定能否加载更多
				if(((IPageData) result.getData()).hasNextPage(request.currentPage)) {
					refreshLayout.setEnableLoadmore(true);
				} else {
					refreshLayout.setEnableLoadmore(false);
				}
			} else {
				refreshLayout.setEnableLoadmore(true);
			}
		}
	}
}
