/*
 * Shows a paged list of requests for the house id passed as the "id" extra, with pull-to-refresh
 * and load-more on a SmartRefreshLayout. Both gestures go to the presenter, and its results come
 * back through onListData or onListDataError, which stop the matching indicator and update the
 * adapter. Tapping a row opens TappingDetailActivity with request code 11, and when that screen
 * returns RESULT_OK the list refreshes again.
 */
package com.bradedex.community.ui.activity.tapping;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.bradedex.community.R;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.bean.tapping.DeslaggingEntity;
import com.bradedex.community.presenter.tapping.TappingHistoryPresenter;
import com.bradedex.community.view.tapping.TappingHistoryView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selsaza.core.adapter._BaseRecyclerAdapter;
import com.selsaza.core.adapter._ViewHolder;
import com.selsaza.core.utils._Lists;

import java.util.List;

/***
 * 清渣记录
 */
public class TappingHistoryActivity extends BaseActivity<TappingHistoryView, TappingHistoryPresenter> implements TappingHistoryView {


    @Override
    public TappingHistoryPresenter initPresenter() {
        return new TappingHistoryPresenter(this);
    }

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * The adapter is kept as a field so page results can replace or extend its items.
     */
    private _BaseRecyclerAdapter<DeslaggingEntity> adapter;
    /**
     * House id from the intent, sent with every page request.
     */
    private String houseId;

    @Override
    protected void initView() {
        houseId = getIntent().getStringExtra("id");
        setTitle("申请记录");
        showBackwardView("", true);
        recyclerView.setAdapter(adapter = new _BaseRecyclerAdapter<DeslaggingEntity>(R.layout.item_tapping_request) {
            @Override
            protected void bindViewHolder(@NonNull _ViewHolder holder, int position, DeslaggingEntity item) {
                ((TextView) holder.getView(R.id.tv_no)).setText(item.requisitionNumber);
                ((TextView) holder.getView(R.id.tv_requestDate)).setText(item.createTime);
                ((TextView) holder.getView(R.id.tv_note)).setText(item.remark);
                ((TextView) holder.getView(R.id.tv_status)).setText(item.statusInfo);
                // The listener is reset on every bind, so a recycled row always opens the item it
                // currently shows.
                holder.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivityForResult(new Intent(TappingHistoryActivity.this, TappingDetailActivity.class).putExtra("id", item.id), 11);
                    }
                });
            }
        });

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // While a request is already running, the indicator is stopped at once instead of
                // starting an overlapping load.
                if (presenter.isRequesting()) {
                    smartRefreshLayout.finishRefresh();
                } else {
                    presenter.refreshData(houseId);
                }
            }
        });
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The same guard applies to load-more, so a page request never overlaps a running
                // refresh.
                if (presenter.isRequesting()) {
                    smartRefreshLayout.finishLoadmore();
                } else {
                    presenter.loadMoreData(houseId);
                }
            }
        });
        // This fires the refresh listener above, so the first page loads as soon as the screen
        // opens.
        smartRefreshLayout.autoRefresh();
    }

    /**
     * Stops whichever indicator the failed call started, and the list keeps its current items.
     */
    @Override
    public void onListDataError(boolean isRefresh) {
        if (isRefresh) {
            smartRefreshLayout.finishRefresh();
        } else {
            smartRefreshLayout.finishLoadmore();
        }
    }

    @Override
    public void onListData(boolean isRefresh, List<DeslaggingEntity> dataSource) {
        // A refresh replaces all items, while a load-more appends the page to the end.
        if (isRefresh) {
            smartRefreshLayout.finishRefresh();
            adapter._setItemToUpdate(dataSource);
        } else {
            smartRefreshLayout.finishLoadmore();
            adapter._addItemToUpdate(dataSource);
        }
        // An empty page turns load-more off, so a final page with zero rows ends further loading,
        // and any later page or refresh that has rows turns it back on.
        smartRefreshLayout.setEnableLoadmore(!_Lists.isEmpty(dataSource));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads after the detail screen reports a change, such as a cancelled request.
        if (requestCode == 11 & resultCode == RESULT_OK) {
            smartRefreshLayout.autoRefresh();
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_tapping_history;
    }


    /**
     * Back only closes the screen and sets no result.
     */
    @Override
    protected void onBackward(View v) {
        finish();
    }
}
