/*
 * Shows the prepaid balances for one house and collects the amounts the user wants to prepay, then
 * hands a payment request to the payment screen. On start it picks the cached default house, or
 * one chosen in the house dialog, and asks the presenter for the prepay rows. The presenter
 * reports the rows back through onPrePayList, and reports edits through inPut, which recomputes
 * the total. Paying is a chain of callbacks: a click checks the house state, then fetches pay
 * methods through PayUtils, then getPayMethodNext builds the request from the rows and starts
 * ExpensesPayActivity.
 */
package com.bradedex.community.ui.activity.payment;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.bradedex.community.R;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.bean.ArrearsListBean;
import com.bradedex.community.bean.DoPayBean;
import com.bradedex.community.bean.ExpensesPayBean;
import com.bradedex.community.bean.PayMethodBean;
import com.bradedex.community.bean.PrepaidExpensesBean;
import com.bradedex.community.bean.acachebean.HouseListBean;
import com.bradedex.community.config.AppConfig;
import com.bradedex.community.presenter.PrepaidExpensesPresenter;
import com.bradedex.community.ui.toast.SelectHouseDialog;
import com.bradedex.community.utils.ACache;
import com.bradedex.community.utils.AnalyUtils;
import com.bradedex.community.utils.DecimalFormatUtils;
import com.bradedex.community.utils.PayUtils;
import com.bradedex.community.view.PrepaidExpensesView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import www.jinke.com.library.utils.commont.StringUtils;
import www.jinke.com.library.utils.commont.ToastUtils;

/**
 * 描述：预存费用
 */
@SuppressWarnings("all")
public class PrepaidExpensesActivity1 extends BaseActivity<PrepaidExpensesView, PrepaidExpensesPresenter> implements PrepaidExpensesView, SelectHouseDialog.onSelectHouseListener, PayUtils.PayUtilsListener {

    @Bind(R.id.rl_address)
    RelativeLayout rlAddress;//地址
    @Bind(R.id.tx_select)
    TextView txSelect;//选择地址
    @Bind(R.id.tx_money)
    TextView txMoney;//预存合计
    @Bind(R.id.total_prepaid_text)
    TextView total_prepaid;
    @Bind(R.id.car_lave_money_text)
    TextView car_lave_money_text;//车费余额
    @Bind(R.id.stall_lave_money_text)
    TextView stall_lave_money_text;//车位费余额
    @Bind(R.id.ed_reset_money1)
    TextView ed_reset_money1;//预存月数

    @Bind(R.id.property_lave_text)
    TextView property_lave_text;//每月单价
    @Bind(R.id.property_lave_money_text)
    TextView property_lave_money_text;//余额金额

    @Bind(R.id.stall_ed_reset_money)
    EditText stall_ed_reset_money;//车位费重置金额
    @Bind(R.id.car_ed_reset_money)
    EditText car_ed_reset_money;//车费重置金额
    @Bind(R.id.ed_reset_money)
    EditText ed_reset_money;//物业费重置金额

    @Bind(R.id.address_text)
    TextView txAddress;//地址
    @Bind(R.id.prepaid_now_text)
    TextView prepaidNowText;//立即预存
    @Bind(R.id.tx_total_money)
    TextView totalMoney;//费用合计

    @Bind(R.id.rl_prestored_add_month)
    RelativeLayout rl_prestored_add_month;//每个月增加
    @Bind(R.id.rl_prestored_normal)
    RelativeLayout rl_prestored_normal;//普通
    private SelectHouseDialog houseListDialog;
    /**
     * Replaced by each inPut call with the presenter's latest row list.
     */
    List<PrepaidExpensesBean.ListBean> list = new ArrayList<>();
    private ACache aCache;
    private HouseListBean houseListBean;
    private PrepaidExpensesBean expensesBean;
    /**
     * The house the screen works on. initHouseInfo only fills it when it is null, so a house
     * picked in the dialog is not overwritten by the default.
     */
    private HouseListBean.ListBean tempHouseBean = null;
    /**
     * Running sum of the entered amounts, reset to zero whenever rows load and whenever inPut
     * recomputes.
     */
    private BigDecimal totalM;//合计
    /**
     * Set in initView, so it points at the most recently created instance until another one
     * replaces it or that instance is destroyed.
     */
    public static PrepaidExpensesActivity1 prepaidExpensesInstance;//标记符


    @Override
    public PrepaidExpensesPresenter initPresenter() {
        return new PrepaidExpensesPresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_prepaid_expenses1;
    }

    @Override
    protected void initView() {
        setTitle(R.string.prepaid_expenses);
        showBackwardView(R.string.empty, true);
        prepaidNowText.setBackgroundColor(getResources().getColor(R.color.circle_money_color));
        // Publishes this activity through the static field; onDestroy clears it only while it
        // still points here.
        prepaidExpensesInstance = this;
        initHouseInfo();
    }

    /**
     * Reads the cached house list, settles which house to use, shows its address and then requests
     * its prepay rows. Nothing is requested when no house is found or the house has no community
     * or house name.
     */
    private void initHouseInfo() {
        aCache = ACache.get(this);
        houseListBean = (HouseListBean) aCache.getAsObject("HouseListBean");
        if (houseListBean != null) {
            for (HouseListBean.ListBean bean : houseListBean.getList()) {
                // Takes the first house flagged as default, and only while no house has been
                // chosen yet.
                if (tempHouseBean == null && bean.getDft_house() == 1)//默认
                    tempHouseBean = bean;
            }
        }

        if (tempHouseBean == null)
            return;

        if (StringUtils.isEmpty(tempHouseBean.getCommunity_name()) || StringUtils.isEmpty(tempHouseBean.getHouse_name()))
            return;
        else {
            txAddress.setText(tempHouseBean.getCommunity_name() + tempHouseBean.getHouse_name());
            if (houseListBean.getList() == null) {
                return;
            }
            // The address row opens the house picker only when there is more than one house to
            // choose from.
            rlAddress.setClickable(houseListBean.getList().size() > 1 ? true : false);
            txSelect.setVisibility(houseListBean.getList().size() > 1 ? View.VISIBLE : View.GONE);
            getPrePayList();
        }
    }

    private void getPrePayList() {
        Map map = new HashMap();
        map.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());
        // houseId is left out of the request when the house has no id, so only the token is sent.
        if (tempHouseBean.getHouse_id() != null)
            map.put("houseId", tempHouseBean.getHouse_id());
        presenter.getPrePayList(map);
    }

    /**
     * Shows the overall prepaid amount and each known row's balance, then attaches the presenter's
     * input listeners to the three amount fields. Rows with other ids are skipped.
     */
    @Override
    public void onPrePayList(PrepaidExpensesBean expensesBean) {
        this.expensesBean = expensesBean;
        totalM = new BigDecimal("0.00");
        txMoney.setText(DecimalFormatUtils.format(Double.parseDouble(expensesBean.getPre_money()), "0.00"));
        for (PrepaidExpensesBean.ListBean m : expensesBean.getList()) {
            switch (m.getPrepayId()) {
                case "c1178e0f-0257-4121-91bc-a63700a7572b":
                    //物业
                    property_lave_money_text.setText("余额 " + m.getAmount() + " 元");
                    // A unit price of exactly "0" hides the per-month layout and shows the normal
                    // one. Any other price, including "0.00", shows the per-month layout.
                    property_lave_text.setVisibility(m.getUnitPrice().equals("0") ? View.GONE : View.VISIBLE);
                    rl_prestored_add_month.setVisibility(m.getUnitPrice().equals("0") ? View.GONE : View.VISIBLE);
                    rl_prestored_normal.setVisibility(m.getUnitPrice().equals("0") ? View.VISIBLE : View.GONE);
                    property_lave_text.setText("每月 " + m.getUnitPrice() + " 元");
                    break;
                case "b31ec8f6-6677-4d40-91db-a63700a84bfb":
                    //车位
                    stall_lave_money_text.setText("余额 " + m.getAmount() + " 元");
                    break;
                case "caaf92f3-75ff-45b1-ac47-a63700c22e97":
                    //车费
                    car_lave_money_text.setText("余额 " + m.getAmount() + " 元");
                    break;
            }
        }

        // Each amount field gets the same row list, so edits to any of them update the shared rows
        // that inPut later sums.
        presenter.addListener(ed_reset_money, expensesBean.getList());
        presenter.addListener(stall_ed_reset_money, expensesBean.getList());
        presenter.addListener(car_ed_reset_money, expensesBean.getList());
    }

    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        finish();
    }

    @Override
    public void showMsg(String msg) {
        if (!StringUtils.isEmpty(msg))
            ToastUtils.showShort(this, msg);
    }


    @OnClick({R.id.prepaid_now_text, R.id.rl_address, R.id.tx_add, R.id.tx_less})
    public void onClick(View view) {
        // The month count is read before the switch, so every click parses this field, not only
        // the plus and minus clicks.
        int mon = Integer.parseInt(ed_reset_money1.getText().toString().trim());
        switch (view.getId()) {
            case R.id.prepaid_now_text://立即预存
                //判断是否输入金额
                if (Double.parseDouble(totalMoney.getText().toString().trim().substring(1)) > 0) {
                    Map map = new HashMap();
                    map.put("houseId", tempHouseBean.getHouse_id());
                    map.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());
                    // The presenter answers through checkHouseStateNext, which continues the
                    // payment only when the state is 1.
                    presenter.checkHouseState(map);
                } else
                    ToastUtils.showShort(this, "请输入各项预存费用");
                break;
            case R.id.rl_address:
                // The dialog is created on first use and reused afterwards; its selection comes
                // back through selectHouse.
                if (houseListDialog == null)
                    houseListDialog = new SelectHouseDialog(this, this);
                houseListDialog.show();
                break;
            case R.id.tx_add:
                mon += 1;
                ed_reset_money1.setText("" + mon);
                // The new month count is shown first, then the property amount is rewritten
                // through the presenter. This is skipped when no rows have loaded yet.
                if (expensesBean != null && expensesBean.getList().size() > 0) {
                    // The unit price is read from the property row. With a price of 120 and
                    // 3 months, this gives "360", which is set on the property id.
                    String m = getPropertyMoney(mon);
                    if (m != null)
                        presenter.initValue("c1178e0f-0257-4121-91bc-a63700a7572b", m, expensesBean.getList());
                }
                break;
            case R.id.tx_less:
                // The count never goes below zero through this button; at 0 a click changes
                // nothing.
                if (mon > 0) {
                    mon -= 1;
                    ed_reset_money1.setText("" + mon);
                    if (expensesBean != null && expensesBean.getList().size() > 0) {
                        String m = getPropertyMoney(mon);
                        if (m != null)
                            presenter.initValue("c1178e0f-0257-4121-91bc-a63700a7572b", m, expensesBean.getList());
                    }
                }
                break;
        }
    }

    /**
     * Returns unit price times months as a plain string, or null when no row has the property id.
     * For example "120.5" and 2 give "241.0"; a non-numeric price makes BigDecimal throw.
     */
    private String getPropertyMoney(int mon) {
        for (PrepaidExpensesBean.ListBean b : expensesBean.getList())
            if ("c1178e0f-0257-4121-91bc-a63700a7572b".equals(b.getPrepayId()))
                return new BigDecimal(b.getUnitPrice().trim()).multiply(new BigDecimal(mon)).toPlainString();
        return null;
    }

    /**
     * Values other than 0 and 1 are ignored. On 1, PayUtils reports back through getPayMethodNext
     * or getPayMethodError.
     */
    @Override
    public void checkHouseStateNext(int percent) {
        switch (percent) {
            case 0:
                ToastUtils.showLong(this, "请联系客服确认房屋状态！");
                break;
            case 1:
                PayUtils.getPayMethod(this, tempHouseBean, this);
                break;
        }
    }
    /**
     * Turns each row into a DoPayBean carrying its id and its entered amount, treating an empty
     * amount as zero. An amount BigDecimal cannot parse stops the loop, shows a toast and returns
     * only the rows built so far.
     */
    public List<DoPayBean> getChildView(PrepaidExpensesBean expensesBean) {
        List<DoPayBean> doPayBeanList = new ArrayList<>();
        try {
            if (expensesBean != null) {
                DoPayBean payBean;
                for (PrepaidExpensesBean.ListBean list : expensesBean.getList()) {
                    payBean = new DoPayBean();
                    BigDecimal bigDecimal;
                    if (StringUtils.isEmpty(list.getMoney())) {
                        bigDecimal = new BigDecimal("0.00");
                    } else {
                        bigDecimal = new BigDecimal(list.getMoney().trim());
                    }
                    // The amount is passed through a double, so "20.50" becomes "20.5" and an
                    // empty amount becomes "0.0".
                    payBean.setAmount("" + bigDecimal.doubleValue());
                    payBean.setPrepayId(list.getPrepayId());
                    doPayBeanList.add(payBean);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort(this, "重置金额输入不合法，请重新输入!");
        }
        return doPayBeanList;
    }


    /**
     * Setting the house before calling initHouseInfo keeps the default-house loop from replacing
     * it, so the address and rows reload for the chosen house.
     */
    @Override
    public void selectHouse(HouseListBean.ListBean bean) {
        tempHouseBean = bean;
        initHouseInfo();
    }

    /**
     * Sums every row's amount with empty amounts counted as zero; for example "100", "" and "20.5"
     * give 120.5, shown as "￥120.50". The pay button's background is also switched from its
     * initial color to the theme color here.
     */
    @Override
    public void inPut(List<PrepaidExpensesBean.ListBean> list) {
        totalM = new BigDecimal("0.00");
        for (PrepaidExpensesBean.ListBean b : list)
            totalM = totalM.add(!StringUtils.isEmpty(b.getMoney()) ? new BigDecimal(b.getMoney()) : new BigDecimal(0));
        this.list = list;
        prepaidNowText.setBackgroundColor(getResources().getColor(R.color.main_them_color));
        totalMoney.setText("￥" + DecimalFormatUtils.format(totalM.doubleValue(), "0.00"));
    }

    @Override
    public void showDialog() {
        showProgressDialog("false");
    }

    /**
     * Builds the payment request from the rows, the displayed total and the month count, then
     * opens the payment screen with it and the pay method.
     */
    @Override
    public void getPayMethodNext(PayMethodBean methodBean) {
        hideDialog();
        ExpensesPayBean payBean = new ExpensesPayBean();
        payBean.setAccessToken(MyApplication.getBaseUserBean().getAccessToken());
        if (tempHouseBean.getHouse_id() != null)
            payBean.setHouseId(tempHouseBean.getHouse_id());
        List<DoPayBean> prepayList = getChildView(expensesBean);
        // A shorter list means getChildView hit an amount it could not parse, so the payment is
        // abandoned after the toast it already showed.
        if (expensesBean != null && prepayList.size() != expensesBean.getList().size())
            return;
        String json = new Gson().toJson(prepayList);
        // The total comes from the displayed text, not from totalM; "￥120.50" is sent as "120.5".
        payBean.setMoneyTotal(String.valueOf(Double.parseDouble(totalMoney.getText().toString().trim().substring(1))));
        payBean.setPrepayList(json);
        if (tempHouseBean != null)
            AnalyUtils.addAnaly(10031, tempHouseBean.getHouse_id());
        else
            AnalyUtils.addAnaly(10031);
        payBean.setMonth(ed_reset_money1.getText().toString().trim());
        Intent i = new Intent(this, ExpensesPayActivity.class);
        i.putExtra("bean", payBean);
        i.putExtra("payMethodBean", methodBean);
        i.putExtra("houseName", tempHouseBean.getHouse_name());
        startActivity(i);
        AppConfig.trackCustomEvent(this, "prepaid_now_text_click", "预存－发起支付");
        StatService.onEvent(this, "Property-prepaid_now", "预存－发起支付");
    }

    @Override
    public void onArrearsList(ArrearsListBean rearsListBean) {

    }


    @Override
    public void getPayMethodError(String code, String msg) {
        hideDialog();
        showMsg(msg);
    }

    /**
     * Records the page view with the current house id when one is set; onPause closes the same
     * page timing.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (tempHouseBean != null)
            AnalyUtils.addAnaly(1006, tempHouseBean.getHouse_id());
        else
            AnalyUtils.addAnaly(1006);
        AnalyUtils.setBAnalyResume(this, getPageTitle());
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyUtils.setBAnalyPause(this, getPageTitle());
    }

    /**
     * The instance is compared before clearing, so destroying an older instance leaves a newer
     * one's reference in place.
     */
    @Override
    protected void onDestroy() {
        if (prepaidExpensesInstance == this)
            prepaidExpensesInstance = null;
        super.onDestroy();
    }
}
