/*
 * Runs the final step of a prepayment: it shows the discounted total and the per-item discount
 * rows from a ComputDiscountNewBean passed in the intent, and lets the user choose one of five pay
 * options. On confirm it builds a request map and hands it to WithholdingPresenter. Online options
 * go through getDoPrePay, while gold and ticket go through getGoldPay after a balance check. The
 * presenter calls back into payResult, onUserGold, showMsg and the loading hooks. Payment fields
 * are also written into the shared PetFansHelper map, which addCfjActivity later submits when
 * onPet fires within the helper's time range.
 */
package com.bradedex.community.ui.activity.payment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.bradedex.community.bean.ComputDiscountNewBean;
import com.bradedex.community.bean.EmptyObjectBean;
import com.bradedex.community.bean.PayBean;
import com.bradedex.community.bean.PayMethodBean;
import com.bradedex.community.bean.PrepaidExpensesBean;
import com.bradedex.community.bean.WithholdingBean;
import com.bradedex.community.bean.wallet.BalanceBean;
import com.bradedex.community.config.AppConfig;
import com.bradedex.community.presenter.WithholdingPresenter;
import com.bradedex.community.ui.activity.payment.pet.PetFansHelper;
import com.bradedex.community.ui.activity.payment.pet.net.ApiService;
import com.bradedex.community.ui.activity.payment.pet.net.RetrofitManager;
import com.bradedex.community.ui.toast.HintDialog;
import com.bradedex.community.ui.toast.PayDialog;
import com.bradedex.community.ui.toast.PrepaidExpensesDiacountNewDialog;
import com.bradedex.community.ui.widget.GoldPayDialog;
import com.bradedex.community.utils.AnalyUtils;
import com.bradedex.community.utils.PlatFormUtils;
import com.bradedex.community.utils.UiUtils;
import com.bradedex.community.utils.event.Event;
import com.bradedex.community.utils.event.EventBusFactory;
import com.bradedex.community.view.WithholdingView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import www.jinke.com.library.utils.commont.StringUtils;
import www.jinke.com.library.utils.commont.ToastUtils;

/**
 * Acts as both the screen and the WithholdingView the presenter reports to. Only the callbacks
 * used by the prepayment flow have bodies.
 */
public class ExpensesPayNewActivity extends BaseActivity<WithholdingView, WithholdingPresenter> implements WithholdingView {


    @Bind(R.id.houseName)
    TextView houseName;
    /**
     * Read from the "payMethodBean" intent extra; null means the layout's default visibilities are
     * kept.
     */
    private PayMethodBean payMethodBean = null;
    @Bind(R.id.we_select_image)
    ImageView wxImage;
    @Bind(R.id.we_layout)
    View rlWChat;
    @Bind(R.id.ali_layout)
    View rlAli;
    @Bind(R.id.ali_select_image)
    ImageView payImage;
    @Bind(R.id.forward_text)
    View txForward;

    @Bind(R.id.su_layout)
    View su_layout;

    @Bind(R.id.su_select_image)
    ImageView su_select_image;


    @Bind(R.id.gold_layout)
    View gold_layout;

    @Bind(R.id.gold_select_image)
    ImageView gold_select_image;


    @Bind(R.id.wrap)
    ViewGroup wrap;

    @Bind(R.id.tx_gold_yu)
    TextView tx_gold_yu;

    @Bind(R.id.discountNotice)
    ImageView discountNotice;
    @Bind(R.id.discount)
    TextView discount;
    @Bind(R.id.total)
    TextView total;
    /**
     * Read from the "bean" intent extra in showData. Every pay path reads its totals and
     * sub-items, so showData must run before any click is handled.
     */
    ComputDiscountNewBean expensesPayBean;
    /**
     * Empty until changeLayout picks an option; callPayPlatform refuses to pay while it is empty.
     * Values are "supay", "goldPay", "wxpay", "alipay" or "ticketPay", and the online ones are
     * sent unchanged as the request's payType.
     */
    private String payType = "";
    /**
     * Points at the most recently created instance and is cleared when that instance is destroyed.
     */
    public static ExpensesPayNewActivity expensesPayActivityInstance;

    @Bind(R.id.tx_suPay)
    TextView txSuPay;

    @Bind(R.id.ticket_image)
    ImageView ticketImage;

    @Bind(R.id.tx_ticketPay)
    TextView txTicketPay;

    @Bind(R.id.tx_ticket_yu)
    TextView tx_ticket_yu;

    @Bind(R.id.ticket_select_image)
    ImageView ticket_select_image;

    @Bind(R.id.ticket_layout)
    RelativeLayout ticket_layout;



    @Override
    public WithholdingPresenter initPresenter() {
        return new WithholdingPresenter(this);
    }

    @Override
    protected void initView() {
        setTitle(R.string.payment);
        // Overwritten by each new instance; onDestroy clears it only if it still points here.
        expensesPayActivityInstance = this;
        showBackwardView(R.string.empty, true);
        showData();

    }

    /**
     * 展示预存金额及费用明细
     */
    private void showData() {
        // Runs before the bean is read, so option visibility is settled first.
        setPayMethod();
        expensesPayBean = (ComputDiscountNewBean) getIntent().getSerializableExtra("bean");
        houseName.setText(getIntent().getStringExtra("houseName"));
        // Asynchronous; its result arrives in onUserGold and fills balanceBean. Until then the
        // gold and ticket balance checks are skipped.
        presenter.getUserGold();
        // PetFansHelper's map is shared state keyed by string. Values put here are only sent later
        // by addCfjActivity.
        PetFansHelper.getInstance(this).map.put("payTotalMoney", expensesPayBean.getAmountAfterDiscount());
        PetFansHelper.getInstance(this).map.put("prestoreDiscountMoney", expensesPayBean.getAmountOfDiscount());
        total.setText(String.format("¥ %s", UiUtils.formatNumberStrMust(expensesPayBean.getAmountAfterDiscount(), 2)));
        discount.setText(String.format("¥ %s", UiUtils.formatNumberStrMust(expensesPayBean.getAmountOfDiscount(), 2)));
        if (expensesPayBean.getSubinfoList() != null) {
            for (int i = 0; i < expensesPayBean.getSubinfoList().size(); i++) {
                ComputDiscountNewBean.SubinfoListBean dt = expensesPayBean.getSubinfoList().get(i);

                // For an item whose name contains the marker, the rebate is its rate, or "1" when
                // the rate is empty. If several items match, the last one wins.
                if (dt.getPrepayName().contains("物管")) {
                    if (TextUtils.isEmpty(dt.getRate())) {
                        PetFansHelper.getInstance(this).map.put("prestoreRebate", "1");

                    } else {
                        PetFansHelper.getInstance(this).map.put("prestoreRebate", dt.getRate());
                    }

                }


                // A row is added only for items with a discount amount. Rows are inflated without
                // a parent and appended to wrap in list order.
                if (!TextUtils.isEmpty(dt.getPaydiscountmoney())) {
                    View view = getLayoutInflater().inflate(R.layout.activity_expenses_pay_new_item, null);
                    TextView title = view.findViewById(R.id.title);
                    TextView value = view.findViewById(R.id.value);
                    title.setText(dt.getPrepayName());
                    value.setText(String.format("¥ %s", UiUtils.formatNumberStrMust(dt.getPaydiscountmoney(), 2)));
                    wrap.addView(view);
                }


            }
        }


    }

    /**
     * 设置可支付方式
     */
    private void setPayMethod() {
        payMethodBean = (PayMethodBean) this.getIntent().getSerializableExtra("payMethodBean");
        if (payMethodBean != null) {

            // Each entry sets one option's visibility from enable == 1; pay types not listed in
            // the switch are ignored. The goldPay entry controls both the gold and the ticket
            // rows.
            for (PayMethodBean.ListBean bean : payMethodBean.getList()) {
                switch (bean.getPayType()) {
                    case "wxPay":
                        rlWChat.setVisibility(bean.getEnable() == 1 ? View.VISIBLE : View.GONE);
                        StatService.onEvent(this, "Property-wx", "预存－微信支付");
                        break;
                    case "aliPay":
                        rlAli.setVisibility(bean.getEnable() == 1 ? View.VISIBLE : View.GONE);
                        StatService.onEvent(this, "Property-aliPay", "预存－微信支付");
                        break;
                    case "suPay":
                        su_layout.setVisibility(bean.getEnable() == 1 ? View.GONE : View.GONE);
                        StatService.onEvent(this, "Property-suPay", "预存－微信支付");
                        break;
                    case "goldPay":
                        gold_layout.setVisibility(bean.getEnable() == 1 ? View.VISIBLE : View.GONE);
                        ticket_layout.setVisibility(bean.getEnable() == 1 ? View.VISIBLE : View.GONE);
                        StatService.onEvent(this, "Property-suPay", "预存－金币支付");
                        break;

                }
            }
        }
    }

    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        finish();
    }

    @Override
    public void showMsg(String msg) {
        // Re-enables the pay button that getDoPrePay disables, so any error message from the
        // presenter lets the user retry.
        txForward.setClickable(true);
        if (!StringUtils.isEmpty(msg)) {
            ToastUtils.showShort(this, msg);
        }
    }

    @Override
    public void payResult(@NotNull PayBean bean) {
        // Hands the result bean to PaymentResultActivity and closes this screen, so Back does not
        // return to a finished payment.
        Intent intent = new Intent(this, PaymentResultActivity.class);
        intent.putExtra("bean", bean);
        startActivity(intent);
        finish();


    }

    @Override
    public void getSignStateNext(WithholdingBean bean) {

    }

    @Override
    public void onDoPay(PrepaidExpensesBean bean) {

    }

    @Override
    public void onUserGold(BalanceBean bean) {
        // Kept for the balance checks in callPayPlatform. otherAmount feeds the gold label and
        // check, while amount feeds the ticket label and check.
        balanceBean = bean;
        tx_gold_yu.setText("我的金币" + bean.getOtherAmount() + "(1金币=1元)");
        tx_ticket_yu.setText("物业票 ¥" + bean.getAmount());
    }

    @Override
    protected void onDestroy() {
        // Posted before teardown so other screens refresh their balance whenever this one closes,
        // whether or not payment succeeded.
        EventBusFactory.getBus().post(new Event.BalanceChange());
        super.onDestroy();
        // Only cleared if no newer instance has already replaced the reference.
        if (expensesPayActivityInstance == this) {
            expensesPayActivityInstance = null;
        }
        // Dismissed here so an open loading dialog is not left attached to a destroyed window.
        if (payDialog != null) {
            payDialog.dismiss();
        }
    }

    @Override
    public void onPet(@NotNull PayBean bean) {
        // Both overloads do the same thing: they submit the collected map only inside the helper's
        // time window.
        if (PetFansHelper.getInstance(this).checkTimeRange()) {
            addCfjActivity();
        }
    }

    @Override
    public void onPet(EmptyObjectBean emptyObjectBean) {
        if (PetFansHelper.getInstance(this).checkTimeRange()) {
            addCfjActivity();
        }

    }

    public void addCfjActivity() {
        // Does nothing if nothing was put in the shared map. It fills owner name (nickname when
        // the real name is empty), phone and channel, then submits only when prestoreMonth is at
        // least 6. For example, "12" submits, while "3", null or "" do not. The response is
        // ignored.
        if (!PetFansHelper.getInstance(this).map.isEmpty()) {
            String month = PetFansHelper.getInstance(this).map.get("prestoreMonth");
            if (TextUtils.isEmpty(MyApplication.getBaseUserBean().getName())) {
                PetFansHelper.getInstance(this).map.put("ownerName", MyApplication.getBaseUserBean().getNickName());

            } else {
                PetFansHelper.getInstance(this).map.put("ownerName", MyApplication.getBaseUserBean().getName());
            }
            PetFansHelper.getInstance(this).map.put("payChannel", "1");
            PetFansHelper.getInstance(this).map.put("ownerPhone", MyApplication.getBaseUserBean().getPhone());

            if (month != null && !month.isEmpty() && Integer.parseInt(month) >= 6) {
                RetrofitManager.getInstance().get().create(ApiService.class).addCfjActivity(PetFansHelper.getInstance(this).map).observe(this, apiResponse -> {
                });
            }
        }

    }

    @OnClick({
            R.id.su_layout,
            R.id.we_layout,
            R.id.ali_layout,
            R.id.gold_layout,
            R.id.ticket_layout,
            R.id.forward_text,
            R.id.discountNotice})
    public void onClick(View v) {
        // Option ids map to changeLayout codes: su 0, gold 1, we 2, ali 3, ticket 4. The confirm
        // button starts payment and the notice icon opens the discount detail dialog.
        switch (v.getId()) {
            case R.id.su_layout:
                changeLayout(0);
                break;
            case R.id.we_layout:
                changeLayout(2);
                break;
            case R.id.ali_layout:
                changeLayout(3);
                AppConfig.trackCustomEvent(this, "ali_layout_click", "代扣－选择支付宝支付");
                break;
            case R.id.gold_layout:
                changeLayout(1);
                break;
            case R.id.ticket_layout:
                changeLayout(4);
                break;

            case R.id.forward_text:
                AnalyUtils.addAnaly(1008);
                callPayPlatform();
                break;

            case R.id.discountNotice:
                new PrepaidExpensesDiacountNewDialog(this, expensesPayBean, getIntent().getBooleanExtra("isHouse", true)).show();
                break;
        }
    }

    private void changeLayout(int type) {
        // All five ticks are reset first, so exactly one option appears selected after any click.
        wxImage.setImageResource(R.mipmap.protocol_unselected);
        su_select_image.setImageResource(R.mipmap.protocol_unselected);
        payImage.setImageResource(R.mipmap.protocol_unselected);
        gold_select_image.setImageResource(R.mipmap.protocol_unselected);
        ticket_select_image.setImageResource(R.mipmap.protocol_unselected);
        switch (type) {
            case 0:
                su_select_image.setImageResource(R.mipmap.protocol_selected);
                // Unlike the other cases, this sets no payType in the shared map, so its previous
                // value stays.
                payType = "supay";
                break;
            case 1:
                gold_select_image.setImageResource(R.mipmap.protocol_selected);
                payType = "goldPay";
                PetFansHelper.getInstance(this).map.put("payType", "3");
                break;
            case 2:
                wxImage.setImageResource(R.mipmap.protocol_selected);
                payType = "wxpay";
                PetFansHelper.getInstance(this).map.put("payType", "1");
                break;
            case 3:
                payImage.setImageResource(R.mipmap.protocol_selected);
                payType = "alipay";
                PetFansHelper.getInstance(this).map.put("payType", "2");
                break;
            case 4:
                ticket_select_image.setImageResource(R.mipmap.protocol_selected);
                payType = "ticketPay";
                PetFansHelper.getInstance(this).map.put("payType", "4");
        }
    }

    private void callPayPlatform() {
        AppConfig.trackCustomEvent(this, "forward_text_click", "代扣－确认支付");
        // Order of checks: an option must be chosen, then the required app must be installed for
        // the two app-based options, then a branch is chosen by payType.
        if (StringUtils.isEmpty(payType)) {
            showMsg("请选择支付方式！");
            return;
        }
        switch (payType) {
            case "wxpay":// 微信支付
                //判断微信未安装
                if (!PlatFormUtils.checkWeixinInstalled(this)) {
                    ToastUtils.showLong(this, "请先安装微信客户端！");
                    return;
                }
                break;
            case "alipay":// 支付宝支付
                //判断支付宝未安装
                if (!PlatFormUtils.checkAliPayInstalled(this)) {
                    ToastUtils.showLong(this, "请先安装支付宝客户端！");
                    return;
                }
                break;
        }


        // Online branch, covering wxpay, alipay and supay. A confirmation dialog appears unless
        // the discount is null or exactly the string "0", so "0.00" still shows it. Failures while
        // building or showing the dialog end in a retry message.
        if (expensesPayBean != null && !payType.equals("goldPay") && !payType.equals("ticketPay")) {
            try {
                if (expensesPayBean.getAmountOfDiscount() != null && !expensesPayBean.getAmountOfDiscount().equals("0")) {
                    HintDialog dialog = new HintDialog(this, "优惠金额将由系统自动进行费用抵扣，如有疑问可咨询客服热线400 000 0000", "取消", "确定");
                    dialog.setListener(new HintDialog.IHintDialogListener() {
                        @Override
                        public void sure() {
                            getDoPrePay();
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                    dialog.show();
                } else {
                    getDoPrePay();
                }
            } catch (Exception e) {
                showMsg("支付失败，请重试");
            }

        } else if (expensesPayBean != null && payType.equals("goldPay")) {

            // Skipped while balanceBean is still null. For example, a total of 120.5 against a
            // gold balance of 100 shows the shortfall toast and stops.
            if (balanceBean != null) {
                double current = Double.parseDouble(balanceBean.getOtherAmount());
                if (Double.parseDouble(expensesPayBean.getAmountAfterDiscount()) > current) {
                    ToastUtils.showLong(this, "剩余金币不足!");
                    return;
                }
            }
            String title = expensesPayBean.getAmountAfterDiscount();
            GoldPayDialog goldPayDialog = new GoldPayDialog(this, title, "本次支付将扣除金币", new GoldPayDialog.IGoldPayListener() {
                @Override
                public void onSure() {
                    Map<String, String> map = new HashMap<>();
                    map.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());
                    map.put("houseId", getIntent().getStringExtra("houseId"));
                    // chargeIdList is the JSON array built by getPrepayList. The amount sent is
                    // the discounted total, while payDiscountMoney carries the pre-discount
                    // amount.
                    map.put("chargeIdList", new Gson().toJson(getPrepayList()));
                    map.put("payType", "coinpay");
                    map.put("source", "deposit");
                    map.put("feeMonths", getIntent().getStringExtra("month"));
                    map.put("amount", expensesPayBean.getAmountAfterDiscount());
                    map.put("payDiscountMoney", expensesPayBean.getAmount());
                    // The last non-empty rate among the sub-items is used, defaulting to "1" when
                    // none has a rate.
                    String key = "1";
                    for (int i = 0; i < expensesPayBean.getSubinfoList().size(); i++) {
                        ComputDiscountNewBean.SubinfoListBean bean = expensesPayBean.getSubinfoList().get(i);
                        if (!TextUtils.isEmpty(bean.getRate())) {
                            key = bean.getRate();
                        }
                    }
                    PetFansHelper.getInstance(ExpensesPayNewActivity.this).map.put("totalMoney", expensesPayBean.getAmount());
                    PetFansHelper.getInstance(ExpensesPayNewActivity.this).map.put("prestoreMoney", expensesPayBean.getAmount());
                    PetFansHelper.getInstance(ExpensesPayNewActivity.this).map.put("prestoreMonth", getIntent().getStringExtra("month"));

                    map.put("payDiscountRate", key);
                    presenter.getGoldPay(map);

                }

            });

            goldPayDialog.show();

        } else if (expensesPayBean != null) {

            // Ticket branch: same flow as gold but checked against the ticket balance (amount) and
            // sent as "ticketpay" with an extra source type name. It also goes through getGoldPay.
            if (balanceBean != null) {
                double current = Double.parseDouble(balanceBean.getAmount());
                if (Double.parseDouble(expensesPayBean.getAmountAfterDiscount()) > current) {
                    ToastUtils.showLong(this, "剩余物业票不足!");
                    return;
                }
            }
            String title = expensesPayBean.getAmountAfterDiscount();
            GoldPayDialog goldPayDialog = new GoldPayDialog(this, title, "本次支付将扣除物业票", new GoldPayDialog.IGoldPayListener() {
                @Override
                public void onSure() {
                    Map<String, String> map = new HashMap<>();
                    map.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());
                    map.put("chargeIdList", new Gson().toJson(getPrepayList()));
                    map.put("houseId", getIntent().getStringExtra("houseId"));
                    map.put("payType", "ticketpay");
                    map.put("source", "deposit");
                    map.put("sourceTypeName", "物业预存");
                    map.put("feeMonths", getIntent().getStringExtra("month"));
                    map.put("amount", expensesPayBean.getAmountAfterDiscount());
                    map.put("payDiscountMoney", expensesPayBean.getAmount());
                    String key = "1";
                    for (int i = 0; i < expensesPayBean.getSubinfoList().size(); i++) {
                        ComputDiscountNewBean.SubinfoListBean bean = expensesPayBean.getSubinfoList().get(i);
                        if (!TextUtils.isEmpty(bean.getRate())) {
                            key = bean.getRate();
                        }
                    }
                    map.put("payDiscountRate", key);
                    PetFansHelper.getInstance(ExpensesPayNewActivity.this).map.put("totalMoney", expensesPayBean.getAmount());
                    PetFansHelper.getInstance(ExpensesPayNewActivity.this).map.put("prestoreMoney", expensesPayBean.getAmount());
                    PetFansHelper.getInstance(ExpensesPayNewActivity.this).map.put("prestoreMonth", getIntent().getStringExtra("month"));

                    presenter.getGoldPay(map);

                }

            });

            goldPayDialog.show();

        }


    }


    private void getDoPrePay() {
        Map<String, String> map = new HashMap<>();
        // Builds the online prepay request. The same item list is serialized twice, under
        // prepayList and feeInfo. totalMoney is the discounted total and payDiscountMoney is the
        // pre-discount amount.
        map.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());
        map.put("houseId", getIntent().getStringExtra("houseId"));
        map.put("prepayList", new Gson().toJson(getPrepayList()));
        map.put("feeInfo", new Gson().toJson(getPrepayList()));
        map.put("payType", payType);
        map.put("returnUrl", "jkcommunity://success");
        map.put("feeMonths", getIntent().getStringExtra("month"));
        map.put("totalMoney", expensesPayBean.getAmountAfterDiscount());
        map.put("payDiscountMoney", expensesPayBean.getAmount());

        String key = "1";
        for (int i = 0; i < expensesPayBean.getSubinfoList().size(); i++) {
            ComputDiscountNewBean.SubinfoListBean bean = expensesPayBean.getSubinfoList().get(i);
            if (!TextUtils.isEmpty(bean.getRate())) {
                key = bean.getRate();
            }
        }
        map.put("payDiscountRate", key);
        // The shared map records the pre-discount amount as both total and prestore money, plus
        // the month count that addCfjActivity tests.
        PetFansHelper.getInstance(ExpensesPayNewActivity.this).map.put("totalMoney", expensesPayBean.getAmount());
        PetFansHelper.getInstance(ExpensesPayNewActivity.this).map.put("prestoreMoney", expensesPayBean.getAmount());
        PetFansHelper.getInstance(ExpensesPayNewActivity.this).map.put("prestoreMonth", getIntent().getStringExtra("month"));
        presenter.getDoPrePay(map);
        // The button stays disabled until showMsg or onResume re-enables it, which prevents a
        // second request while one is in flight.
        txForward.setClickable(false);
        showLoading();

    }

    public List<HashMap> getPrepayList() {
        // Items with an empty amount are skipped. Each entry carries four keys, and rate or
        // discount money may be empty.
        List<HashMap> list = new ArrayList<>();
        for (int i = 0; i < expensesPayBean.getSubinfoList().size(); i++) {
            ComputDiscountNewBean.SubinfoListBean bean = expensesPayBean.getSubinfoList().get(i);
            if (!TextUtils.isEmpty(bean.getAmount())) {
                HashMap hashMap = new HashMap();
                hashMap.put("prepayId", bean.getPrepayId());
                hashMap.put("amount", bean.getAmount());
                hashMap.put("payDiscountRate", bean.getRate());
                hashMap.put("payDiscountMoney", bean.getPaydiscountmoney());
                list.add(hashMap);
            }
        }
        return list;


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-enabling here lets the user pay again after returning from an external payment app
        // without a result.
        txForward.setClickable(true);
        //百度统计
        AnalyUtils.setBAnalyResume(this, getPageTitle());

    }

    @Override
    protected void onPause() {
        super.onPause();
        //百度统计
        AnalyUtils.setBAnalyPause(this, getPageTitle());

    }

    private PayDialog payDialog;

    @Override
    public void showLoading() {

        // Creates and shows a dialog only when none exists, so repeated calls show one dialog.
        // Touching outside does not cancel it.
        if (payDialog == null) {
            payDialog = new PayDialog(this);
            payDialog.setCanceledOnTouchOutside(false);
            payDialog.show();
        }
    }


    @Override
    public void hideLoading() {

        // Nulled after dismissing so the next showLoading builds a fresh dialog.
        if (payDialog != null) {
            payDialog.dismiss();
            payDialog = null;
        }
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void onArrearsList(ArrearsListBean bean) {
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_expenses_pay_new;
    }

    /**
     * Stays null until onUserGold delivers the balance.
     */
    BalanceBean balanceBean;

}
