/*
 * Shows the user's ticket balance and a paged list of ledger entries with pull-to-refresh and
 * load-more. Refresh resets the page to 1 and clears the shared list, load-more advances the page,
 * and both request that page through the presenter, whose onGoldLog reply appends to the list
 * behind the adapter. The balance is fetched again on every resume. Tapping "use" opens pending
 * payments, or a bind-house dialog when no default house exists, and confirming that dialog opens
 * MyHouseActivity. onCreate passes through ScreenAspect, and the aspect's closure calls the
 * superclass onCreate and then binds the views.
 */
package com.bradedex.community.ui.activity.wallet;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.leo.magic.screen.ScreenAspect;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.community.R;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.bean.wallet.BalanceBean;
import com.bradedex.community.bean.wallet.GoldLogBean;
import com.bradedex.community.presenter.wallet.CoinDetailPresent;
import com.bradedex.community.ui.activity.house.MyHouseActivity;
import com.bradedex.community.ui.activity.payment.PendingPaymentActivity;
import com.bradedex.community.ui.toast.BindHouseDialog;
import com.bradedex.community.view.wallet.ICoinDetailView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 物业券明细页面
 */
public class TicketActivity extends BaseActivity<ICoinDetailView, CoinDetailPresent>
        implements ICoinDetailView, OnLoadmoreListener, OnRefreshListener, BindHouseDialog.onCallPhoneListener {

    /**
     * Describes the onCreate execution join point. It is built once in the static initializer and
     * reused by every onCreate call to make that call's JoinPoint.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("TicketActivity.java", TicketActivity.class);
        // Records onCreate's name, declaring class, parameter type and name, and void return so
        // the aspect can inspect the join point.
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onCreate", "com.bradedex.community.ui.activity.wallet.TicketActivity",
                        "android.os.Bundle", "savedInstanceState", "", "void"), 245);
    }

    @Bind(R.id.rc_coin_details_list)
    RecyclerView rc_coin_details_list;
    @Bind(R.id.smart_view)
    SmartRefreshLayout smart_view;
    @Bind(R.id.tx_my_gold_number)
    TextView tx_my_gold_number;
    @Bind(R.id.hint)
    TextView hint;

    @Bind(R.id.tx_use)
    TextView tx_use;
    @Bind(R.id.llReason)
    LinearLayout llReason;

    /**
     * Built over list, so changes to list show on screen only after notifyDataSetChanged.
     */
    BaseQuickAdapter<GoldLogBean.ListBean, BaseViewHolder> adapter;
    /**
     * Shared rows: onRefresh clears the list and onGoldLog appends to it.
     */
    List<GoldLogBean.ListBean> list = new ArrayList<>();
    /**
     * Last requested page, 1-based. Refresh sets it to 1, and each load-more increments it before
     * requesting, so the first load-more asks for page 2.
     */
    int page = 1;


    /**
     * Last non-null balance received in onNextUserGold.
     */
    BalanceBean balanceBean;

    @Override
    public CoinDetailPresent initPresenter() {
        return new CoinDetailPresent(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_ticket;
    }

    protected void initView() {
        setTitle(R.string.ticket_coin_detail);
        showBackwardView("", true);
        smart_view.setOnLoadmoreListener(this);
        smart_view.setOnRefreshListener(this);
        // autoRefresh schedules onRefresh after a delay. initAdapter therefore runs first, so
        // adapter is set when onRefresh calls notifyDataSetChanged.
        smart_view.autoRefresh(1000);
        initAdapter();
    }

    private void initAdapter() {
        rc_coin_details_list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<GoldLogBean.ListBean, BaseViewHolder>(R.layout.item_gold_log, list) {

            @Override
            protected void convert(BaseViewHolder helper, GoldLogBean.ListBean item) {
                TextView name = helper.itemView.findViewById(R.id.tx_consume_name);
                TextView time = helper.itemView.findViewById(R.id.tx_consume_time);
                TextView Amount = helper.itemView.findViewById(R.id.tx_consume_Amount);
                TextView type = helper.itemView.findViewById(R.id.tx_type);
                name.setText(item.getSourceName());
                time.setText(item.getCreateTime());
                // Entries default to minus, and five source codes count as additions and get plus.
                String sign = "-";
                if (item.getSource().equals("add") || item.getSource().equals("buy") ||
                        item.getSource().equals("sup") || item.getSource().equals("ppr") ||
                        item.getSource().equals("rcg")) {
                    sign = "+";
                }


                // An "rcg" entry whose amount text already starts with "-" is shown unchanged in
                // the subtraction colour. The type label appears when the parsed value is <= 0,
                // e.g. "-5.00" parses to -5.0, so the label is visible.
                if (item.getSource().equals("rcg") && item.getConsumeAmount().startsWith("-")) {
                    Amount.setText(item.getConsumeAmount());
                    Amount.setTextColor(getResources().getColor(R.color.gold_add_subtraction));
                    try {
                        double amount = Double.valueOf(item.getConsumeAmount());
                        type.setVisibility(amount <= 0 ? View.VISIBLE : View.GONE);
                    } catch (Exception e) {
                    }
                } else {
                    // Other entries hide the label and get the sign plus a space, e.g. source
                    // "buy" with "10" shows "+ 10" in red, while an unlisted source with "10"
                    // shows "- 10".
                    type.setVisibility(View.GONE);
                    Amount.setTextColor(getResources().getColor(item.getSource().equals("add") || item.getSource().equals("buy") ||
                            item.getSource().equals("sup") || item.getSource().equals("ppr") ||
                            item.getSource().equals("rcg") ? R.color.gold_add_red : R.color.gold_add_subtraction));
                    Amount.setText(sign + " " + item.getConsumeAmount());
                }
            }

        };

        rc_coin_details_list.setAdapter(adapter);
    }

    public void initData(int page) {

        // Requests 20 entries per page with goldCoinType fixed at 2, and all values are sent as
        // strings.
        Map maps = new HashMap();
        maps.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());
        maps.put("page", page + "");
        maps.put("size", "20");
        maps.put("goldCoinType", 2 + "");
        // The reply arrives in onGoldLog, which appends it to list.
        presenter.getGoldLog(maps);
    }


    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Ends the loading indicator after a fixed delay, independent of when the reply comes, and
        // then requests the next page.
        refreshlayout.finishLoadmore(1000);
        page++;
        initData(page);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Clears and notifies before requesting so old rows disappear at once, and page restarts
        // at 1 so later load-mores continue from 2.
        refreshlayout.finishRefresh(1000);
        page = 1;
        list.clear();
        adapter.notifyDataSetChanged();
        initData(page);
    }

    @Override
    public void onGoldLog(GoldLogBean goldLogBean) {
        // A null reply, null list or empty list adds nothing, but the adapter is still notified.
        if (null != goldLogBean && null != goldLogBean.getList() && goldLogBean.getList().size() > 0) {
            for (GoldLogBean.ListBean item : goldLogBean.getList()) {
                // "sup" entries with an empty name get a fixed display name before they are added.
                if (TextUtils.isEmpty(item.getSourceName()) && item.getSource().equals("sup")) {
                    item.setSourceName("三方监督");
                }
            }
            list.addAll(goldLogBean.getList());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate and each return from a
        // screen opened here.
        Map maps = new HashMap();
        maps.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());
        presenter.getUserGold(maps);
    }

    @Override
    public void onNextUserGold(BalanceBean balanceBean) {
        // A null reply leaves the previous balance text on screen.
        if (null == balanceBean)
            return;
        tx_my_gold_number.setText("" + balanceBean.getAmount());
        this.balanceBean = balanceBean;
    }


    /**
     * 弹出绑定房屋
     */
    private BindHouseDialog dialog;

    /**
     * A dialog that is already showing is dismissed and shown again as the same instance.
     * Otherwise a new one is made with this activity as its listener, so confirming it calls
     * onSure.
     */
    public void showBandingHouseDialog() {
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
            dialog.show();
        } else {

            dialog = new BindHouseDialog(this, this, "");
            dialog.show();
        }
    }

    @OnClick({R.id.tx_use, R.id.llReason, R.id.tx_my_gold})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tx_use:
                // With no default house, "use" opens the bind dialog instead of the payment
                // screen.
                if (null == MyApplication.getInstance().getDefaultHouse()) {
                    showBandingHouseDialog();
                    return;
                }
                Intent intent = new Intent(this, PendingPaymentActivity.class);
                // Passes sourceType "pending" to PendingPaymentActivity.
                intent.putExtra("sourceType", "pending");
                startActivity(intent);
                break;

            case R.id.llReason:
                break;

            case R.id.tx_my_gold:
                showDialog("通过老带新、购房返活动获取的是物业券，只能用于缴纳物业欠费和预存物业费。");
                break;

        }


    }

    /**
     * Shows the given text in a custom layout inside an AlertDialog and sizes the window after
     * show() so the values apply to the displayed window.
     */
    private void showDialog(String reson) {
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_reson, null);
        TextView resonTv = inflate.findViewById(R.id.reson);
        resonTv.setText(reson);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(inflate);
        AlertDialog alertDialog = builder.create();


        alertDialog.show();
        Window window = alertDialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        Point point = new Point();
        window.getWindowManager().getDefaultDisplay().getRealSize(point);
        // 宽度为屏幕宽度的80%
        layoutParams.width = (int) (point.x * 0.8);
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        // The tv_reason view inside the layout closes the dialog.
        inflate.findViewById(R.id.tv_reason).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();

            }
        });

    }


    static final void onCreate_aroundBody0(TicketActivity activity, Bundle savedInstanceState, JoinPoint joinPoint) {
        activity.super$onCreate(savedInstanceState);
        ButterKnife.bind(activity);
    }

    // onCreate 经由 ScreenAspect 的环绕通知执行
    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(Bundle savedInstanceState) {
        try {
            // Uses this activity as both this and target and the bundle as the argument. The
            // closure carries the same three values so the aspect's proceed reaches
            // onCreate_aroundBody0.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, savedInstanceState);
            ScreenAspect aspect = ScreenAspect.aspectOf();
            Object[] state = {this, savedInstanceState, joinPoint};
            aspect.around(new TicketActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable, checked ones included, leaves onCreate unwrapped.
            throw rethrow$(throwable);
        }
    }

    @Override
    public void onSure(String string) {
        // Closes the bind dialog if it is showing, then opens the house screen.
        if (null != dialog && dialog.isShowing()) {
            this.dialog.dismiss();
        }
        startActivity(new Intent(this, MyHouseActivity.class));
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Gives the static onCreate_aroundBody0 access to the superclass onCreate, which it cannot
     * reach with super.
     */
    private void super$onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
