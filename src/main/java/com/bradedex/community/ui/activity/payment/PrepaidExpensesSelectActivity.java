/*
 * Lets the user prepay one fee item for one house, either by picking one of four preset month
 * packages or by typing a custom amount, and then starts payment. initView reads the item and
 * house from the intent; the item's type decides whether discounts apply, and if so the presenter
 * fetches discount packages that arrive in the getDiscount callback. The pay click validates the
 * amount and asks the presenter for the house state. State 1 goes either through computDiscount or
 * straight to PayUtils.getPayMethod, and getPayMethodNext then builds an ExpensesPayBean and opens
 * ExpensesPayActivity. The fields monthSelect, rechargeMoney, rechargeMonth, amountAfterDiscount
 * and amountOfDiscount carry the choice across these asynchronous callbacks.
 */
package com.bradedex.community.ui.activity.payment;

import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.bradedex.community.R;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.bean.ComputDiscountBean;
import com.bradedex.community.bean.DoPayBean;
import com.bradedex.community.bean.ExpensesPayBean;
import com.bradedex.community.bean.PayMethodBean;
import com.bradedex.community.bean.PrepaidDiscountBean;
import com.bradedex.community.bean.PrepaidExpensesBean;
import com.bradedex.community.bean.acachebean.HouseListBean;
import com.bradedex.community.config.AppConfig;
import com.bradedex.community.presenter.PrepaidExpensesSelectPresenter;
import com.bradedex.community.ui.widget.LoadingLayout;
import com.bradedex.community.utils.AnalyUtils;
import com.bradedex.community.utils.DecimalInputFilter;
import com.bradedex.community.utils.PayUtils;
import com.bradedex.community.utils.ToastUtils;
import com.bradedex.community.view.PrepaidExpensesSelectView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import www.jinke.com.library.utils.commont.NetWorksUtils;
import www.jinke.com.library.utils.commont.StringUtils;

public class PrepaidExpensesSelectActivity extends BaseActivity<PrepaidExpensesSelectView, PrepaidExpensesSelectPresenter> implements PrepaidExpensesSelectView, PayUtils.PayUtilsListener {

    @Bind(R.id.address_text)
    TextView mAddressText;
    @Bind(R.id.tv_moneyIcon)
    TextView mTvMoneyIcon;
    @Bind(R.id.tv_totalMoney)
    TextView mTvTotalMoney;
    @Bind(R.id.ll_money)
    LinearLayout mLlMoney;
    @Bind(R.id.iv_moneyDetail)
    ImageView mIvMoneyDetail;
    @Bind(R.id.tv_month1)
    TextView mTvMonth1;
    @Bind(R.id.tv_monthMoney1)
    TextView mTvMonthMoney1;
    @Bind(R.id.rl_month1)
    RelativeLayout rl_month1;
    @Bind(R.id.tv_disCount1)
    TextView tv_disCount1;
    @Bind(R.id.tv_disCount2)
    TextView tv_disCount2;
    @Bind(R.id.tv_month2)
    TextView mTvMonth2;
    @Bind(R.id.tv_monthMoney2)
    TextView mTvMonthMoney2;
    @Bind(R.id.tv_month3)
    TextView mTvMonth3;
    @Bind(R.id.tv_monthMoney3)
    TextView mTvMonthMoney3;
    @Bind(R.id.tv_month4)
    TextView mTvMonth4;
    @Bind(R.id.tv_monthMoney4)
    TextView mTvMonthMoney4;
    @Bind(R.id.tv_publicTitleText)
    TextView mTvPublicTitleText;
    @Bind(R.id.tv_diyMoney)
    TextView mTvDiyMoney;
    @Bind(R.id.tv_money)
    TextView mTvMoney;
    @Bind(R.id.et_inputMoney)
    EditText mEtInputMoney;
    @Bind(R.id.tv_cancelMoney)
    ImageView mTvCancelMoney;
    @Bind(R.id.rl_inputMoneyArea)
    RelativeLayout mRlInputMoneyArea;
    @Bind(R.id.rl_month2)
    RelativeLayout mRlMonth2;
    @Bind(R.id.rl_month3)
    RelativeLayout mRlMonth3;
    @Bind(R.id.rl_month4)
    RelativeLayout mRlMonth4;
    @Bind(R.id.tv_disCount3)
    TextView tv_disCount3;
    @Bind(R.id.tv_disCount4)
    TextView tv_disCount4;
    @Bind(R.id.tv_notice)
    TextView tv_notice;
    @Bind(R.id.ll_discountSelectArea)
    LinearLayout ll_discountSelectArea;
    @Bind(R.id.loadingLayout)
    LoadingLayout loadingLayout;
    /**
     * The prepay item passed in as the "bean" extra; its type drives the discount mode, and its
     * money value is overwritten with the chosen amount before payment.
     */
    private PrepaidExpensesBean.ListBean expensesItemBean;
    private HouseListBean.ListBean tempHouseBean;
    /**
     * -1 means custom amount and 0 to 3 index both the month tiles and discountBean's list; it
     * starts at 1 to match the package getDiscount preselects.
     */
    private int monthSelect = 1;
    /**
     * Stays "0.00" until a package is picked; the pay click uses that value to reject an empty
     * package choice in discount mode.
     */
    private String rechargeMoney = "0.00";
    private String rechargeMonth = "0";
    /**
     * Filled only by the computDiscount callback and used as the payable total whenever
     * isHaveDiscount is true, including for custom amounts.
     */
    private String amountAfterDiscount = "";
    //优惠金额
    private String amountOfDiscount = "";
    private boolean isHaveDiscount = false;
    private boolean isJoinDiscount = false;
    /**
     * The item type from the intent; "-1" and "0" mean plain input with no discount request, and
     * any other value switches to package mode.
     */
    private String itemType = "0";

    private PrepaidDiscountBean discountBean;
    /**
     * Per-tile rates copied from the four-package response; an empty rate makes selectMonth use
     * plain red and gray shapes instead of the discount images for that tile.
     */
    private String discountRate0 = "";
    private String discountRate1 = "";
    private String discountRate2 = "";
    private String discountRate3 = "";

    @Override
    public PrepaidExpensesSelectPresenter initPresenter() {
        return new PrepaidExpensesSelectPresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_prepaid_expenses_select;
    }

    @Override
    protected void initView() {
        showBackwardView("", true);
        Intent intent = getIntent();
        // Both extras are cast without checks; the code below dereferences them at once, so
        // callers must always supply "bean" and "houseBean".
        expensesItemBean = (PrepaidExpensesBean.ListBean) intent.getSerializableExtra("bean");
        tempHouseBean = (HouseListBean.ListBean) intent.getSerializableExtra("houseBean");
        String totalMoney = intent.getStringExtra("totalMoney");
        mTvTotalMoney.setText(totalMoney);
        // The address label is the community name directly followed by the house name.
        // getPayMethodNext later reads it back as the house name for the pay screen.
        mAddressText.setText(tempHouseBean.getCommunity_name() + tempHouseBean.getHouse_name());
        mEtInputMoney.setFilters(new InputFilter[]{new DecimalInputFilter(8, 2)});
        mEtInputMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The font switches to the smaller size while the field is empty so the hint fits,
                // and to the larger size as soon as a digit is typed.
                if (TextUtils.isEmpty(s)) {
                    mEtInputMoney.setTextSize(14);
                } else {
                    mEtInputMoney.setTextSize(20);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        setTitle("费用预存");
        itemType = expensesItemBean.getType();
        // For example, type "2" gives isHaveDiscount true, while "0" or "-1" gives false, matching
        // the branches in showLayout and below.
        isHaveDiscount = !(("-1").equals(itemType) || ("0").equals(itemType));
        isJoinDiscount = ("1").equals(expensesItemBean.getIsEnable());
        showLayout();

        // loading layout status: 0 = content shown, 4 = loading
        if ("-1".equals(itemType) || "0".equals(itemType)) {
            loadingLayout.setStatus(0);
        } else {
            // In discount mode the loading view stays up until a callback replaces it: getDiscount
            // sets 0 or 1, and getDiscountError sets 2.
            getDiscount();
            loadingLayout.setStatus(4);
        }
    }

    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        finish();
    }

    private void showLayout() {
        // Plain mode shows only the input box under the item's name; package mode shows the tiles
        // and notice, with the custom-amount button as the route to the input box.
        if ("-1".equals(itemType) || "0".equals(itemType)) {
            ll_discountSelectArea.setVisibility(View.GONE);
            tv_notice.setVisibility(View.GONE);
            mRlInputMoneyArea.setVisibility(View.VISIBLE);
            mTvPublicTitleText.setVisibility(View.VISIBLE);
            mTvPublicTitleText.setText(expensesItemBean.getPrepayName());
            mTvDiyMoney.setVisibility(View.GONE);
        } else {
            mTvDiyMoney.setVisibility(View.VISIBLE);
            mTvPublicTitleText.setVisibility(View.GONE);
            mRlInputMoneyArea.setVisibility(View.GONE);
            ll_discountSelectArea.setVisibility(View.VISIBLE);
            tv_notice.setVisibility(View.VISIBLE);
        }
    }

    private void getDiscount() {
        // The request carries the token, the house and the item's type, unit price and prepay id;
        // the reply comes back through getDiscount or getDiscountError.
        Map<String, String> map = new HashMap<>();
        map.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());
        map.put("houseId", tempHouseBean.getHouse_id());
        map.put("type", expensesItemBean.getType());
        map.put("unitPrice", expensesItemBean.getUnitPrice());
        map.put("prepayId", expensesItemBean.getPrepayId());
        presenter.getDiscount(map, this);
    }

    @OnClick({R.id.tv_diyMoney, R.id.tv_cancelMoney, R.id.tv_payMoney, R.id.rl_month2,
            R.id.rl_month3, R.id.rl_month4, R.id.rl_month1, R.id.iv_moneyDetail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_diyMoney:
                selectMonth(-1);
                break;
            case R.id.tv_cancelMoney:
                mEtInputMoney.setText("");
                break;
            case R.id.tv_payMoney:
                // Custom or no-discount mode needs text in the input box; package mode needs
                // rechargeMoney to have left "0.00". For example, picking a tile with amount
                // "300.00" passes.
                if (!isHaveDiscount || monthSelect == -1) {
                    if (TextUtils.isEmpty(mEtInputMoney.getText().toString().trim())) {
                        ToastUtils.singleToast("金额不能为空");
                        return;
                    }
                } else if ("0.00".equals(rechargeMoney)) {
                    ToastUtils.singleToast("金额不能为空");
                    return;
                }
                // The progress dialog opened here stays until a later step calls hideDialog: house
                // state 0, getComputeDisCount's empty check, onError, getPayMethodNext or
                // getPayMethodError.
                showProgressDialog("false");
                Map<String, String> map = new HashMap<>();
                map.put("houseId", tempHouseBean.getHouse_id());
                map.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());
                // The reply arrives in checkHouseState, which continues the payment chain.
                presenter.checkHouseState(map, this);
                break;
            case R.id.rl_month1:
                selectMonth(0);
                break;
            case R.id.rl_month2:
                selectMonth(1);
                break;
            case R.id.rl_month3:
                selectMonth(2);
                break;
            case R.id.rl_month4:
                selectMonth(3);
                break;
            // The detail screen is given only the house id.
            case R.id.iv_moneyDetail:
                Intent intent = new Intent(this, PrepaidExpensesDetailActivity.class);
                intent.putExtra("houseId", tempHouseBean.getHouse_id());
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    private void selectMonth(int month) {
        // The index is stored before any null check, so a tile click before the discount reply
        // still changes the selection that getPayMethodNext later uses.
        monthSelect = month;
        // Each tile is restyled separately: the selected index gets the red or selected look and
        // every other tile gets the gray or unselected look. With -1, all four show unselected.
        if (TextUtils.isEmpty(discountRate0)) {
            rl_month1.setBackgroundResource(month == 0 ? R.drawable.shape_red_select_background : R.drawable.shape_gray_background);
        } else {
            rl_month1.setBackgroundResource(month == 0 ? R.mipmap.discount_seleced : R.mipmap.discount_unseleced);
        }

        if (TextUtils.isEmpty(discountRate1)) {
            mRlMonth2.setBackgroundResource(month == 1 ? R.drawable.shape_red_select_background : R.drawable.shape_gray_background);
        } else {
            mRlMonth2.setBackgroundResource(month == 1 ? R.mipmap.discount_seleced : R.mipmap.discount_unseleced);
        }
        if (TextUtils.isEmpty(discountRate2)) {
            mRlMonth3.setBackgroundResource(month == 2 ? R.drawable.shape_red_select_background : R.drawable.shape_gray_background);
        } else {
            mRlMonth3.setBackgroundResource(month == 2 ? R.mipmap.discount_seleced : R.mipmap.discount_unseleced);
        }
        if (TextUtils.isEmpty(discountRate3)) {
            mRlMonth4.setBackgroundResource(month == 3 ? R.drawable.shape_red_select_background : R.drawable.shape_gray_background);
        } else {
            mRlMonth4.setBackgroundResource(month == 3 ? R.mipmap.discount_seleced : R.mipmap.discount_unseleced);
        }

        // Without a discount reply only the backgrounds change; amounts and visibility are touched
        // only once discountBean is set.
        if (discountBean != null) {
            List<PrepaidDiscountBean.ItemData> listDatas = discountBean.getListDatas();
            if (month >= 0) {
                // The index must be below the list size, because get(month) reads the package's
                // amount and month into the fields used at payment.
                rechargeMoney = listDatas.get(month).getAmount();
                rechargeMonth = listDatas.get(month).getMonth();
            }
            // Choosing custom swaps the custom-amount button for the input box, and picking a tile
            // swaps them back.
            if (month == -1) {
                mRlInputMoneyArea.setVisibility(View.VISIBLE);
                mTvDiyMoney.setVisibility(View.GONE);
            } else {
                mRlInputMoneyArea.setVisibility(View.GONE);
                mTvDiyMoney.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * null sets status 1. Each rate is shown as Math.round(rate * 100) followed by "折", so "0.8" shows
     * 80. The product is rounded rather than truncated.
     */
    @Override
    public void getDiscount(PrepaidDiscountBean discountBean) {
        try {
            if (discountBean == null) {
                loadingLayout.setStatus(1);
                return;
            }
            loadingLayout.setStatus(0);
            // The bean is kept so that selectMonth can read the packages and the payment steps can
            // read activityMonth.
            this.discountBean = discountBean;
            final String discountRate = discountBean.getDiscountRate();
            tv_notice.setText("温馨提示：\n预存金额≥" + discountBean.getActivityMonth() + "个月物管费时，预存金额享受"
                    + (TextUtils.isEmpty(discountRate) ? "--" : Math.round(Double.valueOf(discountRate) * 100) + "") + "折。");
            List<PrepaidDiscountBean.ItemData> listDatas = discountBean.getListDatas();
            // An empty package list hides the whole selection area, leaving only the notice and
            // the custom-amount button.
            if (listDatas.size() <= 0) {
                ll_discountSelectArea.setVisibility(View.GONE);
            } else {
                ll_discountSelectArea.setVisibility(View.VISIBLE);
                // Only a list of exactly four entries fills the tiles. Any other non-empty size
                // leaves them with their layout defaults, and no package is preselected.
                if (listDatas.size() == 4) {
                    PrepaidDiscountBean.ItemData data0 = listDatas.get(0);
                    PrepaidDiscountBean.ItemData data1 = listDatas.get(1);
                    PrepaidDiscountBean.ItemData data2 = listDatas.get(2);
                    PrepaidDiscountBean.ItemData data3 = listDatas.get(3);
                    rl_month1.setVisibility(View.VISIBLE);
                    mRlMonth2.setVisibility(View.VISIBLE);
                    mRlMonth3.setVisibility(View.VISIBLE);
                    mRlMonth4.setVisibility(View.VISIBLE);
                    discountRate0 = data0.getDiscountRate();
                    discountRate1 = data1.getDiscountRate();
                    discountRate2 = data2.getDiscountRate();
                    discountRate3 = data3.getDiscountRate();

                    mTvMonth1.setText(data0.getMonth() + "个月");
                    mTvMonthMoney1.setText("¥ " + data0.getAmount());
                    tv_disCount1.setText((TextUtils.isEmpty(discountRate0) ? ""
                            : Math.round(Double.valueOf(discountRate0) * 100) + "") + "折");
                    mTvMonth2.setText(data1.getMonth() + "个月");
                    mTvMonthMoney2.setText("¥ " + data1.getAmount());
                    tv_disCount2.setText((TextUtils.isEmpty(discountRate1) ? ""
                            : Math.round(Double.valueOf(discountRate1) * 100) + "") + "折");
                    mTvMonth3.setText(data2.getMonth() + "个月");
                    mTvMonthMoney3.setText("¥ " + data2.getAmount());
                    tv_disCount3.setText((TextUtils.isEmpty(discountRate2) ? ""
                            : Math.round(Double.valueOf(discountRate2) * 100) + "") + "折");
                    mTvMonth4.setText(data3.getMonth() + "个月");
                    mTvMonthMoney4.setText("¥ " + data3.getAmount());
                    tv_disCount4.setText((TextUtils.isEmpty(discountRate3) ? ""
                            : Math.round(Double.valueOf(discountRate3) * 100) + "")
                            + "折");
                    // The hint repeats the overall rate: with a total of 600 and a rate of "0.9"
                    // it recommends at least 600 yuan for a 90 discount label.
                    mEtInputMoney.setHint(TextUtils.isEmpty(discountRate) ? "" : "推荐充值" +
                            discountBean.getTotalMonnry() + "元以上,立享" + Math.round(Double.valueOf(discountRate) * 100) + "折");
                    // Selecting index 1 here copies the second package's amount and month into
                    // rechargeMoney and rechargeMonth, so the pay button works without a tap.
                    selectMonth(1);
                }
            }
        } catch (Exception e) {
            e.getLocalizedMessage();
        }
    }

    @Override
    public void getDiscountError(String code, String msg) {
        // The null check lets a late error callback arrive safely after the views have been
        // unbound.
        if (loadingLayout != null) {
            loadingLayout.setStatus(2);
        }
    }

    @Override
    public void checkHouseState(int state) {
        // State 1 continues to payment; 0 asks the user to contact service and closes the dialog;
        // any other value takes no action here.
        switch (state) {
            case 1:
                // Discount items first get their payable amount computed on the server; plain
                // items go straight to choosing a payment method.
                if (isHaveDiscount) {
                    getComputeDisCount();
                } else {
                    PayUtils.getPayMethod(this, tempHouseBean, this);
                }
                break;
            case 0:
                www.jinke.com.library.utils.commont.ToastUtils.showLong(this, "请联系客服确认房屋状态！");
                hideDialog();
                break;
            default:
        }
    }

    private void getComputeDisCount() {
        String inputMoney = mEtInputMoney.getText().toString().trim();
        if (monthSelect == -1 && TextUtils.isEmpty(inputMoney)) {
            ToastUtils.singleToast("自定义金额不能为空");
            hideDialog();
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());
        map.put("unitPrice", expensesItemBean.getUnitPrice());
        map.put("rate", expensesItemBean.getRate());
        // Custom mode sends the typed text; package mode sends the selected package's amount, for
        // example "300.00".
        String moneyTotal = monthSelect == -1 ? inputMoney : rechargeMoney;
        map.put("amount", moneyTotal);
        map.put("activityMonth", null == discountBean ? "" : discountBean.getActivityMonth());
        // The amount is also stored on the item so that getChildView can parse it later.
        // getPayMethodNext overwrites it again with the same choice.
        expensesItemBean.setMoney(moneyTotal);
        presenter.computDiscount(map, this);
    }

    @Override
    public void computDiscount(ComputDiscountBean discountBean) {
        // These two values are kept for getPayMethodNext, which runs after PayUtils reports the
        // available payment methods.
        amountAfterDiscount = discountBean.getAmountAfterDiscount();
        amountOfDiscount = discountBean.getAmountOfDiscount();
        PayUtils.getPayMethod(this, tempHouseBean, this);
    }

    @Override
    public void onError(String code, String msg) {
        // Any presenter failure shows the server message and ends the pending dialog.
        ToastUtils.singleToast(msg);
        hideDialog();
    }

    @Override
    public void getPayMethodNext(PayMethodBean payMethodBean) {
        hideDialog();
        ExpensesPayBean bean = new ExpensesPayBean();
        bean.setAccessToken(MyApplication.getBaseUserBean().getAccessToken());
        if (tempHouseBean.getHouse_id() != null) {
            bean.setHouseId(tempHouseBean.getHouse_id());
        }
        // The total to pay is the server-discounted amount in discount mode and the raw typed
        // amount otherwise.
        String moneyTotal = isHaveDiscount ? amountAfterDiscount : mEtInputMoney.getText().toString().trim();
        bean.setMoneyTotal(moneyTotal);
        // The pre-discount amount comes from the selected package only in package mode; custom and
        // plain modes use the typed text.
        String money = isHaveDiscount && monthSelect != -1 ? rechargeMoney : mEtInputMoney.getText().toString().trim();
        bean.setPayDiscountMoney(money);
        expensesItemBean.setMoney(money);
        bean.setPayDiscountRate(expensesItemBean.getRate());
        bean.setAmountOfDiscount(amountOfDiscount);
        // Custom and plain modes derive the month count from the amount through getMonth; package
        // mode uses the package's own month value.
        bean.setMonth(monthSelect == -1 || !isHaveDiscount ? getMonth() : rechargeMonth);

        bean.setPrepayId(expensesItemBean.getPrepayId());
        bean.setActivityMonth(null == discountBean ? "" : discountBean.getActivityMonth());
        bean.setType(expensesItemBean.getType());

        Gson gson = new Gson();
        // prepayList is JSON for a list holding at most one DoPayBean, whose amount is the final
        // total, not the pre-discount money.
        bean.setPrepayList(gson.toJson(getChildView(expensesItemBean, bean.getMoneyTotal())));
        if (tempHouseBean != null) {
            AnalyUtils.addAnaly(10031, tempHouseBean.getHouse_id());
        } else {
            AnalyUtils.addAnaly(10031);
        }
        Intent intent = new Intent(this, ExpensesPayActivity.class);
        intent.putExtra("bean", bean);
        intent.putExtra("payMethodBean", payMethodBean);
        intent.putExtra("houseName", mAddressText.getText().toString().trim());
        startActivity(intent);
        AppConfig.trackCustomEvent(this, "prepaid_now_text_click", "预存－发起支付");
        StatService.onEvent(this, "Property-prepaid_now", "预存－发起支付");
    }

    @Override
    public void getPayMethodError(String code, String msg) {
        hideDialog();
        showMsg(msg);
    }

    private String getMonth() {
        // For example, "250.50" with a unit price of "100" gives 2, because ROUND_DOWN with zero
        // scale drops the remainder.
        String moneyTotal = mEtInputMoney.getText().toString().trim();
        String unitPrice = expensesItemBean.getUnitPrice();
        BigDecimal unitPricebig = new BigDecimal(unitPrice);
        BigDecimal moneyTotalBig = new BigDecimal(moneyTotal);
        // A zero unit price returns "0" rather than dividing, which would throw an
        // ArithmeticException. Both strings must parse as numbers, which the pay-click check helps
        // ensure for the typed value.
        if (unitPricebig.compareTo(new BigDecimal(0)) == 0) {
            return "0";
        } else {
            String month = (moneyTotalBig.divide(unitPricebig, 0, BigDecimal.ROUND_DOWN)) + "";
            return month;
        }
    }

    private void showMsg(String msg) {
        // loading layout status: 0 = content shown, 3 = no network
        loadingLayout.setStatus(NetWorksUtils.isConnected(this) ? 0 : 3);
        // The toast is skipped when the message is empty; the layout status is updated either way.
        if (!StringUtils.isEmpty(msg)) {
            www.jinke.com.library.utils.commont.ToastUtils.showShort(this, msg);
        }
    }

    public List<DoPayBean> getChildView(PrepaidExpensesBean.ListBean expensesItemBean, String moneyTotal) {
        List<DoPayBean> listPrepayList = new ArrayList<>();
        // The result is empty when the item is null or its stored money does not parse; otherwise
        // it holds one entry.
        if (expensesItemBean != null) {
            try {
                DoPayBean prepaymentBean = new DoPayBean();
                // throws when the stored amount is not a valid number
                new BigDecimal(StringUtils.isEmpty(expensesItemBean.getMoney()) ? "0.00" : expensesItemBean.getMoney().trim());
                // The entry's amount is the moneyTotal argument; the stored money is only parsed
                // to check it, not copied in.
                prepaymentBean.setAmount(moneyTotal);
                prepaymentBean.setPrepayId(expensesItemBean.getPrepayId());
                listPrepayList.add(prepaymentBean);
            } catch (Exception e) {
                e.printStackTrace();
                www.jinke.com.library.utils.commont.ToastUtils.showShort(this, "重置金额输入不合法，请重新输入!");
            }
        }
        return listPrepayList;
    }
}
