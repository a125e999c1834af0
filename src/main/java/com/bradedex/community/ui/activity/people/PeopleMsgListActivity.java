/*
 * Shows a paged list of care-reminder messages that a presenter loads. initView sets up the
 * adapter and the pull-to-refresh layout, then autoRefresh starts the first load. Refresh and
 * load-more gestures call the presenter, and results come back through getListData or
 * getListDataError, whose isRefresh flag tells which gesture they answer. The adapter is the
 * shared state: a refresh replaces its items and a load-more appends to them, and each path
 * finishes the matching layout animation. Tapping a row marks it read locally and opens
 * PeopleMsgDetailActivity with the message id.
 */
package com.bradedex.community.ui.activity.people;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.bradedex.community.R;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.bean.PeopleMsgListEntity;
import com.bradedex.community.presenter.PeopleMsgListPresenter;
import com.bradedex.community.utils.ToastUtils;
import com.bradedex.community.view.PeopleMsgListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selsaza.core.adapter._BaseRecyclerAdapter;
import com.selsaza.core.adapter._ViewHolder;

public class PeopleMsgListActivity extends BaseActivity<PeopleMsgListView, PeopleMsgListPresenter> implements PeopleMsgListView {
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Assigned in initView, so getListData relies on initView having run first.
     */
    private _BaseRecyclerAdapter<PeopleMsgListEntity.ListBean> adapter;

    @Override
    public PeopleMsgListPresenter initPresenter() {
        return new PeopleMsgListPresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_people_msg_list;
    }

    @Override
    protected void initView() {
        showBackwardView("", true);
        setTitle("消息");
        recyclerView.setAdapter(adapter = new _BaseRecyclerAdapter<PeopleMsgListEntity.ListBean>(R.layout.item_people_msg) {
            @Override
            protected void bindViewHolder(@NonNull _ViewHolder viewHolder, final int position, final PeopleMsgListEntity.ListBean bean) {
                ((TextView) viewHolder.getView(R.id.tv_message)).setText(Html.fromHtml(String.format("<font color='red'>%s</font> 关怀信息提醒，请注意关注", bean.personnelName)));

                ((TextView) viewHolder.getView(R.id.tv_date)).setText(bean.createTime);
                // An isRead value of 1 hides the unread dot, and any other value shows it.
                viewHolder.getView(R.id.iv_red).setVisibility(bean.isRead == 1 ? View.GONE : View.VISIBLE);
                viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Setting the flag on the bean keeps the row read when it is bound again
                        // later, and hiding the dot here updates the visible row without a rebind.
                        bean.isRead = 1;
                        viewHolder.getView(R.id.iv_red).setVisibility(View.GONE);
                        startActivity(new Intent(view.getContext(), PeopleMsgDetailActivity.class).putExtra("id", bean.msgId));
                    }
                });
            }
        });

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.refreshListData();
            }
        });
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                presenter.loadmoreListData();
            }
        });
        // Fires the refresh listener, so the list fills on open without a user gesture.
        smartRefreshLayout.autoRefresh();
    }

    @Override
    public void getListData(boolean isRefresh, PeopleMsgListEntity entity) {
        if (isRefresh) {
            // entity.list.list holds the page's items. A refresh swaps out everything shown, while
            // a load-more appends below the current rows.
            adapter._setItemToUpdate(entity.list.list);
            smartRefreshLayout.finishRefresh();
        } else {
            adapter._addItemToUpdate(entity.list.list);
            smartRefreshLayout.finishLoadmore();
        }
    }

    @Override
    public void getListDataError(boolean isRefresh, String message) {
        ToastUtils.toast(message);
        // The matching finish call is still needed on failure, or the refresh or load-more
        // indicator keeps spinning.
        if (isRefresh) {
            smartRefreshLayout.finishRefresh();
        } else {
            smartRefreshLayout.finishLoadmore();
        }
    }

    @Override
    protected void onBackward(View backwardView) {
        finish();
    }
}
