/*
 * Loads the house's prepayable items and adds one selection fragment per item into the wrap
 * container, in list order. On pay, it gathers each fragment's entered amount into a
 * ComputDiscountNewBean for ExpensesPayNewActivity. The fragments list is the state shared by
 * onPrePayList, which fills it, and goToPay, which reads it; before the list arrives there are no
 * fragments, and paying only shows the input prompt. showTotal writes the same two-decimal total
 * to three text views.
 */
package com.bradedex.community.ui.activity.payment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradedex.community.R;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.bean.ArrearsListBean;
import com.bradedex.community.bean.ComputDiscountNewBean;
import com.bradedex.community.bean.DefaultHouseBean;
import com.bradedex.community.bean.PrepaidExpensesBean;
import com.bradedex.community.bean.PrepaidExpensesNewBean;
import com.bradedex.community.presenter.PrepaidExpensesPresenter;
import com.bradedex.community.ui.widget.LoadingLayout;
import com.bradedex.community.view.PrepaidExpensesView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import www.jinke.com.library.utils.commont.ToastUtils;

/**
 * 预存费用：房屋的可预存项目（每项一个 PrepaidExpensesSelectFragment），合计金额，去支付。
 * Extras: houseId, houseName (default house when absent), isPaymentChange.
 */
public class PrepaidExpensesActivity extends BaseActivity<PrepaidExpensesView, PrepaidExpensesPresenter> implements PrepaidExpensesView {

    TextView tx_projectName;
    LoadingLayout loadingLayout;
    TextView tv_totalMoney;
    TextView txLeft;
    TextView txSearch;
    View line;
    TextView totalCostText;
    TextView txMoney;
    TextView tvMoneyIcon;
    LinearLayout llMoney;
    ImageView ivMoneyDetail;
    LinearLayout wrap;
    LinearLayout llBottom;
    TextView tvPayMoney;
    TextView tvMoney;

    private String houseId;
    private String houseName;
    /**
     * Holds the fragments in the same order they were added to the container; goToPay walks it to
     * build the pay items.
     */
    private final List<PrepaidExpensesSelectFragment> fragments = new ArrayList<>();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_prepaid_expenses;
    }

    @Override
    public PrepaidExpensesPresenter initPresenter() {
        return new PrepaidExpensesPresenter(this);
    }

    @Override
    protected void initView() {
        showBackwardView("", true);
        setTitle(getString(R.string.payments_prepaid));
        houseId = getIntent().getStringExtra("houseId");
        houseName = getIntent().getStringExtra("houseName");
        DefaultHouseBean house = MyApplication.getInstance().getDefaultHouse();
        // The default house replaces both values only when houseId is empty. A given houseId keeps
        // the given houseName, even if that is null.
        if (TextUtils.isEmpty(houseId) && house != null) {
            houseId = house.getHouse_id();
            houseName = house.getHouse_name();
        }
        tx_projectName.setText(houseName);
        // The amount detail panel starts hidden; the detail icon toggles it.
        llMoney.setVisibility(View.GONE);
        // All three total views start at "0.00".
        showTotal(BigDecimal.ZERO);
        loadingLayout.setStatus(LoadingLayout.Loading);
        Map<String, String> map = new HashMap<>();
        map.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());
        // A null houseId is sent as an empty string.
        map.put("houseId", houseId == null ? "" : houseId);
        presenter.getPrePayList(map);
    }

    @Override
    protected void onBackward(View backwardView) {
        finish();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tx_search:
                startActivity(new Intent(this, PrepaidExpensesDetailActivity.class).putExtra("houseId", houseId));
                break;
            case R.id.iv_moneyDetail:
                llMoney.setVisibility(llMoney.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.tv_payMoney:
                goToPay();
                break;
        }
    }

    /** The items typed or picked go to the pay screen; nothing is paid here. */
    public void goToPay() {
        List<ComputDiscountNewBean.SubinfoListBean> items = new ArrayList<>();
        BigDecimal total = BigDecimal.ZERO;
        int month = 0;
        for (PrepaidExpensesSelectFragment fragment : fragments) {
            HashMap info = fragment.getPayInfo();
            // A null pay info means the fragment has nothing to pay, so it is left out of both the
            // items and the total.
            if (info == null) {
                continue;
            }
            ComputDiscountNewBean.SubinfoListBean item = new ComputDiscountNewBean.SubinfoListBean();
            item.setPrepayId((String) info.get("prepayId"));
            item.setPrepayName(fragment.getItemName());
            item.setAmount((String) info.get("amount"));
            items.add(item);
            // The amount must be a numeric string, or new BigDecimal throws; amounts "100" and
            // "50.5" sum to 150.5.
            total = total.add(new BigDecimal((String) info.get("amount")));
            // The month sent on is the largest among the included fragments: months 3 and 6 give
            // "6". Each getMonth value must parse as an integer, or parseInt throws.
            month = Math.max(month, Integer.parseInt(fragment.getMonth()));
        }
        // The totals are refreshed before the check, so a rejected tap still updates what is
        // shown.
        showTotal(total);
        // Nothing is sent when no fragment has pay info or the sum is zero or negative.
        if (items.isEmpty() || total.signum() <= 0) {
            ToastUtils.showShort(this, getString(R.string.payments_input_money));
            return;
        }
        ComputDiscountNewBean bean = new ComputDiscountNewBean();
        // The bean carries the unscaled sum, "150.5", while the screen shows "150.50". The
        // discount is "0" and the after-discount amount equals the total.
        bean.setAmount(total.toPlainString());
        bean.setAmountOfDiscount("0");
        bean.setAmountAfterDiscount(total.toPlainString());
        bean.setSubinfoList(items);
        Intent intent = new Intent(this, ExpensesPayNewActivity.class);
        intent.putExtra("bean", bean);
        intent.putExtra("houseId", houseId);
        intent.putExtra("houseName", houseName);
        intent.putExtra("month", String.valueOf(month));
        startActivity(intent);
    }

    private void showTotal(BigDecimal total) {
        // Rounds half up to two places: 12.345 shows "12.35" and zero shows "0.00".
        String money = total.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
        tv_totalMoney.setText(money);
        txMoney.setText(money);
        tvMoney.setText(money);
    }

    @Override
    public void onPrePayList(PrepaidExpensesBean bean) {
        List<PrepaidExpensesBean.ListBean> list = bean == null ? null : bean.getList();
        // A null bean, a null list or an empty list shows the Empty state, hides the bottom pay
        // bar and adds no fragments.
        if (list == null || list.isEmpty()) {
            loadingLayout.setStatus(LoadingLayout.Empty);
            llBottom.setVisibility(View.GONE);
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            PrepaidExpensesBean.ListBean item = list.get(i);
            PrepaidExpensesNewBean.ListBean data = new PrepaidExpensesNewBean.ListBean();
            data.setType(item.getType());
            data.setPrepayName(item.getPrepayName());
            data.setPrepayId(item.getPrepayId());
            // An empty unit price defaults to "0" and an empty rate to "1", so every fragment
            // receives a value.
            data.setUnitPrice(TextUtils.isEmpty(item.getUnitPrice()) ? "0" : item.getUnitPrice());
            data.setDiscountRate(TextUtils.isEmpty(item.getRate()) ? "1" : item.getRate());
            Bundle args = new Bundle();
            args.putSerializable("bean", data);
            // Only the first item gets hasDiv false; index gives each fragment its position in the
            // list.
            args.putBoolean("hasDiv", i > 0);
            args.putInt("index", i);
            PrepaidExpensesSelectFragment fragment = new PrepaidExpensesSelectFragment();
            fragment.setArguments(args);
            fragments.add(fragment);
            // commitNow adds each fragment at once, so they are placed in the container in list
            // order as the loop runs.
            getSupportFragmentManager().beginTransaction().add(R.id.wrap, fragment).commitNow();
        }
        // The pre_money value is shown as returned, without formatting.
        txLeft.setText(bean.getPre_money());
        loadingLayout.setStatus(LoadingLayout.Success);
    }

    @Override
    public void showMsg(String msg) {
        // Any presenter message switches the layout to Error and is shown as a toast.
        loadingLayout.setStatus(LoadingLayout.Error);
        ToastUtils.showShort(this, msg);
    }

    /**
     * The remaining view callbacks are not used by this screen and do nothing.
     */
    @Override
    public void showDialog() {
    }

    @Override
    public void inPut(List<PrepaidExpensesBean.ListBean> listBeans) {
    }

    @Override
    public void onArrearsList(ArrearsListBean arrearsListBean) {
    }

    @Override
    public void checkHouseStateNext(int s) {
    }
}
