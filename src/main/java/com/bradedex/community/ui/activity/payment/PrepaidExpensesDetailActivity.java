/*
 * Shows a house's prepaid balance history as a list of expandable rows. initView reads the house
 * id from the launching intent, builds a request with the current user's access token and hands it
 * to the presenter. The answer arrives in getPrepaidExpensesListData or onError, and each sets the
 * loading placeholder's state. Each list item gets its own inflated row, and tapping the row's
 * header shows or hides a detail area with the paid and discount amounts.
 */
package com.bradedex.community.ui.activity.payment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.bradedex.community.R;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.bean.PrepaidExpensesDetailBean;
import com.bradedex.community.presenter.PrepaidExpensesDetailPresenter;
import com.bradedex.community.ui.widget.LoadingLayout;
import com.bradedex.community.view.PrepaidExpensesDetailView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import www.jinke.com.library.utils.commont.NetWorksUtils;

public class PrepaidExpensesDetailActivity extends BaseActivity<PrepaidExpensesDetailView, PrepaidExpensesDetailPresenter> implements PrepaidExpensesDetailView {
    @Bind(R.id.ll_prepaidExpensesArea)
    LinearLayout mLlPrepaidExpensesArea;
    @Bind(R.id.loadingLayout)
    LoadingLayout mLoadingLayout;

    /**
     * The presenter is given this activity, which implements PrepaidExpensesDetailView.
     */
    @Override
    public PrepaidExpensesDetailPresenter initPresenter() {
        return new PrepaidExpensesDetailPresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_prepaid_expenses_detail;
    }

    @Override
    protected void initView() {
        setTitle("预存余额明细");
        showBackwardView("", true);
        String houseId = getIntent().getStringExtra("houseId");
        // Shows the loading state when a network connection exists and the no-network state
        // otherwise. The request below is made in both cases.
        mLoadingLayout.setStatus(NetWorksUtils.isConnected(this) ? LoadingLayout.Loading : LoadingLayout.No_Network);
        Map<String, String> params = new HashMap<>();
        // houseId is null if the intent lacks the extra, and it goes into the map as is.
        params.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());
        params.put("houseId", houseId);
        presenter.getPrepaidExpensesListData(params);
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }

    @Override
    public void getPrepaidExpensesListData(PrepaidExpensesDetailBean itemBeans) {
        // For example, 3 items give Success and 0 give Empty. The list is then rendered by
        // showData.
        mLoadingLayout.setStatus(itemBeans.getListData().size() > 0 ? LoadingLayout.Success : LoadingLayout.Empty);
        showData(itemBeans.getListData());
    }

    /**
     * Rebuilds the container with one inflated row per item. Nothing changes for a null or empty
     * list.
     */
    private void showData(List<PrepaidExpensesDetailBean.ItemBean> listData) {
        if (listData != null && listData.size() > 0) {
            // Clearing first stops a repeated response from stacking new rows after the previous
            // ones.
            mLlPrepaidExpensesArea.removeAllViews();
            for (int i = 0; i < listData.size(); i++) {
                final PrepaidExpensesDetailBean.ItemBean bean = listData.get(i);
                // Passing the container with attachToRoot false lets the row get layout params
                // from the container. addView at the end of the loop attaches it.
                View itemView = LayoutInflater.from(this).inflate(R.layout.item_prepaid_expenses_detail, mLlPrepaidExpensesArea, false);
                final TextView tv_itemName = itemView.findViewById(R.id.tv_itemName);
                TextView tvTotalMoneyCount = itemView.findViewById(R.id.tv_totalMoneyCount);
                TextView tvPayMoney = itemView.findViewById(R.id.tv_payMoney);
                TextView tvDiscountMoney = itemView.findViewById(R.id.tv_discountMoney);
                final RelativeLayout rl_moneyDetailArea = itemView.findViewById(R.id.rl_moneyDetailArea);
                final RelativeLayout rlTopArea = itemView.findViewById(R.id.rl_topArea);
                // Amounts are shown as received, so an amount of "200" reads "¥200".
                tvTotalMoneyCount.setText("¥" + bean.getAmount());
                String actualMoney = bean.getActualMoney();
                String discountMoney = bean.getDiscountMoney();
                tvPayMoney.setText("¥" + actualMoney);
                tvDiscountMoney.setText("¥" + discountMoney);
                tv_itemName.setText(bean.getPrepayName());
                //实付金额或优惠金额为空的时候设置为不可展开
                if (!TextUtils.isEmpty(actualMoney) && !TextUtils.isEmpty(discountMoney)) {
                    // A right arrow marks a row that can expand and is currently collapsed.
                    tv_itemName.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.arrow_right, 0, 0, 0);
                    rlTopArea.setEnabled(true);
                } else {
                    tv_itemName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                    // A disabled header does not deliver clicks, so the listener set below never
                    // toggles this row.
                    rlTopArea.setEnabled(false);
                }
                rlTopArea.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The detail area's starting visibility comes from the item layout. Each
                        // click flips it and swaps the arrow between right for collapsed and down
                        // for expanded.
                        if (rl_moneyDetailArea.getVisibility() == View.VISIBLE) {
                            rl_moneyDetailArea.setVisibility(View.GONE);
                            tv_itemName.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.arrow_right, 0, 0, 0);
                        } else {
                            rl_moneyDetailArea.setVisibility(View.VISIBLE);
                            tv_itemName.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.arrow_down, 0, 0, 0);
                        }
                    }
                });
                mLlPrepaidExpensesArea.addView(itemView);
            }
        }
    }

    @Override
    public void onError(String code, String Message) {
        // Every error code switches the placeholder to the error state, and the message is not
        // shown.
        mLoadingLayout.setStatus(LoadingLayout.Error);
    }
}
