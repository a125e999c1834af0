/*
 * Points-mall home screen: a two-column grid of exchangeable goods under a header that shows the
 * user's point total and links to the exchange and record screens. Goods come from a paged skuList
 * request that SmartRefreshLayout drives through onRefresh and onLoadmore. Both share mPage and
 * lastPage, so a failed page can be rolled back. The point total is fetched on every onResume and
 * kept in total, which onItemClick passes to GoodsDetailActivity along with the chosen goods id.
 */
package com.bradedex.community.ui.activity.integral;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.base.library.config.UrlConfig;
import com.bradedex.community.R;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.bean.IntegralGoods;
import com.bradedex.community.bean.PointTotal;
import com.bradedex.community.bean.wallet.BalanceBean;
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

/**
 *
 * 积分首页
 *
 */
public class IntegralIndexActivity extends BaseActivity implements OnRefreshLoadmoreListener, BaseQuickAdapter.OnItemClickListener, View.OnClickListener {

    @Bind(R.id.rv_list_view)
    RecyclerView recyclerView;
    @Bind(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Page sent as pageNo; at 1 the next response replaces the list instead of appending to it.
     */
    private int mPage = 1;
    /**
     * Page in effect before the latest refresh or load-more, restored when that request fails.
     */
    private int lastPage = 1;
    private BaseQuickAdapter mAdapter;

    /**
     * Raw list shared by reference with the adapter: the request callback changes it and then
     * calls notifyDataSetChanged, so it must not be replaced with a new list.
     */
    private ArrayList mList = new ArrayList();

    /**
     * Latest point total; null until getPoint succeeds.
     */
    private PointTotal total;
    private View mHeaderView;

    @Override
    protected void initView() {
        StatusBarUtils.setWindowStatusBarColor(this, getStatusBarColor(), 0);
        smartRefreshLayout.setOnRefreshLoadmoreListener(this);
        initAdapter();
        // Page and list are reset before the first load so the first response fills an empty grid.
        mPage = 1;
        mList.clear();
        smartRefreshLayout.autoRefresh();
        getMessageList();
    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mAdapter = new BaseQuickAdapter<IntegralGoods, BaseViewHolder>(R.layout.item_integral_goods, mList) {
            @Override
            protected void convert(BaseViewHolder helper, IntegralGoods item) {
                int position = UiUtils.getRecycleAdapterPosition(helper, this);
                // Column parity drives the left and right views: position 4 gives i = 0 and
                // position 5 gives i = 1, where position comes from
                // UiUtils.getRecycleAdapterPosition.
                int i = position % 2;
                helper.setGone(R.id.left, i == 0)
                        .setGone(R.id.right, i == 1);
                helper.setText(R.id.name, item.getName())
                        .setText(R.id.money, String.valueOf(item.getPoint()));
                UiUtils.loadingImage(item.getIndexIcon(), (ImageView) helper.getView(R.id.image), 0);
            }
        };
        // Inflated without a parent and added as the adapter's header; clicks on record, exchange
        // and rule go to this activity's onClick.
        mHeaderView = getLayoutInflater().inflate(R.layout.integral_index_header, null);
        mHeaderView.findViewById(R.id.record).setOnClickListener(this);
        mHeaderView.findViewById(R.id.exchange).setOnClickListener(this);
        mHeaderView.findViewById(R.id.rule).setOnClickListener(this);
        mAdapter.addHeaderView(mHeaderView);
        // Keeps the header visible while the adapter shows its empty view.
        mAdapter.setHeaderAndEmpty(true);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
    }


    /**
     *
     * 获取商品列表
     *
     */
    public void getMessageList() {
        Map<String, String> map = new HashMap<>();
        map.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());
        map.put("pageNo", String.valueOf(mPage));
        map.put("pageSize", String.valueOf(20));
        map.put("skuName", "");
        HttpMethods.getInstance().post(UrlConfig.getCommunityBaseUrlV5() + "ijourney/sku/skuList", map, new GlobalCallBack(this, IntegralGoods.class, true) {
            @Override
            public void onSuccess(Object results) {
                super.onSuccess(results);
                ArrayList<IntegralGoods> list = (ArrayList<IntegralGoods>) results;
                // On page 1 the list is cleared first, so a pull-to-refresh replaces the grid;
                // later pages append. Both finish calls run because the same callback serves
                // refresh and load-more.
                if (mPage == 1) {
                    mList.clear();
                }
                mList.addAll(list);
                mAdapter.notifyDataSetChanged();
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadmore();
            }

            @Override
            public void onError(String resultCode, String errorMas) {
                super.onError(resultCode, errorMas);
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadmore();
                // Rolls the page back so the next load-more asks for the failed page again: from
                // page 2, load-more sets lastPage to 2 and mPage to 3, and a failure sets mPage
                // back to 2.
                mPage = lastPage;
            }
        });
    }


    /**
     * 获取积分
     */
    public void getPoint() {
        Map<String, String> map = new HashMap<>();
        map.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());
        HttpMethods.getInstance().post(UrlConfig.getCommunityBaseUrlV5() + "ijourney/point/getPointTotal", map, new GlobalCallBack(this, PointTotal.class, false) {
            @Override
            public void onSuccess(Object results) {
                super.onSuccess(results);
                // Kept for onItemClick, which parses its point string as a double.
                total = (PointTotal) results;
                // mHeaderView is assigned only in initAdapter; this check skips the update until
                // then.
                if (mHeaderView != null) {
                    ((TextView) mHeaderView.findViewById(R.id.total)).setText(total.getPoint());
                }
            }
        });
    }

    /**
     * 获取账户金额
     */
    public void getGold() {
        Map<String, String> map = new HashMap<>();
        map.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());
        HttpMethods.getInstance().post(UrlConfig.getCommunityBaseUrlV5() + "api/usergold/getUserGold", map, new GlobalCallBack(this, BalanceBean.class, false) {
            @Override
            public void onSuccess(Object results) {
                super.onSuccess(results);
                BalanceBean bean = (BalanceBean) results;
                // Writes the other-amount balance into the same total view that getPoint fills.
                if (mHeaderView != null) {
                    ((TextView) mHeaderView.findViewById(R.id.total)).setText(bean.getOtherAmount());
                }
            }
        });
    }



    @Override
    protected int getContentViewId() {
        return R.layout.activity_integral_index;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.blue_ff537bf2;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The total is fetched again each time the screen comes back to the foreground, so it
        // shows the server's value after returning from another screen.
        getPoint();
    }


    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Saved so a failed refresh can restore the page: from page 3, a refresh sets lastPage to
        // 3 and mPage to 1. On failure mPage returns to 3, and the old items stay shown because
        // the list is cleared only on success.
        lastPage = mPage;
        mPage = 1;
        getMessageList();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        lastPage = mPage;
        mPage++;
        getMessageList();
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // BaseQuickAdapter passes a position that excludes the header, so it indexes mList
        // directly.
        IntegralGoods response = (IntegralGoods) mList.get(position);
        Bundle bundle = new Bundle();
        bundle.putString("id", response.getId());
        // totalPoint is left out while getPoint has not yet succeeded; when present, its string
        // must parse as a number, or parseDouble throws NumberFormatException.
        if (total != null) {
            bundle.putDouble("totalPoint", Double.parseDouble(total.getPoint()));
        }
        Intent intent = new Intent(this, GoodsDetailActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }


    @OnClick({R.id.back})
    @Override
    public void onClick(View v) {
        // Rapid repeat clicks are dropped before dispatch; back comes from the ButterKnife
        // binding, and exchange and record come from the header.
        if (UiUtils.isFastDoubleClick())
            return;
        switch (v.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.exchange:
                startActivity(new Intent(this, IntegralExchangeActivity.class));
                break;
            case R.id.record:
                startActivity(new Intent(this, IntegralRecordActivity.class));
                break;
        }
    }
}
