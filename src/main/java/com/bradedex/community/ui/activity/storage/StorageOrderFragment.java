/*
 * Lists storage orders for the signed-in user's phone, optionally filtered by the int argument
 * "status". Results come in pages of 20, with pull-to-refresh and load-more. getOrderList builds
 * each request and owns the page counter. The presenter answers through onRefreshNext, which
 * replaces the list, onLoadMoreNext, which appends, or onErrorListener. Each of these ends both
 * the refresh and load-more animations. Tapping a row opens StorageOrderDetailActivity with that
 * row's order id, and the list reloads from page 1 on every resume.
 */
package com.bradedex.community.ui.activity.storage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradedex.community.R;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BaseFragment;
import com.bradedex.community.bean.StorageOrderListBean;
import com.bradedex.community.bean.StorageOrderReq;
import com.bradedex.community.presenter.StorageOrderPresent;
import com.bradedex.community.ui.adapter.StorageOrderAdapter;
import com.bradedex.community.ui.widget.LoadingLayout;
import com.bradedex.community.utils.ListUtils;
import com.bradedex.community.view.StorageOrderView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 *@包名 com.bradedex.community.ui.activity.storage
 *@描述  存吧的订单列表
 */
public class StorageOrderFragment  extends BaseFragment<StorageOrderView, StorageOrderPresent> implements OnLoadmoreListener, OnRefreshListener, StorageOrderView{
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.scrollView)
    SmartRefreshLayout scrollView;
    @BindView(R.id.loadingLayout)
    LoadingLayout loadingLayout;
    private StorageOrderAdapter adapter;
    /**
     * Page number sent with the next request, starting at 1. A first-page load resets it and each
     * load-more advances it.
     */
    private int page = 1;
    /**
     * The value -1 means no status filter. Without arguments it stays 0, so the list is filtered
     * by status 0.
     */
    private int serviceOrderStatus;
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        if (arguments!=null){
            serviceOrderStatus = arguments.getInt("status");
        }
        loadingLayout.setStatus(4);
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // Retrying from the loading layout restarts at page 1 and shows the progress
                // dialog.
                getOrderList(true,true);
            }
        });
        scrollView.setEnableRefresh(true);
        scrollView.setEnableLoadmore(true);
        scrollView.setOnLoadmoreListener(this);
        scrollView.setOnRefreshListener(this);
        initAdapter();
    }
    private void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new StorageOrderAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Opens the detail screen with the clicked row's order id; the detail screen then
                // fetches its own data.
                StorageOrderDetailActivity.startActivity(getActivity(), adapter.getItem(position).getServiceOrderId());
            }
        });
    }
    /**
     * When isFirst is true, page resets to 1 and the loading layout returns to status 4. Otherwise
     * page is advanced before the request. For example, the first load asks for page 1, two
     * load-mores ask for pages 2 and 3, and a refresh goes back to page 1. isFirst is also passed
     * on to the presenter.
     */
    public void getOrderList(boolean isFirst, boolean isShowDialog) {
        if (isFirst) {
            page = 1;
            loadingLayout.setStatus(4);
        } else {
            page++;
        }
        StorageOrderReq storageOrderReq = new StorageOrderReq();
        storageOrderReq.setPageNumber(page);
        storageOrderReq.setPageSize(20);
        storageOrderReq.setServiceOrderPhone(MyApplication.getBaseUserBean().getPhone());
        // The status is sent only when a real filter was given; for -1 the request leaves it
        // unset.
        if (serviceOrderStatus!=-1){
            storageOrderReq.setServiceOrderStatus(serviceOrderStatus);
        }
        presenter.getOrderList(storageOrderReq,isShowDialog,isFirst);
    }

    @Override
    public StorageOrderPresent initPresenter() {
        return new StorageOrderPresent(getActivity());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_storage_order;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return  view;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }
    /**
     * Load-more asks for the next page without the progress dialog.
     */
    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        getOrderList(false,false);
    }
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        page = 1;
        getOrderList(true,false);
    }
    @Override
    public void onResume() {
        super.onResume();
        getOrderList(true,false);
    }



    /**
     * Clears the adapter before adding, so a refresh never keeps rows from earlier pages. Loading
     * status 1 is shown when the result is empty, and 0 otherwise.
     */
    @Override
    public void onRefreshNext(List<StorageOrderListBean.PageBeanBean.ListBean> listBeans) {
        adapter.clear();
        adapter.addAll(listBeans);
        scrollView.finishLoadmore();
        scrollView.finishRefresh();
        if (ListUtils.isEmpty(adapter.getAllData())) {
            loadingLayout.setStatus(1);
        } else {
            loadingLayout.setStatus(0);
        }
    }

    /**
     * Appends to the rows already shown, so the list counts as empty only if every page so far
     * returned nothing.
     */
    @Override
    public void onLoadMoreNext(List<StorageOrderListBean.PageBeanBean.ListBean> listBeans) {
        adapter.addAll(listBeans);
        scrollView.finishLoadmore();
        scrollView.finishRefresh();
        if (ListUtils.isEmpty(adapter.getAllData())) {
            loadingLayout.setStatus(1);
        } else {
            loadingLayout.setStatus(0);
        }
    }

    /**
     * Sets loading status 2 and stops both indicators, so a failed refresh or load-more does not
     * leave a spinner running.
     */
    @Override
    public void onErrorListener(String code, String msg) {
        loadingLayout.setStatus(2);
        if (page > 1) {
            page--;
        }
        scrollView.finishLoadmore();
        scrollView.finishRefresh();
    }


}
