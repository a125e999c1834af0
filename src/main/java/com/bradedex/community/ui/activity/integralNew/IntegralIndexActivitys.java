/*
 * Shows the user's point total in a list header above a two-column grid of product search results,
 * with pull-to-refresh and paging. A refresh resets mPage to 1 and fetches page one. Load-more
 * increments mPage first, and getSearch then appends the results or, on error, steps mPage back.
 * getPoint runs on every resume and writes into the header view that initAdapter builds. The
 * header buttons and the back button share onClick, which switches on the view id to open other
 * screens.
 */
package com.bradedex.community.ui.activity.integralNew;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.base.library.config.UrlConfig;
import com.bradedex.community.R;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.bean.JingDong.JDSearchList;
import com.bradedex.community.bean.PointTotal;
import com.bradedex.community.http.main.GlobalCallBack;
import com.bradedex.community.ui.activity.integralNew.utils.HttpJingDong;
import com.bradedex.community.ui.activity.integralNew.utils.Json;
import com.bradedex.community.ui.activity.integralNew.utils.MCache;
import com.bradedex.community.utils.UiUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IntegralIndexActivitys extends BaseActivity implements
        OnRefreshLoadmoreListener, BaseQuickAdapter.OnItemClickListener, View.OnClickListener {

    @Bind(R.id.rv_list_view)
    RecyclerView recyclerView;
    @Bind(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * The 1-based page number sent to the search, kept in step with the loaded pages so that a
     * failed load-more can be retried with the same number.
     */
    private int mPage = 1;

    private BaseQuickAdapter mAdapter;

    private PointTotal total;

    private View mHeaderView;

    @Override
    protected void initView() {
        smartRefreshLayout.setOnRefreshLoadmoreListener(this);
        // onRefresh null-checks mAdapter because this refresh is requested before initAdapter
        // creates the adapter.
        smartRefreshLayout.autoRefresh();
        initAdapter();
        mPage = 1;
    }

    private void initAdapter() {
        // The adapter draws from JDSearch, which getSearch fills in place, so notifyDataSetChanged
        // is all that is needed after a load.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mAdapter = new BaseQuickAdapter<JDSearchList.ProductsBean, BaseViewHolder>(R.layout.item_integral_jd_goods, JDSearch) {
            @Override
            protected void convert(BaseViewHolder helper, JDSearchList.ProductsBean item) {
                int adapterPosition = UiUtils.getRecycleAdapterPosition(helper, this);
                // Position parity picks the side: position 4 gives index 0 and leaves only left
                // visible, while position 5 gives 1 and leaves only right.
                int index = adapterPosition % 2;
                helper.setGone(R.id.left, index == 0)
                        .setGone(R.id.right, index == 1);
                helper.setText(R.id.name, item.getName())
                        .setText(R.id.money, String.valueOf(item.getDeal_price()));

                ImageView itemView = helper.getView(R.id.image);
                UiUtils.loadingImage(item.getImage_url(), itemView, 0);
            }
        };
        // The header holds the points total and the shortcut buttons; getPoint reaches its total
        // view through mHeaderView, so the total only updates once this has run.
        mHeaderView = getLayoutInflater().inflate(R.layout.integral_index_headers, null);
        mHeaderView.findViewById(R.id.record).setOnClickListener(this);
        mHeaderView.findViewById(R.id.exchange).setOnClickListener(this);
        mHeaderView.findViewById(R.id.rule).setOnClickListener(this);
        mHeaderView.findViewById(R.id.ll_class).setOnClickListener(this);
        mHeaderView.findViewById(R.id.tv_search).setOnClickListener(this);
        mAdapter.addHeaderView(mHeaderView);
        // Keeps the header visible together with the empty view when there are no products.
        mAdapter.setHeaderAndEmpty(true);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
    }

    private List<JDSearchList.ProductsBean> JDSearch = new ArrayList<>();
    private void getSearch(String keyword, String m_id) {
        String address = "";

        // The location cached under this key supplies the address; without one, an empty address
        // is sent.
        AMapLocation aMapLocation = MCache.object("app.location.user", AMapLocation.class);
        if (aMapLocation != null)
            address = aMapLocation.getAddress();
        Map<String, String> map = new HashMap<>();
        map.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());
        map.put("keyword", keyword);
        map.put("category_id", m_id);
        map.put("address", address);
        map.put("page", String.valueOf(mPage));
        // Each request asks for a fixed page size of 10 items.
        map.put("size", String.valueOf(10));
        HttpJingDong.getInstance().post(HttpJingDong.getSearch, map,
            new GlobalCallBack(this, JDSearchList.class, false) {
                @Override
                public void onSuccess(Object result) {
                    super.onSuccess(result);
                    JDSearchList bean = Json.toObject(Json.toJson(result), JDSearchList.class);
                    if (bean != null) {
                        // Page 1 replaces the list and later pages append to it; after three
                        // successful pages, JDSearch holds up to 30 items.
                        if (mPage == 1) {
                            JDSearch.clear();
                        }
                        JDSearch.addAll(bean.getProducts());
                        mAdapter.notifyDataSetChanged();
                    }
                    // Both finish calls run on success and on error, so neither the refresh
                    // spinner nor the load-more spinner is left running.
                    smartRefreshLayout.finishRefresh();
                    smartRefreshLayout.finishLoadmore();
                }

                @Override
                public void onError(String result, String message) {
                    super.onError(null, message);
                    // This undoes onLoadmore's increment, so the next load-more asks for the same
                    // page again; page 1 is never decremented.
                    if (mPage > 1) {
                        mPage--;
                    }
                    smartRefreshLayout.finishRefresh();
                    smartRefreshLayout.finishLoadmore();
                }
            });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Points are fetched again on every resume, not only on creation, so returning from
        // another screen shows the current total.
        getPoint();
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_integral_indexs;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.color_ffe2d8;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPage = 1;
        // Clearing before the request empties the grid at once; getSearch also clears the list
        // when page 1 succeeds.
        JDSearch.clear();
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        getSearch("", "");

    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Incremented before the request; getSearch decrements it again if the request fails.
        mPage++;
        getSearch("", "");

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The click position indexes JDSearch directly to get the product id passed to the detail
        // screen.
        startActivity(new Intent(this, JDDetailActivity.class).putExtra("id", JDSearch.get(position).getId()));
    }

    @Override
    @OnClick({R.id.back})
    public void onClick(View v) {
        // Taps that arrive too soon after the previous one are ignored.
        if (UiUtils.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.tv_search:
                startActivity(new Intent(IntegralIndexActivitys.this, SearchForActivity.class).putExtra("GoInType", 1));
                break;
            case R.id.exchange:
                startActivity(new Intent(IntegralIndexActivitys.this, JDRecordFragActivity.class));
                break;
            case R.id.ll_class:
                startActivity(new Intent(IntegralIndexActivitys.this, MallClassActivity.class));
                break;
        }
    }

    public void getPoint() {
        Map<String, String> map = new HashMap<>();
        map.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());
        HttpJingDong.getInstance().post(UrlConfig.getAppServer() + "ijourney/point/getPointTotal", map,
            new GlobalCallBack(this, PointTotal.class, false) {
                @Override
                public void onSuccess(Object result) {
                    super.onSuccess(result);
                    total = (PointTotal) result;
                    if (mHeaderView != null) {
                        TextView points = mHeaderView.findViewById(R.id.total);
                        // A null point value shows as 0.
                        points.setText(total.getPoint() == null ? "0" : total.getPoint());
                    }
                }
            });
    }
    @Override
    public BasePresenter initPresenter() {
        return null;
    }
}
