/*
 * Lists electricity prepayment records for one house, with pull-to-refresh and paged loading
 * through SmartRefreshLayout. Start-up and the switch button both ask the presenter for the store
 * list. onPayPriceData picks the first entry when no house is chosen yet, and otherwise opens a
 * dialog to choose one. The chosen housesId is shared by the refresh and load-more listeners,
 * which pass it to the presenter. Results come back through onHistoryData or onHistoryDataError,
 * with a flag telling refresh from load-more.
 */
package com.bradedex.community.ui.activity.electric;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bradedex.community.R;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.bean.acachebean.HouseListBean;
import com.bradedex.community.bean.electric.ElectricHistoryEntity;
import com.bradedex.community.bean.electric.ElectricStoreEntity;
import com.bradedex.community.presenter.electric.ElectricHistoryPresenter;
import com.bradedex.community.ui.toast.SelectHouseDialog;
import com.bradedex.community.view.electric.ElectricHistoryView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selsaza.core.adapter._BaseRecyclerAdapter;
import com.selsaza.core.adapter._ViewHolder;
import com.selsaza.core.utils._Lists;

import java.util.List;

/**
 * 功能描述：电费充值记录
 */
public class ElectricHistoryActivity extends BaseActivity<ElectricHistoryView, ElectricHistoryPresenter> implements ElectricHistoryView,SelectHouseDialog.onSelectHouseListener {


    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    @Bind(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    @Bind(R.id.tv_name)
    TextView tvName;

    /**
     * A refresh replaces this adapter's items and a load-more appends to them.
     */
    private _BaseRecyclerAdapter<ElectricHistoryEntity> adapter;

    /**
     * Stays null until a non-empty store list arrives; onPayPriceData uses that null to tell the
     * first load from a switch.
     */
    private String housesId;

    @Override
    public ElectricHistoryPresenter initPresenter() {
        return new ElectricHistoryPresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_electric_history;
    }

    @Override
    protected void initView() {
        setTitle("预存记录");
        showBackwardView("", true);
        // Each row shows the contact number after a label, the creation time, and the amount with
        // a yuan suffix, so an amount of 50 shows as "50元".
        recyclerView.setAdapter(adapter = new _BaseRecyclerAdapter<ElectricHistoryEntity>(R.layout.item_electriac_history) {
            @Override
            protected void bindViewHolder(@NonNull _ViewHolder holder, int position, ElectricHistoryEntity item) {
                TextView tvName = holder.getView(R.id.tv_name);
                tvName.setText("商铺用户：" + item.userContactNumber);
                TextView tvDate = holder.getView(R.id.tv_date);
                tvDate.setText(item.createTime);
                TextView tvPrice = holder.getView(R.id.tv_price);
                tvPrice.setText(item.amount + "元");
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Both listeners read housesId at the moment of the pull, so after a switch they
                // query the new house.
                presenter.refreshHistoryList(housesId);
            }
        });

        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                presenter.getHistoryMoreList(housesId);
            }
        });
        // housesId is still null when this reply arrives, so onPayPriceData takes the
        // default-first-entry path.
        presenter.getStoreList();
    }

    @OnClick({R.id.tv_switch})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_switch://切换电表
                // Once housesId is set, the reply opens the chooser dialog; while it is still
                // null, the reply picks the first entry as at start-up.
                presenter.getStoreList();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onBackward(View view) {
        finish();
    }

    @Override
    public void onHistoryData(boolean isRefresh, List<ElectricHistoryEntity> list) {
        // Example: a refresh returning 10 records replaces the list, and a following load-more of
        // 10 makes it 20.
        if (isRefresh) {
            smartRefreshLayout.finishRefresh();
            adapter._setItemToUpdate(list);
        } else {
            smartRefreshLayout.finishLoadmore();
            adapter._addItemToUpdate(list);
        }
    }

    @Override
    public void onHistoryDataError(boolean isRefresh) {
        // An error only stops the matching indicator; rows already shown are kept.
        if (isRefresh) {
            smartRefreshLayout.finishRefresh();
        } else {
            smartRefreshLayout.finishLoadmore();
        }
    }

    @Override
    public void onPayPriceData(List<ElectricStoreEntity> list) {
        if (housesId == null) {//默认取第一个
            // An empty first reply returns without setting housesId, so nothing loads and the next
            // switch tap takes this path again.
            if (_Lists.isEmpty(list)) {
                return;
            }
            housesId = list.get(0).housesId;
            tvName.setText(list.get(0).projectOrganizationName + " " + list.get(0).housesName + "   " + list.get(0).meterCode);
            // autoRefresh fires the refresh listener, which loads history for the housesId just
            // set.
            smartRefreshLayout.autoRefresh();
        } else {
            // Labels follow the tvName format: organization name, one space, house name, three
            // spaces, meter code.
            String[] items = new String[list.size()];
            for (int i = 0; i < list.size(); i++) {
                items[i] = list.get(i).projectOrganizationName + " " + list.get(i).housesName + "   " + list.get(i).meterCode;
            }

            new AlertDialog.Builder(this)
                    .setTitle("切换电表")
                    .setItems(items, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // The dialog index matches the list index because items was built in
                            // list order.
                            housesId = list.get(i).housesId;
                            tvName.setText(list.get(i).projectOrganizationName + " " +list.get(i).housesName + "   " + list.get(i).meterCode);
                            // Asks the presenter directly rather than through autoRefresh as the
                            // default path does.
                            presenter.refreshHistoryList(housesId);
                        }
                    })
                    .create()
                    .show();
        }
    }

    @Override
    public void selectHouse(HouseListBean.ListBean bean) {
        // A house picked from SelectHouseDialog replaces housesId and reloads; this label shows
        // community and house name only, with no meter code.
        housesId = bean.getHouse_id();
        tvName.setText(bean.getCommunity_name() + " " + bean.getHouse_name());
        presenter.refreshHistoryList(housesId);
    }
}
