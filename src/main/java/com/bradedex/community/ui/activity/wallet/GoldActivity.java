/*
 * Runs the coin wallet home screen: it shows the balance, pops up a notice on creation, and routes
 * taps to coin details, the agreement page, the mall, payment queries and prepaid fees. onResume
 * requests the user's gold each time, and onNextUserGold fills the header and keeps the
 * BalanceBean the coin-detail tap needs. The prepaid path checks for a default house and requests
 * arrears with the cached default house id. onArrearsList then either offers to pay arrears or
 * opens the prepaid screen. The dialog field holds the house-binding prompt so onSure can close
 * it.
 */
package com.bradedex.community.ui.activity.wallet;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Point;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.bradedex.base.library.config.UrlConfig;
import com.bradedex.community.R;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.bean.ArrearsListBean;
import com.bradedex.community.bean.JingDong.JDSwitch;
import com.bradedex.community.bean.acachebean.HouseListBean;
import com.bradedex.community.bean.wallet.BalanceBean;
import com.bradedex.community.config.AppConfig;
import com.bradedex.community.http.main.GlobalCallBack;
import com.bradedex.community.presenter.wallet.GoldPresent;
import com.bradedex.community.ui.activity.house.MyHouseActivity;
import com.bradedex.community.ui.activity.integral.IntegralIndexActivity;
import com.bradedex.community.ui.activity.integralNew.IntegralIndexActivitys;
import com.bradedex.community.ui.activity.integralNew.utils.HttpJingDong;
import com.bradedex.community.ui.activity.integralNew.utils.MCache;
import com.bradedex.community.ui.activity.payment.PendingPaymentActivity;
import com.bradedex.community.ui.activity.payment.PrepaidExpensesActivity;
import com.bradedex.community.ui.activity.serviceSupervise.ServiceSuperviseActivity;
import com.bradedex.community.ui.activity.web.WebActivity;
import com.bradedex.community.ui.toast.BindHouseDialog;
import com.bradedex.community.ui.toast.HintDialog;
import com.bradedex.community.utils.ACache;
import com.bradedex.community.utils.SJFXUtils;
import com.bradedex.community.view.wallet.IGoldView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 金币界面
 */
public class GoldActivity extends BaseActivity<IGoldView, GoldPresent> implements IGoldView, BindHouseDialog.onCallPhoneListener {
    @Bind(R.id.tx_my_gold_number)
    TextView tx_my_gold_number;
    @Bind(R.id.hint)
    TextView hint;
    @Bind(R.id.llReason)
    LinearLayout llReason;
    /**
     * Set only by onNextUserGold; while it is null, the coin-detail tap does nothing.
     */
    BalanceBean balanceBean;
    @Bind(R.id.llGold)
    LinearLayout llGold;
    @Bind(R.id.llOld)
    LinearLayout llOld;
    private ACache aCache;
    private HouseListBean houseListBean;
    /**
     * House-binding prompt, kept so a repeat request can reuse it and onSure can dismiss it.
     */
    private BindHouseDialog dialog;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_gold;
    }

    @Override
    public GoldPresent initPresenter() {
        return new GoldPresent(this);
    }

    @Override
    protected void initView() {
        setTitle(R.string.gold_title);
        showBackwardView("", true);
        // Placeholder until the first balance response replaces it.
        hint.setText(Html.fromHtml("您有<font color=\"#F76C6A\">0.00</font> 个金币只限缴纳物业费"));
        // The notice dialog opens on every creation of this screen.
        showDialog();
    }

    /**
     * Fetching in onResume rather than initView refreshes the balance each time the user returns,
     * for example from a payment screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Map<String, String> map2 = new HashMap<>();
        map2.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());
        presenter.getUserGold(map2);
    }

    @Override
    protected void onBackward(View view) {
        super.onBackward(view);
        finish();
    }

    @OnClick({R.id.tx_coin_detail, R.id.llReason, R.id.ll_payment, R.id.tx_my_gold, R.id.ll_prestor, R.id.llGold,R.id.llOld,R.id.imv_service_supervise})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imv_service_supervise:
                // finish() only marks this activity to close; the statements after it still run,
                // so the supervision screen still opens.
                finish();
                SJFXUtils.addBuriedPoint(this, "service_supervision");
                Intent intent = new Intent(this, ServiceSuperviseActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                break;
            // Handled entirely by the presenter's isChecked.
            case R.id.llOld:
                presenter.isChecked();
                break;
            case R.id.llGold:
                SJFXUtils.addBuriedPoint(this, "species_mall");
                getMallSwitch();
                break;
            // Listed in the bindings but takes no action here.
            case R.id.llReason:
                break;
            case R.id.tx_coin_detail://金币明细
                // Before the first balance response, balanceBean is null and this tap is ignored.
                if (balanceBean != null) {
                    Intent intent1 = new Intent(this, CoinDetailActivity.class);
                    intent1.putExtra("bean", balanceBean);
                    startActivity(intent1);
                }
                break;
            case R.id.ll_prestor://交预存
                // With no default house, the user is asked to bind one instead of the arrears
                // being loaded.
                if (MyApplication.getInstance().getDefaultHouse() == null) {
                    showBandingHouseDialog();
                } else {
                    getArrearsMap();
                }
                break;
            case R.id.ll_payment://待缴费查询
                if (MyApplication.getInstance().getDefaultHouse() == null) {
                    showBandingHouseDialog();
                } else {
                    Intent intent2 = new Intent(this, PendingPaymentActivity.class);
                    intent2.putExtra("sourceType", "pending");
                    startActivity(intent2);
                }
                break;
            case R.id.tx_my_gold://金币协议
                startActivity(new Intent(this, WebActivity.class)
                        .putExtra("url", UrlConfig.getCommunityBaseUrlV5()+"static/coin-agreement_ios.html")
                        .putExtra("title","金币协议"));
                break;
        }
    }

    /**
     * Asks the mall switch service which mall screen to open. On success it caches the switch
     * value under app.switch.user and opens IntegralIndexActivity for "0" or
     * IntegralIndexActivitys for any other value. A null result opens nothing.
     */
    private void getMallSwitch() {
        Map<String, String> map = new HashMap<>();
        map.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());
        HttpJingDong.getInstance().post(HttpJingDong.getMallSwitch, map, new GlobalCallBack(this, JDSwitch.class, false) {
            @Override
            public void onSuccess(Object bean) {
                super.onSuccess(bean);
                JDSwitch jd = (JDSwitch) bean;
                if (jd != null) {
                    MCache.put("app.switch.user", jd.getSwitchX());
                    if (jd.getSwitchX().equals("0")) {
                        startActivity(new Intent(GoldActivity.this, IntegralIndexActivity.class));
                    } else {
                        startActivity(new Intent(GoldActivity.this, IntegralIndexActivitys.class));
                    }
                }
            }

            // On failure the switch is cached as "1" and IntegralIndexActivitys opens, the same
            // screen as a non-"0" success.
            @Override
            public void onError(String errorNo, String strMsg) {
                super.onError(null, strMsg);
                MCache.put("app.switch.user", "1");
                startActivity(new Intent(GoldActivity.this, IntegralIndexActivitys.class));
            }
        });
    }

    /**
     * Width is 80% of the real screen width, so 1080 px gives 864 px, applied after show();
     * tapping tv_reason dismisses it.
     */
    private void showDialog() {

        View view1 = LayoutInflater.from(this).inflate(R.layout.dialog_gold, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(view1);
        final AlertDialog dialog = builder.create();
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        Point outSize = new Point();
        // 通过Display 对象获取屏幕宽高等参数Point
        dialogWindow.getWindowManager().getDefaultDisplay().getRealSize(outSize);
        // 设置对话框的宽度为屏幕宽度的80%
        p.width = (int) (outSize.x * 0.8);
        //设置高度
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(p);
        TextView tv_reason = view1.findViewById(R.id.tv_reason);
        tv_reason.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    public void showBandingHouseDialog() {
        // A showing prompt is dismissed and shown again; a hidden or missing one is replaced by a
        // new dialog with this activity as both context and listener.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog.show();
        } else {
            dialog = new BindHouseDialog(this, this,"");
            dialog.show();
        }
    }

    @Override
    public void onNextUserGold(BalanceBean balanceBean) {
        // A null result leaves the header and the stored bean unchanged.
        if (balanceBean == null) {
            return;
        }
        tx_my_gold_number.setText("" + balanceBean.getOtherAmount());
        hint.setText(Html.fromHtml("您有<font color=\"#F76C6A\">" + balanceBean.getOnlyForWyAmount() + "</font> 个金币只限缴纳物业费"));
        this.balanceBean = balanceBean;
    }

    /**
     * Reads the cached HouseListBean and returns the house_id of the first entry whose dft_house
     * is 1. It returns an empty string when nothing is cached or no entry matches.
     */
    private String getHouseHouseId() {
        aCache = ACache.get(this);
        houseListBean = (HouseListBean) aCache.getAsObject("HouseListBean");
        if (houseListBean != null) {
            for (HouseListBean.ListBean listBean : houseListBean.getList()) {
                if (listBean.getDft_house() == 1) {
                    return listBean.getHouse_id();
                }
            }
        }
        return "";
    }

    /**
     * The arrears result is handled in onArrearsList; the house id may be empty when the cache has
     * no default entry.
     */
    public void getArrearsMap() {
        Map<String, String> map = new HashMap<>();
        map.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());
        map.put("houseId", getHouseHouseId());
        presenter.getArrearsList(map);
    }

    @Override
    public void onArrearsList(ArrearsListBean beans) {
        // The loading dialog is closed first on every result, including a null one.
        hideLoading();
        if (beans != null) {
            List<ArrearsListBean.ListBean> list = beans.getList();
            if (list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    // Any entry with a positive monthly amount shows the pay-first prompt instead
                    // of the prepaid screen; with amounts 0, 0, 120.5, the scan stops at 120.5.
                    if (Double.valueOf(list.get(i).getMonthMoney()) > 0) {
                        HintDialog hintDialog = new HintDialog(this, getResources().getString(R.string.arrearage_money_notice), "取消", "去缴费");
                        hintDialog.setListener(new HintDialog.IHintDialogListener() {
                            @Override
                            public void sure() {
                                pendingPayment();
                            }

                            @Override
                            public void cancel() {

                            }
                        });
                        hintDialog.show();
                        // Returning here keeps the prepaid screen from also opening behind the
                        // prompt.
                        return;
                    }
                }
            }
            // Reached only when the list is empty or every monthly amount is zero or less; a null
            // bean opens nothing.
            Intent intent = new Intent(this, PrepaidExpensesActivity.class);
            intent.putExtra("isPaymentChange", "1");
            startActivity(intent);
        }
    }


    /**
     * Opens the pending-payment query the same way as the ll_payment tap. It also records the
     * visit both in the app's custom tracking and as a Baidu StatService event.
     */
    private void pendingPayment() {
        AppConfig.trackCustomEvent(this, "pending_layout_click", "预存－待缴费查询");
        Intent intent = new Intent(this, PendingPaymentActivity.class);
        intent.putExtra("sourceType", "pending");
        startActivity(intent);
        //统计
        StatService.onEvent(this, "Payment-select", "预存-待缴费查询");
    }

    /**
     * Maps the view's loading hooks onto BaseActivity's progress dialog.
     */
    @Override
    public void showLoading() {
        showProgressDialog("正在加载...");
    }

    @Override
    public void hideLoading() {
        hideDialog();
    }

    /**
     * Callback from BindHouseDialog: closes the prompt if it is showing and opens MyHouseActivity;
     * the calls argument is not used.
     */
    @Override
    public void onSure(String calls) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        Intent intent = new Intent(this, MyHouseActivity.class);
        startActivity(intent);
    }
}
