/*
 * Shows one prepaid item as a collapsible section where the user either picks one of several
 * month-count options or types a free amount, and turns that choice into payment data. initView
 * reads the item bean from the arguments and chooses the mode, and initMonth builds the option
 * tiles and a SelectHelper over them. onViewClicked switches to typed entry, clears the input or
 * collapses the section. The visibility of mRlInputMoneyArea is the shared state that getPayInfo,
 * checkMonth and getMonth read to decide whether the typed amount or the selected tile counts.
 * While PetFansHelper.checkTimeRange returns true, choosing a discounted option can open a
 * CongratulationsPetDialog whose callback asks the host activity to pay.
 */
package com.bradedex.community.ui.activity.payment;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bradedex.community.R;
import com.bradedex.community.base.BaseFragment;
import com.bradedex.community.bean.PrepaidExpensesNewBean;
import com.bradedex.community.presenter.PrepaidExpensesSelectPresenter;
import com.bradedex.community.ui.activity.base.CongratulationsPetDialog;
import com.bradedex.community.ui.activity.payment.pet.PetFansHelper;
import com.bradedex.community.utils.CalcUtils;
import com.bradedex.community.utils.DecimalInputFilter;
import com.bradedex.community.utils.UiUtils;
import com.qiyukf.unicorn.widget.flowlayout.FlowLayout;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import www.bradedex.com.charmhome.utils.SelectHelper;

public class PrepaidExpensesSelectFragment extends BaseFragment {
    @Bind(R.id.et_inputMoney)
    EditText mEtInputMoney;
    @Bind(R.id.rl_inputMoneyArea)
    RelativeLayout mRlInputMoneyArea;
    @Bind(R.id.tv_notice)
    TextView tv_notice;
    @Bind(R.id.contentWrap)
    View contentWrap;
    @Bind(R.id.tv_diyMoney)
    TextView mTvDiyMoney;
    @Bind(R.id.monthWrap)
    FlowLayout monthWrap;
    @Bind(R.id.arrow)
    ImageView arrow;
    /**
     * Item bean from the "bean" argument; initMonth may replace its detail list with defaults, and
     * tile indexes map into that list.
     */
    PrepaidExpensesNewBean.ListBean mData;
    /**
     * Stays null in free-amount mode, so every selection path checks it before use.
     */
    private SelectHelper mSelectHelper;
    private String itemType = "0";
    private String itemName = "";

    public String getItemName() {
        return itemName;
    }

    @Override
    public PrepaidExpensesSelectPresenter initPresenter() {
        return new PrepaidExpensesSelectPresenter(getActivity());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_prepaid_expenses_select;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Assumes the arguments hold a Serializable "bean"; a missing bundle or bean fails here.
        Bundle arguments = getArguments();
        mData = (PrepaidExpensesNewBean.ListBean) arguments.getSerializable("bean");
        itemType = mData.getType();
        itemName = mData.getPrepayName();
        view.findViewById(R.id.div).setVisibility(arguments.getBoolean("hasDiv") ? View.VISIBLE : View.GONE);
        TextView tvItemName = view.findViewById(R.id.tv_itemName);
        tvItemName.setText(mData.getPrepayName());
        view.findViewById(R.id.tv_disCount).setVisibility(View.GONE);
        // Input is limited by DecimalInputFilter(8, 2) and by the watcher below, which also trims
        // extra decimals.
        mEtInputMoney.setFilters(new InputFilter[]{new DecimalInputFilter(8, 2)});
        mEtInputMoney.addTextChangedListener(new MoneyTextWatcher(mEtInputMoney) {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // Smaller text while the box is empty, larger once digits are typed.
                if (TextUtils.isEmpty(s)) {
                    mEtInputMoney.setTextSize(14);
                } else {
                    mEtInputMoney.setTextSize(20);

                }
            }
        });

        // Two layouts come out of this block: month tiles (input area hidden, tiles and the
        // custom-amount link shown) or a plain amount box (only the input area shown). While
        // checkTimeRange is true the choice goes by item name; otherwise it goes by itemType "0"
        // or "1".
        if (PetFansHelper.getInstance(getActivity()).checkTimeRange()) {
            // 活动期间物管费显示月份选项
            if (itemName.contains("物管")) {
                mRlInputMoneyArea.setVisibility(View.GONE);
                tv_notice.setVisibility(View.GONE);
                tv_notice.setText("温馨提示：\n预存金额6个月及以上可获限时减免，存得多减得多");
                tv_notice.setVisibility(View.VISIBLE);
                mTvDiyMoney.setVisibility(View.VISIBLE);

                monthWrap.setVisibility(View.VISIBLE);
                initMonth(view);
            } else {
                mRlInputMoneyArea.setVisibility(View.VISIBLE);
                monthWrap.setVisibility(View.GONE);
                tv_notice.setVisibility(View.GONE);
                mTvDiyMoney.setVisibility(View.GONE);
            }
        } else {
            if ("0".equals(itemType) || "1".equals(itemType)) {
                mRlInputMoneyArea.setVisibility(View.GONE);
                tv_notice.setVisibility(View.GONE);
                try {
                    String discountRate = mData.getDiscountRate();
                    // The notice appears only when the rate parses to something other than 0 or 1,
                    // for example "0.9" gives a notice built from activityMonth and 0.9 × 10. A
                    // non-numeric rate throws and leaves the notice hidden.
                    if (discountRate != null
                            && Double.parseDouble(discountRate) != 0.0
                            && Double.parseDouble(discountRate) != 1.0) {
                        if (PetFansHelper.getInstance(getActivity()).checkTimeRange()) {
                            tv_notice.setText("温馨提示：\n预存金额6个月及以上可获限时减免，存得多减得多");
                        } else {
                            tv_notice.setText("温馨提示：\n预存金额≥" + mData.getActivityMonth() + "个月物管费时，预存金额享受" + UiUtils.formatNumber(Double.valueOf(discountRate) * 10, 2) + "折。");
                        }
                        tv_notice.setVisibility(View.VISIBLE);
                    }
                } catch (NumberFormatException e) {
                    e.getLocalizedMessage();
                }
                mTvDiyMoney.setVisibility(View.VISIBLE);
                monthWrap.setVisibility(View.VISIBLE);
                initMonth(view);
            } else {
                mRlInputMoneyArea.setVisibility(View.VISIBLE);
                monthWrap.setVisibility(View.GONE);
                tv_notice.setVisibility(View.GONE);
                mTvDiyMoney.setVisibility(View.GONE);
            }
        }

        // Only the section at index 0 starts expanded, and the arrow icon is set to match
        // contentWrap's starting state.
        int index = arguments.getInt("index");
        if (index == 0) {
            contentWrap.setVisibility(View.VISIBLE);
            arrow.setImageResource(R.drawable.dis_expand);
        } else {
            contentWrap.setVisibility(View.GONE);
            arrow.setImageResource(R.drawable.ic_tq_doctor_arrow_right);
        }
    }

    public void initMonth(View view) {
        List<PrepaidExpensesNewBean.ListBean.DetailListBean> detailList = mData.getDetailList();
        // Without server options, four defaults of 3, 6, 9 and 12 months are made at rate "1",
        // with amount equal to months × unit price; a unit price of 120 gives 360, 720, 1080 and
        // 1440. They are stored back into mData so later index lookups hit the same list.
        if (detailList == null || detailList.size() == 0) {
            detailList = new ArrayList<>();
            detailList.add(new PrepaidExpensesNewBean.ListBean.DetailListBean("3", "1", CalcUtils.multiply(3.0, Double.valueOf(mData.getUnitPrice()))));
            detailList.add(new PrepaidExpensesNewBean.ListBean.DetailListBean("6", "1", CalcUtils.multiply(6.0, Double.valueOf(mData.getUnitPrice()))));
            detailList.add(new PrepaidExpensesNewBean.ListBean.DetailListBean("9", "1", CalcUtils.multiply(9.0, Double.valueOf(mData.getUnitPrice()))));
            detailList.add(new PrepaidExpensesNewBean.ListBean.DetailListBean("12", "1", CalcUtils.multiply(12.0, Double.valueOf(mData.getUnitPrice()))));
            mData.setDetailList(detailList);
        }
        // Two tiles per row, each half of the screen width less 20 dp; where 20 dp is 60 px, a
        // 1080 px screen gives 510, and each tile then takes one pixel less.
        int itemWidth = (UiUtils.getScreenWidth(getActivity()) - UiUtils.dp2px(getActivity(), 20)) / 2;
        // Holds the lowest real discount rate across the tiles, for the header badge.
        String minDisCount = null;
        for (int i = 0; i < detailList.size(); i++) {
            PrepaidExpensesNewBean.ListBean.DetailListBean monthData = detailList.get(i);
            View monthView = getLayoutInflater().inflate(R.layout.fragment_prepaid_expenses_select_month, null);
            String discountRate = monthData.getDiscountRate();
            ((TextView) monthView.findViewById(R.id.tv_month1)).setText(monthData.getMonth() + "个月");
            ((TextView) monthView.findViewById(R.id.tv_monthMoney1)).setText("¥ " + monthData.getAmount());
            // An empty rate, 0 or 1 means no discount: plain background and no badge. Otherwise
            // the tile gets a discount background and a badge showing rate × 10, or the campaign
            // label while checkTimeRange is true for every tile except the 3-month one.
            if (!TextUtils.isEmpty(discountRate)
                    && Double.parseDouble(discountRate) != 1.0
                    && Double.parseDouble(discountRate) != 0.0
            ) {
                if (PetFansHelper.getInstance(getActivity()).checkTimeRange()) {
                    monthView.findViewById(R.id.rl_month1).setBackgroundResource(R.drawable.pet_discount_selector1);
                } else {
                    monthView.findViewById(R.id.rl_month1).setBackgroundResource(R.drawable.discount_selector1);
                }
                if (PetFansHelper.getInstance(getActivity()).checkTimeRange() && !monthData.getMonth().equals("3")) {
                    ((TextView) monthView.findViewById(R.id.tv_disCount1)).setText("宠粉节");
                } else {
                    ((TextView) monthView.findViewById(R.id.tv_disCount1)).setText(UiUtils.formatNumber(Double.valueOf(discountRate) * 10, 2) + "折");
                }
                // For example, rates 0.95 then 0.9 leave minDisCount at "0.9".
                if (minDisCount == null || Double.parseDouble(discountRate) < Double.parseDouble(minDisCount)) {
                    minDisCount = discountRate;
                }
            } else {
                monthView.findViewById(R.id.rl_month1).setBackgroundResource(R.drawable.discount_selector);
                monthView.findViewById(R.id.tv_disCount1).setVisibility(View.GONE);
            }
            // i > 1 skips the first two tiles, i.e. the first row, so only later rows get the 20
            // dp top gap.
            ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(itemWidth - 1, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (i > 1) {
                lp.topMargin = UiUtils.dp2px(getActivity(), 20);
            }
            monthWrap.addView(monthView, lp);
        }
        // Built after all tiles are added, so the tile order matches detailList; onSelect and
        // getPayInfo rely on that when indexing.
        mSelectHelper = new SelectHelper(true, false);
        mSelectHelper.quickAddItem(monthWrap);
        mSelectHelper.onSelectListener(new SelectHelper.SelectListener() {
            @Override
            public void onSelect(int index, View view) {
                // Picking a tile leaves typed-amount mode, so getPayInfo and checkMonth read the
                // tile instead.
                mRlInputMoneyArea.setVisibility(View.GONE);
                mTvDiyMoney.setVisibility(View.VISIBLE);
                if (PetFansHelper.getInstance(getActivity()).checkTimeRange()) {
                    if (mData != null && mData.getDetailList() != null && mData.getDetailList().size() > 0) {
                        PrepaidExpensesNewBean.ListBean.DetailListBean bean = mData.getDetailList().get(index);
                        if (!bean.getMonth().equals("3")) {
                            LogUtils.e("getAmount" + " ----- " + bean.getAmount());
                            LogUtils.e("getDiscountRate" + " ----- " + bean.getDiscountRate());
                            if (!TextUtils.isEmpty(bean.getAmount()) && !TextUtils.isEmpty(bean.getDiscountRate())) {
                                double amount = Double.parseDouble(bean.getAmount());
                                double discountRate = Double.parseDouble(bean.getDiscountRate());
                                if (discountRate > 0 && discountRate < 1) {
                                    // The dialog gets the saving, amount × (1 − rate): 1200 at 0.9
                                    // gives 120. Its callback calls goToPay on the host, which
                                    // must be a PrepaidExpensesActivity for the cast.
                                    new CongratulationsPetDialog(getActivity(), CalcUtils.multiply(amount, 1 - discountRate), result -> {
                                        PrepaidExpensesActivity mActivity = (PrepaidExpensesActivity) getActivity();
                                        if (mActivity != null) {
                                            mActivity.goToPay();
                                        }
                                    }).show();
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onUnselect(int index, View view) {

            }
        });
        // The header badge shows the lowest rate × 10 with a suffix, for example 0.9 shown as 9,
        // or the campaign label while checkTimeRange is true.
        if (!TextUtils.isEmpty(minDisCount)
                && !TextUtils.equals("1", minDisCount)
                && !TextUtils.equals("0", minDisCount)
        ) {
            try {
                if (PetFansHelper.getInstance(getActivity()).checkTimeRange()) {
                    ((TextView) view.findViewById(R.id.tv_disCount)).setText("宠粉节");
                } else {
                    ((TextView) view.findViewById(R.id.tv_disCount)).setText(UiUtils.formatNumber(Double.valueOf(minDisCount) * 10, 2) + "折起");
                }
                view.findViewById(R.id.tv_disCount).setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns prepayId, activityMonth and amount. Amount comes from the typed text while the input
     * area is visible and from the selected tile otherwise. Null means no amount was given.
     */
    public HashMap getPayInfo() {
        HashMap params = new HashMap<>();
        params.put("prepayId", mData.getPrepayId());
        params.put("activityMonth", mData.getActivityMonth());
        if (mRlInputMoneyArea.getVisibility() == View.VISIBLE) {
            String s = mEtInputMoney.getText().toString().trim();
            if (!TextUtils.isEmpty(s)) {
                params.put("amount", s);
            } else {
                return null;
            }
        } else {
            if (mSelectHelper != null && mSelectHelper.getSingleIndex() != -1) {
                PrepaidExpensesNewBean.ListBean.DetailListBean bean = mData.getDetailList().get(mSelectHelper.getSingleIndex());
                params.put("amount", bean.getAmount());
            } else {
                return null;
            }
        }
        return params;
    }

    /**
     * Result codes: 4 when the input area is hidden (tile mode, nothing checked here); 2 when the
     * typed amount covers fewer than 6 unit prices; 0 otherwise, including empty input after the
     * toast and the case where a dialog is shown.
     */
    public int checkMonth() {
        if (mRlInputMoneyArea.getVisibility() == View.VISIBLE) {
            String s = mEtInputMoney.getText().toString().trim();
            if (!TextUtils.isEmpty(s)) {
                double money = Double.parseDouble(s);
                double price = Double.parseDouble(mData.getUnitPrice());
                // Whole months covered, rounded down: 650 at a unit price of 100 gives "6".
                String divide = CalcUtils.divide(money, price, 0, RoundingMode.DOWN);
                int month = Integer.parseInt(divide);
                if (month >= 6) {
                    PrepaidExpensesNewBean.ListBean.DetailListBean useBean = null;
                    // Keeps the last option whose month count the amount reaches and stops at the
                    // first it does not, so options must be in ascending month order. With 3, 6,
                    // 9, 12 and month 7, it picks the 6-month option.
                    for (int i = 0; mData.getDetailList() != null && i < mData.getDetailList().size(); i++) {
                        PrepaidExpensesNewBean.ListBean.DetailListBean bean = mData.getDetailList().get(i);
                        if (month >= Integer.parseInt(bean.getMonth())) {
                            useBean = bean;
                        } else {
                            break;
                        }
                    }

                    double discountRate = useBean == null ? 0 : Double.parseDouble(useBean.getDiscountRate());
                    // The dialog appears only for a rate strictly between 0 and 1, and shows money
                    // × (1 − rate).
                    if (discountRate > 0 && discountRate < 1) {
                        new CongratulationsPetDialog(getActivity(), CalcUtils.multiply(money, 1 - discountRate), result -> {
                            PrepaidExpensesActivity mActivity = (PrepaidExpensesActivity) getActivity();
                            if (mActivity != null) {
                                mActivity.goToPay();
                            }
                        }).show();
                    }
                    return 0;
                } else {
                    return 2;
                }
            }
            ToastUtils.showShort("请输入预存金额");
            return 0;
        }
        return 4;
    }

    /**
     * A selected tile wins. Otherwise the typed amount is divided by the unit price and rounded
     * down, e.g. "250" at "100" gives "2"; empty input or a zero price yields "0".
     */
    public String getMonth() {
        if (mSelectHelper != null && mSelectHelper.getSingleIndex() != -1) {
            PrepaidExpensesNewBean.ListBean.DetailListBean bean = mData.getDetailList().get(mSelectHelper.getSingleIndex());
            return bean.getMonth();
        }
        String s = mEtInputMoney.getText().toString().trim();
        if (TextUtils.isEmpty(s)) {
            return "0";
        } else {
            String price = mData.getUnitPrice();
            // BigDecimal keeps the decimal text exact; a non-numeric price or amount throws
            // NumberFormatException here.
            BigDecimal p = new BigDecimal(price);
            BigDecimal m = new BigDecimal(s);
            if (p.compareTo(new BigDecimal(0)) == 0) {
                return "0";
            } else {
                return String.valueOf(m.divide(p, 0, BigDecimal.ROUND_DOWN));
            }
        }
    }

    @OnClick({R.id.title, R.id.tv_diyMoney, R.id.tv_cancelMoney})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancelMoney:
                mEtInputMoney.setText("");
                break;
            // Passes -1 to setUnselect to drop the tile choice and shows the input box, which
            // switches getPayInfo and checkMonth to the typed amount.
            case R.id.tv_diyMoney:
                if (mSelectHelper != null) {
                    mSelectHelper.setUnselect(-1);
                }
                mRlInputMoneyArea.setVisibility(View.VISIBLE);
                mTvDiyMoney.setVisibility(View.GONE);
                break;
            case R.id.title:
                // Toggles the section, then picks the arrow from the new visibility so the icon
                // always matches.
                contentWrap.setVisibility(contentWrap.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                arrow.setImageResource(contentWrap.getVisibility() == View.VISIBLE ? R.drawable.dis_expand : R.drawable.ic_tq_doctor_arrow_right);
                break;
        }

    }

    /**
     * Trims typed money text in onTextChanged. It cuts decimals beyond digits, turns a lone "."
     * into "0." and collapses a leading zero not followed by a point back to "0". Each setText
     * re-enters the watcher, which then finds nothing left to change.
     */
    public class MoneyTextWatcher implements TextWatcher {
        private int digits = 2;
        private EditText editText;
        private Context context;

        public MoneyTextWatcher(EditText editText) {
            this.editText = editText;
            this.context = context;
        }

        /**
         * 设置保留的小数位数
         */
        public MoneyTextWatcher setDigits(int digits) {
            this.digits = digits;
            return this;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            if (s.toString().contains(".")) {
                // Counts characters after the point: "12.345" has 3, which is over 2, so the text
                // is cut at the point's index + digits + 1 = 5, giving "12.34", and the cursor
                // moves to the end.
                if (s.length() - 1 - s.toString().indexOf(".") > digits) {
                    s = s
                            .toString()
                            .subSequence(
                                    0,
                                    s.toString().indexOf(".")
                                            + digits + 1);
                    editText.setText(s);
                    editText.setSelection(s.length());
                }
            }
            // Only a lone "." matches; it becomes "0." with the cursor after the point.
            if (s.toString().trim().substring(0).equals(".")) {
                s = "0" + s;
                editText.setText(s);
                editText.setSelection(2);
            }

            // For example, "05" becomes "0", while "0.5" is kept because its second character is
            // the point.
            if (s.toString().startsWith("0")
                    && s.toString().trim().length() > 1) {
                if (!s.toString().substring(1, 2).equals(".")) {
                    editText.setText(s.subSequence(0, 1));
                    editText.setSelection(1);
                    return;
                }
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
