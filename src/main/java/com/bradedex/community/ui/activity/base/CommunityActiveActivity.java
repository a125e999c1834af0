/*
 * Lists community activities with pull-to-refresh. initView installs the adapter, registers a
 * refresh listener that asks the presenter for the default house's community list, and starts a
 * refresh right away. The presenter answers through onNextActive. Each row shows a title,
 * description, date range, image and status icon, and tapping it opens the activity's page in
 * WebEvaluationActivity.
 */
package com.bradedex.community.ui.activity.base;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.bradedex.community.R;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.bean.ActiveListBean;
import com.bradedex.community.bean.DefaultHouseBean;
import com.bradedex.community.presenter.CommunityActivePresenter;
import com.bradedex.community.ui.activity.evaluation.WebEvaluationActivity;
import com.bradedex.community.ui.widget.RoundImageView;
import com.bradedex.community.utils.MyUtils;
import com.bradedex.community.utils.SharedPreferencesUtils;
import com.bradedex.community.view.ICommunityActiveView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selsaza.core.adapter._BaseRecyclerAdapter;
import com.selsaza.core.adapter._ViewHolder;

public class CommunityActiveActivity extends BaseActivity<ICommunityActiveView, CommunityActivePresenter> implements ICommunityActiveView {

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;


    private _BaseRecyclerAdapter<ActiveListBean.Item> adapter;


    @Override
    protected void initView() {
        setTitle("社区活动");
        showBackwardView("", true);
        showBackwardViewIco(R.drawable.ic_home_back);

        // Read once here and captured by the refresh listener, so every refresh uses this
        // community id even if the default house changes later.
        final DefaultHouseBean defaultHouseBean = SharedPreferencesUtils.getDefaultHouseInfo(this);


        recyclerView.setAdapter(adapter = new _BaseRecyclerAdapter<ActiveListBean.Item>(R.layout.item_list_community_active) {
            // Text fields come straight from the item. Both dates pass through MyUtils.toYYYYMMDD
            // and are joined by -- after the label, and Glide then loads item.image into the round
            // image view.
            @Override
            protected void bindViewHolder(@NonNull _ViewHolder holder, int position, final ActiveListBean.Item item) {

                ((TextView) holder.getView(R.id.tv_title)).setText(item.name);
                ((TextView) holder.getView(R.id.tv_content)).setText(item.shareDesc);
                ((TextView) holder.getView(R.id.tv_date)).setText(String.format("活动时间:%s--%s", MyUtils.toYYYYMMDD(item.startTime), MyUtils.toYYYYMMDD(item.endTime)));
                RoundImageView roundImageView = holder.getView(R.id.iv_image);
                Glide.with(CommunityActiveActivity.this).load(item.image).into(roundImageView);

                // runState 1 or 2 shows the in-progress icon; any other value, including 0, shows
                // the finished icon.
                if (item.runState == 1 || item.runState == 2) {
                    ((ImageView) holder.getView(R.id.iv_status)).setImageResource(R.drawable.ic_home_loding);
                } else {
                    ((ImageView) holder.getView(R.id.iv_status)).setImageResource(R.drawable.ic_home_over);
                }
                holder.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(CommunityActiveActivity.this, WebEvaluationActivity.class);
                        intent.putExtra("url", item.propagateUrl);
                        intent.putExtra("title", item.name);
                        // The url and title extras carry the row's propagateUrl and name, and
                        // request code 10021 tags the launch.
                        startActivityForResult(intent, 10021);
                    }
                });
            }
        });

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                presenter.refreshListData(defaultHouseBean.getCommunity_id());
            }
        });
        // Called after setAdapter so the adapter exists when onNextActive delivers data.
        // autoRefresh shows the refresh header and runs the listener above.
        smartRefreshLayout.autoRefresh();

    }

    @Override
    public CommunityActivePresenter initPresenter() {
        return new CommunityActivePresenter(this);
    }

    @Override
    protected void onBackward(View backwardView) {
        finish();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_community_active;
    }

    @Override
    public void onNextActive(ActiveListBean bean) {
        // The refresh indicator is stopped first, even when the reply is null or has no pageBean;
        // in that case the list keeps its current rows.
        smartRefreshLayout.finishRefresh();
        if (bean != null && bean.pageBean != null) {
            adapter._setItemToUpdate(bean.pageBean.list);
        }

    }
}
