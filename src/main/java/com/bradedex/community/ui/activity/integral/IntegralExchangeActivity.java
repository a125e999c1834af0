/*
 * Lists the user's points exchange orders page by page in a RecyclerView inside a
 * SmartRefreshLayout. getMessageList posts the access token, mPage and PAGESIZE to the order list
 * endpoint and appends the page it gets back to mList, which the adapter shows directly. A refresh
 * resets to page 1 and a load-more advances mPage; lastPage holds the value a failed request rolls
 * back to. When page 1 has orders, getOrderCx fetches logistics for the first order and rebuilds
 * the adapter so the first row shows the latest entry. Tapping a row opens that order's detail,
 * and tapping the logistics area opens its tracking screen.
 */
package com.bradedex.community.ui.activity.integral;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.base.library.config.UrlConfig;
import com.bradedex.community.R;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.bean.IntegralOrderBean;
import com.bradedex.community.bean.JingDong.JDKKLogistics;
import com.bradedex.community.http.main.GlobalCallBack;
import com.bradedex.community.http.main.HttpMethods;
import com.bradedex.community.utils.StatusBarUtils;
import com.bradedex.community.utils.UiUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class IntegralExchangeActivity extends BaseActivity implements OnRefreshLoadmoreListener,
        BaseQuickAdapter.OnItemClickListener {

    /**
     * Number of orders requested per page.
     */
    private static final int PAGESIZE = 20;

    /**
     * Replaced every time initAdapter runs; each instance shares mList.
     */
    private BaseQuickAdapter mAdapter;
    /**
     * Page number sent with the next request, starting at 1.
     */
    private int mPage = 1;
    /**
     * Value restored into mPage when a request fails.
     */
    private int lastPage = 1;
    /**
     * Backing list of the adapter: cleared for page 1 and appended to for later pages.
     */
    private ArrayList mList = new ArrayList();

    @Bind(R.id.rv_list_view)
    RecyclerView recyclerView;
    @Bind(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_integral_title;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.global_recycler_layout;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {

        setTitle("兑换记录");
        showBackwardView("", true);

        StatusBarUtils.setWindowStatusBarColor(this, getStatusBarColor(), 0);

        findViewById(R.id.bg).setBackgroundColor(0xFFF6F8FA);
        smartRefreshLayout.setOnRefreshLoadmoreListener(this);

        // Builds the adapter with the logistics strip hidden, so the list can show before any
        // logistics data arrives.
        initAdapter(false, "", "");

        mPage = 1;
        mList.clear();
        smartRefreshLayout.autoRefresh();

        getMessageList();
    }

    // The latest logistics entry is shown only on the first order item
    private void initAdapter(final boolean isFirstOut, final String firstContent, final String firstTime) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Each call makes a new adapter over the same mList and captures the three arguments for
        // the first row.
        mAdapter = new BaseQuickAdapter<IntegralOrderBean, BaseViewHolder>(R.layout.integral_exchange_item, mList) {
            @Override
            protected void convert(final BaseViewHolder holder, final IntegralOrderBean item) {
                final LinearLayout ll_Logistics = holder.getView(R.id.ll_Logistics);
                final TextView tv_Logistics = holder.getView(R.id.tv_Logistics);
                final TextView tv_names = holder.getView(R.id.tv_names);
                final TextView tv_times = holder.getView(R.id.tv_times);


                // Only the row at adapter position 0 can show the strip, and only when isFirstOut
                // is true. Every other row hides it, which also resets recycled holders.
                if (holder.getAdapterPosition() == 0) {
                    if (isFirstOut) {
                        ll_Logistics.setVisibility(View.VISIBLE);
                        tv_names.setText(firstContent);
                        tv_times.setText(firstTime);

                    } else {
                        ll_Logistics.setVisibility(View.GONE);
                    }
                } else {
                    ll_Logistics.setVisibility(View.GONE);
                }
                // Shows firstSpace only on the row that UiUtils reports as position 0 and sets it
                // gone on all others.
                holder.setGone(R.id.firstSpace, UiUtils.getRecycleAdapterPosition(holder, this) == 0);
                holder.setText(R.id.num, "订单编号：" + item.getOrderNo())
                        .setText(R.id.title, item.getName())
                        .setText(R.id.point, item.getPoint());
                ((TextView) holder.getView(R.id.price)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                ((TextView) holder.getView(R.id.price)).setText(String.format("￥%s", item.getPriceStr()));

                UiUtils.loadingImage(item.getIndexIcon(), (ImageView) holder.getView(R.id.image), 0);

                // Status 1 shows "pending shipment" and status 2 shows "shipped", each in its own
                // color; any other status leaves the label empty.
                if (item.getStatus() == 1) {
                    holder.setText(R.id.status, "待发货").setTextColor(R.id.status, 0xFFF5A623);
                } else if (item.getStatus() == 2) {
                    holder.setText(R.id.status, "已发货").setTextColor(R.id.status, 0xFF212135);
                } else {
                    holder.setText(R.id.status, "");
                }

                // The strip and its text view both open tracking for this row's order.
                ll_Logistics.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        inViewLogistics(item);
                    }
                });


                tv_Logistics.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        inViewLogistics(item);
                    }
                });

            }

            private void inViewLogistics(IntegralOrderBean item) {
                // Ignores a tap counted as a fast repeat; the tracking screen gets the order id as
                // "id".
                if (UiUtils.isFastDoubleClick()) return;
                startActivity(new Intent(mContext, IntegralLogisticActivity.class).putExtra("id", item.getId()));
            }
        };
        // Lets a header show together with the empty view.
        mAdapter.setHeaderAndEmpty(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusable(false);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);

    }

    /**
     * Fetches logistics for one order. When at least one entry comes back, it rebuilds the adapter
     * with the first entry's content and time shown on row 0. An error rebuilds it with the strip
     * hidden, and a null or empty result keeps the current adapter.
     */
    private void getOrderCx(String Id) {

        Map<String, String> map = new HashMap<>();
        map.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());
        map.put("id", Id);

        HttpMethods.getInstance().post(UrlConfig.COMMUNITY_BASE_URL_V5 + "ijourney/order/getOrderLogisticsById",
                map, new GlobalCallBack(this, JDKKLogistics.class, false) {
                    @Override
                    public void onSuccess(Object o) {
                        super.onSuccess(o);
                        JDKKLogistics logistics = (JDKKLogistics) o;
                        if (logistics == null || logistics.getLogistics().size() <= 0) return;


                        initAdapter(true, logistics.getLogistics().get(0).getContent(),
                                logistics.getLogistics().get(0).getMsgTime());
                    }

                    @Override
                    public void onError(String errorCode, String errorMessage) {
                        initAdapter(false, "", "");
                    }
                });

    }

    public void getMessageList() {
        Map<String, String> map = new HashMap<>();
        map.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());
        map.put("pageNo", String.valueOf(mPage));
        map.put("pageSize", String.valueOf(PAGESIZE));

        HttpMethods.getInstance().post(UrlConfig.COMMUNITY_BASE_URL_V6 + "community_api/ijourney/order/getOrderList",
                map, new GlobalCallBack(this, IntegralOrderBean.class, true) {
                    @Override
                    public void onSuccess(Object o) {
                        super.onSuccess(o);
                        ArrayList list = (ArrayList) o;
                        // A page-1 response replaces the whole list, so rows cleared by a refresh
                        // don't come back twice.
                        if (mPage == 1) {
                            mList.clear();
                        }

                        if (mPage == 1 && list.size() > 0) {
                            // Runs only for the first order of a non-empty page-1 response.
                            getOrderCx(((IntegralOrderBean) list.get(0)).getId());
                        }
                        mList.addAll(list);

                        // The empty view is set only when nothing has loaded at all, and once set
                        // it stays on this adapter.
                        if (mList.isEmpty()) {
                            mAdapter.setEmptyView(getLayoutInflater().inflate(R.layout.integral_record_empty, null));
                        }

                        mAdapter.notifyDataSetChanged();
                        // Both finish calls run, so whichever gesture started the request stops
                        // its indicator.
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadmore();
                    }

                    @Override
                    public void onError(String errorCode, String errorMessage) {
                        super.onError(errorCode, errorMessage);
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadmore();
                        // Rolls back so the failed page is asked for again. For example, loading
                        // page 3 sets lastPage to 2 and mPage to 3; on error mPage returns to 2,
                        // and the next onLoadmore requests 3 again.
                        mPage = lastPage;
                    }
                });
    }


    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // The list is cleared below, so an error rolls back to before page 1 and the next
        // load-more asks for page 1.
        lastPage = 0;
        mPage = 1;
        mList.clear();
        mAdapter.notifyDataSetChanged();
        getMessageList();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Remembers the current page before advancing, which is what onError restores.
        lastPage = mPage;
        mPage++;
        getMessageList();
    }


    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The click position is used directly as the index into mList.
        IntegralOrderBean orderBean = (IntegralOrderBean) mList.get(position);

        Bundle bundle = new Bundle();
        // Only the order id goes to the detail screen, under "id".
        bundle.putString("id",orderBean.getId());

        Intent intent = new Intent(IntegralExchangeActivity.this, IntegralExchangeDetailActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
