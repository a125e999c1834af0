/*
 * Adds pull-to-refresh and load-more to a RecyclerView, ListView or ScrollView and turns request
 * lifecycle callbacks into view state. A constructor moves the scrolling view into this layout and
 * puts this layout inside a new vertical LinearLayout that takes the view's old place. Loading and
 * error views are later inserted at the top of that LinearLayout. onRefresh and onLoadMore ask
 * mLoadData to reload, and the onLoad callbacks use resp.isRefresh to pick the refresh or
 * load-more branch. On success the result goes into the list adapter when it implements
 * IChangeAdapter, replacing items on refresh and appending on load more.
 */
package com.selsaza.core.refresh;

import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;

import com.selsaza.core.debug.LogUtil;
import com.selsaza.core.interfaces.IChangeAdapter;
import com.selsaza.core.interfaces.IHttpResult;
import com.selsaza.core.interfaces.IList;
import com.selsaza.core.interfaces.IPageData;
import com.selsaza.core.network.HttpRequest;
import com.selsaza.core.network.OnHttpLoadingListener;
import com.selsaza.core.network._BaseRequestData;

import java.util.List;

/**
 * 网络列表 下拉刷新上拉加载更多   复用了 {@link RefreshLoadMoreLayout}
 *
 * @param <Api> WebApi
 * @param <T>   界面需要的数据类型
 */
public abstract class _BaseRefreshLayout<Api, T> extends RefreshLoadMoreLayout implements OnHttpLoadingListener<Api, IHttpResult<T>>, RefreshLoadMoreLayout.CallBack {

    /**
     * Request source: the refresh and load-more callbacks check its loading state and parameters
     * before asking it to reload, and it is handed to getErrorView.
     */
    private _BaseRequestData<Api, T> mLoadData;
    // 需要支持三种 RecyclerView ListView ScrollView
    private ListView mListView;
    /**
     * At most one of mListView and mRecyclerView is set, by whichever constructor ran; both stay
     * null for a ScrollView, so onLoadComplete finds no adapter to update.
     */
    private RecyclerView mRecyclerView;

    /**
     * Vertical wrapper holding this layout at full size; loading and error views are added at
     * index 0, above it.
     */
    private LinearLayout contentLayout;
    private View loadingView;
    /**
     * Built on the first refresh failure; stays null when getErrorView returns null, and the next
     * failure then asks for it again.
     */
    private View errorView;


    /**
     * The view must already have a ViewGroup parent, because initView moves it out of that parent.
     */
    public _BaseRefreshLayout(RecyclerView mRecyclerView, _BaseRequestData<Api, T> mLoadData) {
        super(mRecyclerView.getContext());
        this.mLoadData = mLoadData;
        this.mRecyclerView = mRecyclerView;
        initView(mRecyclerView);
        init(new Config(this).autoLoadMore());
    }

    public _BaseRefreshLayout(ListView mListView, _BaseRequestData<Api, T> mLoadData) {
        super(mListView.getContext());
        this.mLoadData = mLoadData;
        this.mListView = mListView;
        initView(mListView);
        init(new Config(this).autoLoadMore());
    }

    /**
     * The ScrollView is not kept in a field and load more is turned off; with no adapter, a
     * finished refresh only stops the indicator and hides the loading view.
     */
    public _BaseRefreshLayout(ScrollView scroll, _BaseRequestData<Api, T> mLoadData) {
        super(scroll.getContext());
        this.mLoadData = mLoadData;
        initView(scroll);
        init(new Config(this).canLoadMore(false));
    }


    /**
     * The wrapper is inserted at the view's index with the view's own layout params before the
     * view is removed, so it takes the same slot and size. The view must leave its parent before
     * addView, since a child has one parent. Example: children [A, list, B] with index 1 become
     * [A, wrapper, list, B], then [A, wrapper, B].
     */
    private void initView(View view) {
        ViewGroup pView = (ViewGroup) view.getParent();
        int index = pView.indexOfChild(view);

        contentLayout = new LinearLayout(view.getContext());
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        pView.addView(contentLayout, index, view.getLayoutParams());

        contentLayout.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        pView.removeView(view);
        addView(view);
    }


    @CallSuper
    @Override
    public void onLoadStart(Api api, HttpRequest resp) {
        // Only refreshes change the loading and error views; a load-more start changes nothing
        // here.
        if (resp.isRefresh) {
            if (loadingView == null) {
                // getLoadingView must return a view that already has a parent, since it is
                // detached from it before going to the top of the wrapper.
                loadingView = getLoadingView(api);
                ((ViewGroup) loadingView.getParent()).removeView(loadingView);
                contentLayout.addView(loadingView, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                loadingView.setVisibility(View.VISIBLE);
            }

            // After a failed refresh, a new refresh swaps the visible error view back for the
            // loading view.
            if (errorView != null && errorView.getVisibility() != View.GONE) {
                errorView.setVisibility(View.GONE);
                loadingView.setVisibility(View.VISIBLE);
            }
        }
    }


    @CallSuper
    @Override
    public void onLoadError(Api api, HttpRequest resp, IHttpResult<T> data, boolean _RequestParams, String msg) {
        // A failed refresh ends the refresh indicator, hides the loading view and shows the error
        // view; a failed load more only ends the load-more indicator.
        if (resp.isRefresh) {
            stopRefresh();

            if (loadingView != null && loadingView.getVisibility() != View.GONE) {
                loadingView.setVisibility(View.GONE);
            }
            if (errorView == null) {
                // failMsg reaches getErrorView only when the view is first built; later failures
                // show that same view again.
                errorView = getErrorView(api, mLoadData, msg);
                if (errorView != null) {
                    ((ViewGroup) errorView.getParent()).removeView(errorView);
                    contentLayout.addView(errorView, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                }
            }
            if (errorView != null) {
                errorView.setVisibility(View.VISIBLE);
            }
        } else {
            stopLoadMore();
        }
    }


    @CallSuper
    @Override
    public void onLoadComplete(Api api, HttpRequest resp, IHttpResult<T> httpResult) {
        IChangeAdapter iChangeAdapter = null;

        // A ListView with headers or footers reports a HeaderViewListAdapter, so it is unwrapped
        // to reach the adapter holding the items.
        if (mListView != null) {
            ListAdapter adapter = mListView.getAdapter();
            if (adapter instanceof HeaderViewListAdapter) {
                adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
            }
            if (adapter instanceof IChangeAdapter) {
                iChangeAdapter = (IChangeAdapter) adapter;
            } else if (LogUtil.DEBUG) {
                LogUtil.e("Adapter 需要实现 IChangeAdapter 接口");
            }
        } else if (mRecyclerView != null) {
            if (mRecyclerView.getAdapter() instanceof IChangeAdapter) {
                iChangeAdapter = (IChangeAdapter) mRecyclerView.getAdapter();
            } else if (LogUtil.DEBUG) {
                LogUtil.e("Adapter 需要实现 IChangeAdapter 接口");
            }
        }

        // Refresh: a List replaces the items. An IList replaces them with getListData and turns
        // off load more unless it is also an IPageData. Other data turns off load more. Nothing
        // changes when no IChangeAdapter was found.
        if (resp.isRefresh) {
            stopRefresh();
            if (loadingView != null && loadingView.getVisibility() != View.GONE) {
                loadingView.setVisibility(View.GONE);
            }

            if (iChangeAdapter != null) {
                if (httpResult.getData() instanceof List) {//判断界面数据是否是 List
                    iChangeAdapter._setItemToUpdate((List<?>) httpResult.getData());
                } else if (httpResult.getData() instanceof IList) {//判断界面数据是否是 IList
                    iChangeAdapter._setItemToUpdate(((IList<?>) httpResult.getData()).getListData());
                    if (!(httpResult.getData() instanceof IPageData)) { //判断数据是否是IPageData 如果不是 设置没有更多数据
                        setCanLoadMore(false);
                    }
                } else {
                    //非 ListData 设置不能加载更多
                    setCanLoadMore(false);
                }
            }
        } else {
            stopLoadMore();
            if (iChangeAdapter != null) {
                if (httpResult.getData() instanceof List) {
                    iChangeAdapter._addItemToUpdate((List<?>) httpResult.getData());
                } else if (httpResult.getData() instanceof IList) {
                    iChangeAdapter._addItemToUpdate(((IList<?>) httpResult.getData()).getListData());
                    if (!(httpResult.getData() instanceof IPageData)) {//判断数据是否是IPageData 如果不是 设置没有更多数据
                        setCanLoadMore(false);
                    }
                }
            }
        }
    }

    @Override
    public void onRefresh() {
        // While a request runs, or when request params exist but carry a null requestParam, the
        // indicator is stopped and no request starts.
        if (mLoadData._isLoading()) {
            stopRefresh();
            return;
        }
        if (mLoadData._getRequestParams() != null && mLoadData._getRequestParams().requestParam == null) {  //非法参数
            stopRefresh();
            return;
        }

        mLoadData._reLoadData(true);
    }

    @Override
    public void onLoadMore() {
        if (mLoadData._isLoading()) {
            stopLoadMore();
            return;
        }
        if (mLoadData._getRequestParams() != null && mLoadData._getRequestParams().requestParam == null) {  //非法参数
            stopLoadMore();
            return;
        }

        // With no more data, the load-more view is told so and no request is sent.
        if (mLoadData.hasMoreData()) {
            mLoadData._reLoadData(false);
        } else {
            stopLoadMoreNoMoreData(true);
        }
    }

    /**
     * @param api 接口 可用于判断是那个接口加载
     * @return 加载中的View
     */
    public abstract View getLoadingView(Api api);

    /**
     * @param api         接口，可用于判断是那个接口加载
     * @param loadingData LoadData
     * @param failMsg     String 异常信息提示
     * @return 错误提示
     */
    public abstract View getErrorView(Api api, _BaseRequestData loadingData, String failMsg);


}
