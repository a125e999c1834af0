/*
 * Lists the default house's unpaid monthly amounts and their sum, and passes that sum on to the
 * pay screen. The house id comes from the cached house list; the presenter loads the arrears, and
 * onArrearsList builds the list and the total. The pay button sends the displayed total and the
 * number of listed months to ExpensesPayNewActivity as a single pay item.
 */
package com.bradedex.community.ui.activity.payment;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.SimpleExpandableListAdapter;
import android.widget.TextView;

import com.bradedex.community.R;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.bean.ArrearsListBean;
import com.bradedex.community.bean.ComputDiscountNewBean;
import com.bradedex.community.bean.acachebean.HouseListBean;
import com.bradedex.community.presenter.PropertyPaymentPresenter;
import com.bradedex.community.ui.widget.LoadingLayout;
import com.bradedex.community.utils.ACache;
import com.bradedex.community.view.PropertyPaymentView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import www.jinke.com.library.utils.commont.ToastUtils;

/**
 * 待缴费用：默认房屋的欠费列表与合计；未缴的账单留在列表中。
 */
public class PendingPaymentActivity extends BaseActivity<PropertyPaymentView, PropertyPaymentPresenter> implements PropertyPaymentView {

    ExpandableListView expandableListView;
    TextView totalPendingMoney;
    RelativeLayout signTypeView;
    LoadingLayout loadingLayout;
    TextView payBtn;
    TextView txPayType;
    TextView tx_projectName;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_pending_payment;
    }

    @Override
    public PropertyPaymentPresenter initPresenter() {
        return new PropertyPaymentPresenter(this);
    }

    @Override
    protected void initView() {
        showBackwardView("", true);
        setTitle(getString(R.string.payments_pending));
        loadingLayout.setStatus(LoadingLayout.Loading);
        Map<String, String> map = new HashMap<>();
        map.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());
        // An empty id is sent when no cached house is marked default.
        map.put("houseId", getHouseId());
        presenter.getArrearsList(map);
    }

    /**
     * Reads the cached house list each time and returns the first entry with dft_house equal to 1.
     * As a side effect it writes that house's name into the project name view. It returns "" when
     * there is no cache or no default entry.
     */
    private String getHouseId() {
        HouseListBean houseListBean = (HouseListBean) ACache.get(this).getAsObject("HouseListBean");
        if (houseListBean != null && houseListBean.getList() != null) {
            for (HouseListBean.ListBean listBean : houseListBean.getList()) {
                if (listBean.getDft_house() == 1) {
                    tx_projectName.setText(listBean.getHouse_name());
                    return listBean.getHouse_id();
                }
            }
        }
        return "";
    }

    @Override
    protected void onBackward(View backwardView) {
        finish();
    }

    public void onClick(View view) {
        if (view.getId() == R.id.pay_immediately_text) {
            // 待缴合计交给支付页：选择支付方式后下单（api/pay/doPayment）。
            ComputDiscountNewBean.SubinfoListBean item = new ComputDiscountNewBean.SubinfoListBean();
            item.setPrepayName(getString(R.string.payments_pending));
            // The amount is the displayed total text, so it carries the sum exactly as shown, for
            // example "350.5".
            item.setAmount(totalPendingMoney.getText().toString());
            ComputDiscountNewBean bean = new ComputDiscountNewBean();
            bean.setAmount(item.getAmount());
            bean.setAmountOfDiscount("0");
            // No discount applies here: the discount is "0" and the after-discount amount equals
            // the total.
            bean.setAmountAfterDiscount(item.getAmount());
            bean.setSubinfoList(Collections.singletonList(item));
            // The "month" extra is the number of list groups, one per arrears entry, so three
            // unpaid months send "3".
            startActivity(new Intent(this, ExpensesPayNewActivity.class).putExtra("bean", bean)
                    .putExtra("houseId", getHouseId()).putExtra("houseName", tx_projectName.getText().toString())
                    .putExtra("month", String.valueOf(expandableListView.getExpandableListAdapter().getGroupCount())));
        }
    }

    @Override
    public void onArrearsList(ArrearsListBean arrearsListBean) {
        List<Map<String, String>> groups = new ArrayList<>();
        List<List<Map<String, String>>> children = new ArrayList<>();
        BigDecimal total = BigDecimal.ZERO;
        if (arrearsListBean != null && arrearsListBean.getList() != null) {
            for (ArrearsListBean.ListBean bean : arrearsListBean.getList()) {
                // Each monthMoney must be a numeric string; new BigDecimal throws on null or
                // non-numeric text. BigDecimal keeps the sum exact: 100, 200.5 and 50 give 350.5.
                total = total.add(new BigDecimal(bean.getMonthMoney()));
                groups.add(Collections.singletonMap("money", bean.getMonthMoney()));
                // Every group gets an empty child list, so groups show only their amount and
                // expand to nothing.
                children.add(new ArrayList<Map<String, String>>());
            }
        }
        // Both group and child rows show the "money" value in the platform's single text line.
        expandableListView.setAdapter(new SimpleExpandableListAdapter(this,
                groups, android.R.layout.simple_expandable_list_item_1, new String[]{"money"}, new int[]{android.R.id.text1},
                children, android.R.layout.simple_list_item_1, new String[]{"money"}, new int[]{android.R.id.text1}));
        // toPlainString keeps the scale the inputs had, so no trailing zeros are added.
        totalPendingMoney.setText(total.toPlainString());
        // Paying is enabled only for a positive total; an empty list leaves a total of zero and a
        // disabled button.
        payBtn.setEnabled(total.signum() > 0);
        // An empty response shows the Empty state rather than an empty Success view.
        loadingLayout.setStatus(groups.isEmpty() ? LoadingLayout.Empty : LoadingLayout.Success);
    }

    @Override
    public void showMessage(String msg) {
        // A presenter message is shown as an error state plus a toast.
        loadingLayout.setStatus(LoadingLayout.Error);
        ToastUtils.showShort(this, msg);
    }

    @Override
    public void getHouseListNext(HouseListBean houseListBean) {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }
}
