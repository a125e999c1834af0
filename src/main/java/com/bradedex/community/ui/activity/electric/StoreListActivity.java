/*
 * Lists stores with their electricity balances, requested through ElectricHomePresenter and
 * delivered back through the onPayPriceData callback. initView builds the adapter over mStoreList
 * before requesting data, and pull-to-refresh repeats the same request. Each delivery replaces the
 * whole list, while an empty result closes the screen after a toast. StoreBean is the per-store
 * row that the prestore screen's adapter works with.
 */
package com.bradedex.community.ui.activity.electric;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.community.R;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.bean.electric.ElectricMeterEntity;
import com.bradedex.community.bean.electric.ElectricNewOrderEntity;
import com.bradedex.community.bean.electric.ElectricStoreEntity;
import com.bradedex.community.presenter.electric.ElectricHomePresenter;
import com.bradedex.community.utils.ToastUtils;
import com.bradedex.community.view.electric.ElectricHomeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selsaza.core.utils._Lists;

import java.util.ArrayList;
import java.util.List;

/**
 * 商铺列表
 */
public class StoreListActivity extends BaseActivity<ElectricHomeView, ElectricHomePresenter> implements ElectricHomeView {
    @Bind(R.id.rv_store_list)
    RecyclerView rvStoreList;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.tv_go_recharge)
    TextView tvGoRecharge;

    private int mPage = 1;
    private BaseQuickAdapter<ElectricStoreEntity, BaseViewHolder> mStoreAdapter;
    /**
     * Shared with mStoreAdapter; onPayPriceData refills it in place so the adapter keeps reading
     * the same list object.
     */
    private List<ElectricStoreEntity> mStoreList = new ArrayList<>();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_store_list;
    }

    @Override
    public ElectricHomePresenter initPresenter() {
        return new ElectricHomePresenter(this);
    }

    @Override
    protected void initView() {
        setTitle("商铺列表");
        showBackwardView("", true);
        showForwardView("账单", true);
        showForwardViewColor(Color.parseColor("#333333"));
        initAdapter();
        initData();
        initListener();
    }

    private void initListener() {
        // A refresh repeats the full request, and onPayPriceData's finishRefresh stops the
        // indicator when data arrives.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            presenter.getStoreList();
        });
    }

    private void initData() {
        presenter.getStoreList();
    }

    private void initAdapter() {
        mStoreAdapter = new BaseQuickAdapter<ElectricStoreEntity, BaseViewHolder>(R.layout.item_store, mStoreList) {
            @Override
            protected void convert(BaseViewHolder helper, ElectricStoreEntity item) {
                ((TextView) helper.getView(R.id.tv_store_name)).setText(item.housesName);
                // Balances below 100 use #D71438 and the rest use #333333, e.g. 99.5 takes the
                // first and 100 the second. balance must parse as a float.
                String color = (Float.parseFloat(item.balance) < 100 ? "#D71438" : "#333333");
                // Only the amount sits inside the font tag, so Html.fromHtml colors the number
                // while the currency sign keeps the default text color.
                String balance = "¥ <font color='" + color + "'>" + item.balance + "</font>";
                ((TextView) helper.getView(R.id.tv_balance)).setText(Html.fromHtml(balance));
                ((TextView) helper.getView(R.id.tv_electric_code)).setText(item.meterCode);
                ((TextView) helper.getView(R.id.tv_project_name)).setText(item.projectOrganizationName);
            }
        };
        rvStoreList.setAdapter(mStoreAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvStoreList.setLayoutManager(manager);
    }

    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        finish();
    }

    @Override
    protected void onForward(View v) {
        // Opens ElectricBillActivity without extras.
        startActivity(new Intent(this, ElectricBillActivity.class));
    }

    @OnClick(R.id.tv_go_recharge)
    public void onViewClicked() {
        startActivity(new Intent(this, ElectricPrestoreActivity.class));
    }

    /**
     * Mutable row for one store in the prestore screen. inputNumber is the amount typed for that
     * store, and an empty value counts as zero there.
     */
    public static class StoreBean {
        private String id;
        private String storeName;
        private String balance;
        private String electricCode;
        private String projectName;
        /**
         * Read by ElectricPrestoreActivity, which parses it as a double when summing and sets it
         * through the adapter when splitting the total.
         */
        private String inputNumber;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getElectricCode() {
            return electricCode;
        }

        public void setElectricCode(String electricCode) {
            this.electricCode = electricCode;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public String getInputNumber() {
            return inputNumber;
        }

        public void setInputNumber(String inputNumber) {
            this.inputNumber = inputNumber;
        }
    }

    @Override
    public void onPayPriceData(List<ElectricStoreEntity> rechargeEntities) {
        // Stops the refresh indicator before the empty check, so it also ends when the screen
        // closes.
        refreshLayout.finishRefresh();
        // With no stores, a toast is shown and the screen closes instead of showing an empty list.
        if (_Lists.isEmpty(rechargeEntities)) {
            ToastUtils.toast("暂无商铺");
            finish();
            return;
        }
        // Replaces rather than appends, so repeated refreshes do not duplicate rows.
        mStoreList.clear();
        mStoreList.addAll(rechargeEntities);
        mStoreAdapter.notifyDataSetChanged();
    }

    /**
     * The remaining ElectricHomeView callbacks have empty bodies on this screen.
     */
    @Override
    public void onMeterData(List<ElectricMeterEntity> meterEntities) {
    }

    @Override
    public void onCreateOrderSuccess(ElectricNewOrderEntity entity) {

    }

    @Override
    public void onRechargeStatus() {

    }
}
