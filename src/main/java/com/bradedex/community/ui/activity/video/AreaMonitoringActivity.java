/*
 * Lists the community's public-area cameras and opens the chosen camera's stream on another
 * screen. initView reads the project and user ids from the intent and asks the presenter for the
 * camera list, sending the user's access token. It also builds an inline adapter that shows each
 * camera's name and whether it is online. The presenter replies through onMonitoringList, which
 * fills listData, the list the adapter reads directly. Pull-to-refresh and load-more only end
 * their animations after one second and request no new data.
 */
package com.bradedex.community.ui.activity.video;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.community.R;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.bean.AreaMontoringNewBean;
import com.bradedex.community.presenter.video.AreaMonitoringPresent;
import com.bradedex.community.ui.widget.LoadingLayout;
import com.bradedex.community.utils.ToastUtils;
import com.bradedex.community.view.video.IAreaMonitoringView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 公区监控
 */
public class AreaMonitoringActivity extends BaseActivity<IAreaMonitoringView, AreaMonitoringPresent> implements IAreaMonitoringView, OnLoadmoreListener, OnRefreshListener, BaseQuickAdapter.OnItemClickListener {
    /**
     * The adapter is given this list when it is created. The list is cleared and refilled in place
     * rather than replaced, so the adapter keeps seeing the current data.
     */
    private List<AreaMontoringNewBean> listData = new ArrayList<>();
    BaseQuickAdapter<AreaMontoringNewBean, BaseViewHolder> adapter;
    String uid = null;
    String projectId = null;
    @Bind(R.id.smart_view)
    SmartRefreshLayout smart_view;
    @Bind(R.id.lv_monitoring_list)
    RecyclerView lv_monitoring_list;
    @Bind(R.id.layout)
    LoadingLayout layout;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_area_monitoring;
    }

    @Override
    public AreaMonitoringPresent initPresenter() {
        return new AreaMonitoringPresent(this);
    }

    @Override
    protected void initView() {
        setTitle("公区监控");
        showBackwardViewIco(R.drawable.back_image);
        projectId = getIntent().getStringExtra("projectId");
        uid = getIntent().getStringExtra("uid");
        Map<String, String> areaMap = new HashMap<>();
        // communityId comes from the projectId extra. If that extra is absent, the value put into
        // the map is null.
        areaMap.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());
        areaMap.put("communityId", projectId);
        // The reply is delivered to onMonitoringList.
        presenter.getMonitoringList(areaMap);
        smart_view.setOnLoadmoreListener(this);
        smart_view.setOnRefreshListener(this);
        // Status 4 is set while the first request is pending. onMonitoringList later changes it to
        // 0 or 1.
        layout.setStatus(4);
        lv_monitoring_list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<AreaMontoringNewBean, BaseViewHolder>(R.layout.item_monitoring_list, listData) {
            @Override
            protected void convert(BaseViewHolder helper, AreaMontoringNewBean item) {
                TextView tx_monitoring_title = helper.itemView.findViewById(R.id.tx_monitoring_title);
                tx_monitoring_title.setText(item.getCameraName());
                TextView tx_monitoring_online = helper.itemView.findViewById(R.id.tx_monitoring_online);
                // getDevStatus must not be null, because equals is called on it. Status "1" counts
                // as online, and any other value, such as "0", shows offline with the other icon.
                tx_monitoring_online.setText(item.getDevStatus().equals("1") ? "在线" : "离线");
                Drawable drawable = item.getDevStatus().equals("1") ? getResources().getDrawable(R.mipmap.jk_shu_green) : getResources().getDrawable(R.mipmap.jk_shu_origin);
                // Puts the icon on the left side of the status text, sized to its intrinsic
                // bounds.
                tx_monitoring_online.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            }
        };
        adapter.setOnItemClickListener(this);
        lv_monitoring_list.setAdapter(adapter);
    }

    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        finish();
    }

    @Override
    public void onMonitoringList(List<AreaMontoringNewBean> areaMontoringBeans) {
        // A non-empty reply replaces the list contents and shows the content. An empty reply shows
        // the empty status but leaves earlier rows in listData. For example, 3 cameras give status
        // 0 and 3 rows, while 0 cameras give status 1 and leave the list unchanged.
        layout.setStatus(areaMontoringBeans.size() > 0 ? 0 : 1);
        if (areaMontoringBeans.size() > 0) {
            listData.clear();
            listData.addAll(areaMontoringBeans);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showLoading() {
        showProgressDialog("加载中...");
    }

    @Override
    public void hideLoading() {
        hideDialog();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Only closes the load-more indicator after 1000 ms. No further page is fetched.
        smart_view.finishLoadmore(1000);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Only closes the refresh indicator after 1000 ms. The camera list is not requested again.
        smart_view.finishRefresh(1000);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads the row through the adapter passed in. If the item is null, a toast is shown
        // instead of opening the detail screen.
        AreaMontoringNewBean areaMontoringNewBean = (AreaMontoringNewBean) adapter.getItem(position);
        if (areaMontoringNewBean == null) {
            ToastUtils.toast("数据为空");
            return;
        }
        Intent intent = new Intent(this, MonitoringDetailNewActivity.class);
        // The detail screen receives the camera's stream address under "url" and its name under
        // "title".
        intent.putExtra("url", areaMontoringNewBean.getMonitorUrl());
        intent.putExtra("title", areaMontoringNewBean.getCameraName());
        startActivity(intent);
    }
}
