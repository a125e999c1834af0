/*
 * Shows a paged list of exchange order records for one order state, requested 15 at a time from
 * the order-record endpoint. initView registers for EventBus, reads the tab index, sets up
 * pull-to-refresh and the adapter, then asks for page 1. Refresh, load-more and the
 * "app.recording.num" event all go through getOrderRecord, which shares mPage, lastPage and the
 * record list with the adapter. The row and its two buttons open order detail, logistics or
 * product screens for the record at the clicked position.
 */
package com.bradedex.community.ui.activity.integralNew;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.community.R;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BaseFragment;
import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.bean.JingDong.JDOrderView;
import com.bradedex.community.http.main.GlobalCallBack;
import com.bradedex.community.ui.activity.integralNew.utils.HttpJingDong;
import com.bradedex.community.utils.UiUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 兑换记录
 */
public class RecordJDFragment extends BaseFragment implements OnRefreshLoadmoreListener, BaseQuickAdapter.OnItemClickListener {

    @Bind(R.id.rv_list_view)
    RecyclerView recyclerView;
    @Bind(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * This is the tab index from the arguments. The request sends it minus one as the state, so
     * index 1 asks for state 0 and a missing key (read as 0) asks for state -1.
     */
    private int mType;
    private BaseQuickAdapter mAdapter;
    /**
     * mPage is the page being requested, and lastPage is the page to fall back to when a request
     * fails.
     */
    private int mPage = 1;
    private int lastPage = 1;
    /**
     * This one list object is handed to the adapter and changed in place, followed by
     * notifyDataSetChanged, so the fetch callback and the click handlers index the same rows.
     */
    private List<JDOrderView.RecordsBean> JDOrderView = new ArrayList<>();

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The guard avoids a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mType = getArguments().getInt("INDEX_KEY");
        smartRefreshLayout.setOnRefreshLoadmoreListener(this);
        smartRefreshLayout.autoRefresh();
        initAdapter();
        mPage = 1;
        getOrderRecord();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(String type) {
        // Any other string on the bus is ignored. The matching one reloads page 1 without clearing
        // first, so the old rows stay until the reply replaces them.
        if (type.equals("app.recording.num")) {
            mPage = 1;
            getOrderRecord();
        }
    }

    /**
     * 获取兑换列表
     */
    private void getOrderRecord() {
        Map<String, String> params = new HashMap<>();
        params.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());
        params.put("page", String.valueOf(mPage));
        params.put("size", String.valueOf(15));
        params.put("state", String.valueOf(mType - 1));
        HttpJingDong.getInstance().post(HttpJingDong.getOrderRecord, params, new GlobalCallBack(this, JDOrderView.class, false) {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                JDOrderView temp = (JDOrderView) o;
                if (temp != null) {
                    // Only page 1 replaces the list, and later pages append their records below
                    // the rows already there.
                    if (mPage == 1) {
                        JDOrderView.clear();
                    }
                    JDOrderView.addAll(temp.getRecords());
                    mAdapter.notifyDataSetChanged();
                }
                // This is checked even when no reply was parsed, so an empty first load shows the
                // empty layout.
                if (JDOrderView.isEmpty()) {
                    mAdapter.setEmptyView(getLayoutInflater().inflate(R.layout.integral_record_empty_red, null));
                }
                // Both are finished because the same callback serves refresh and load-more.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadmore();
            }

            @Override
            public void onError(String code, String msg) {
                super.onError(null, msg);
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadmore();
                // This undoes a failed load-more. At mPage 3 with lastPage 2, a failure sets mPage
                // back to 2, so the next load-more asks for page 3 again.
                mPage = lastPage;
            }
        });
    }

    private void initAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new BaseQuickAdapter<JDOrderView.RecordsBean, BaseViewHolder>(R.layout.item_jd_exchange_item, JDOrderView) {
            @Override
            protected void convert(BaseViewHolder helper, JDOrderView.RecordsBean item) {
                TextView tvLogistic = helper.getView(R.id.tv_Logistic);
                TextView tvLogistics = helper.getView(R.id.tv_Logistics);

                helper.setText(R.id.title, item.getName()).setText(R.id.point, item.getDeal_price());
                ((TextView) helper.getView(R.id.price)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                ((TextView) helper.getView(R.id.price)).setText(String.format("￥%s", item.getMarket_price()));
                UiUtils.loadingImage(item.getImage_url(), (ImageView) helper.getView(R.id.image), 0);
                // State "1" gets dark status text, a visible logistics button, and a second button
                // labelled buy again that opens product detail. Any other state gets amber text,
                // hides the logistics button, and makes the second button open logistics.
                if (item.getState().equals("1")) {
                    helper.setText(R.id.status, item.getState_label()).setTextColor(R.id.status, 0xFF212135);
                    tvLogistic.setVisibility(View.VISIBLE);
                    tvLogistics.setText("再次购买");
                } else {
                    helper.setText(R.id.status, item.getState_label()).setTextColor(R.id.status, 0xFFF5A623);
                    tvLogistic.setVisibility(View.GONE);
                    tvLogistics.setText("查看物流");
                }
                // Listeners are set again on every bind, which replaces those of a recycled view.
                // The record is looked up by the holder's current adapter position.
                tvLogistic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (UiUtils.isFastDoubleClick()) return;
                        Intent intent = new Intent(mContext, JDLogisticActivity.class);
                        intent.putExtra("number", JDOrderView.get(helper.getAdapterPosition()).getNumber());
                        startActivity(intent);
                    }
                });
                tvLogistics.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The branch uses the captured item's state but takes the id from the
                        // record at the current position. Only the logistics path has the
                        // double-click guard.
                        if (item.getState().equals("1")) {
                            startActivity(new Intent(mContext, JDDetailActivity.class).
                                    putExtra("id", JDOrderView.get(helper.getAdapterPosition()).getProduct_id()));
                        } else {
                            if (UiUtils.isFastDoubleClick()) return;
                            Intent intent = new Intent(mContext, JDLogisticActivity.class);
                            intent.putExtra("number", JDOrderView.get(helper.getAdapterPosition()).getNumber());
                            startActivity(intent);
                        }
                    }
                });
            }
        };
        // This keeps any header visible while the empty view is shown.
        mAdapter.setHeaderAndEmpty(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusable(false);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onDestroy() {
        // This undoes the registration made in initView, so events stop reaching the fragment once
        // it is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // The list is cleared before the request, so it stays empty until page 1 arrives.
        // If the request fails, the next load-more asks for page 1 again.
        lastPage = 0;
        mPage = 1;
        JDOrderView.clear();
        mAdapter.notifyDataSetChanged();
        getOrderRecord();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Remembers the current page so that onError can undo the increment below.
        lastPage = mPage;
        mPage++;
        getOrderRecord();
    }


    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.global_jd_recycler_layout;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The click position is used directly as the list index to get the order number.
        startActivity(new Intent(getActivity(), JDOrderDetailActivity.class).putExtra("number", JDOrderView.get(position).getNumber()));
    }
}
