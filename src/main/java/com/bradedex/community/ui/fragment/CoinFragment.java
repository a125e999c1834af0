/*
 * Shows the user's coin balances and sends the prepay and pending-payment buttons to the right
 * screen. onResume asks the presenter for the balance, and onNextUserGold fills the amount views
 * and the property-fee hint, then keeps the bean for the detail screen. Clicking prepay or pending
 * first requires a default house. It then stores the choice in type and calls
 * presenter.InitHTTPClient. The isNewProject callback later reads type to open either a native
 * screen or the H5 payment page. On the native prepay path, getArrearsMap queries arrears, and
 * onArrearsList stops the user from prepaying while any month has money owing.
 */
package com.bradedex.community.ui.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradedex.base.library.config.UrlConfig;
import com.bradedex.community.R;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BaseFragment;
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
import com.bradedex.community.ui.activity.payment.WebPayactivity;
import com.bradedex.community.ui.activity.serviceSupervise.ServiceSuperviseActivity;
import com.bradedex.community.ui.activity.wallet.CoinDetailActivity;
import com.bradedex.community.ui.toast.BindHouseDialog;
import com.bradedex.community.ui.toast.CustomDialog;
import com.bradedex.community.ui.toast.HintDialog;
import com.bradedex.community.utils.ACache;
import com.bradedex.community.utils.SJFXUtils;
import com.bradedex.community.utils.WXShapeUtil;
import com.bradedex.community.view.wallet.IGoldView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CoinFragment extends BaseFragment<IGoldView, GoldPresent> implements IGoldView, BindHouseDialog.onCallPhoneListener {
    @BindView(R.id.tx_my_gold_number)
    TextView tx_my_gold_number;
    @BindView(R.id.tx_my_surplus_number)
    TextView tx_my_surplus_number;
    @BindView(R.id.tx_my_froze_number)
    TextView tx_my_froze_number;
    @BindView(R.id.hint)
    TextView hint;
    @BindView(R.id.llReason)
    LinearLayout llReason;
    @BindView(R.id.llGold)
    LinearLayout llGold;
    @BindView(R.id.llOld)
    LinearLayout llOld;
    /**
     * Last balance delivered by onNextUserGold. It stays null until the first response, and
     * tapping tx_coin_detail does nothing while it is null.
     */
    BalanceBean balanceBean;
    private BindHouseDialog dialog;
    /**
     * 1 means pending payment and 2 means prepay. It is set in onClick before InitHTTPClient and
     * read later in isNewProject, so it must be assigned before that request starts.
     */
    private int type;
    private HouseListBean houseListBean;
    private ACache aCache;

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Placeholder hint that shows 0.00 until onNextUserGold replaces it with the real amount;
        // Html.fromHtml turns the font tag into coloured text.
        String str = "您有<font color=\"#F76C6A\">0.00</font> 个金币只限缴纳物业费";
        hint.setText(Html.fromHtml(str));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_coin;
    }

    @Override
    public GoldPresent initPresenter() {
        return new GoldPresent(requireContext());
    }

    @Override
    public void onResume() {
        // Reloads the balance every time the fragment resumes, so the amounts are fetched again
        // after returning from a payment or detail screen.
        super.onResume();
        Map<String, String> map = new HashMap<>();
        map.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());
        presenter.getUserGold(map);
    }

    /**
     * Reads the cached HouseListBean and returns the house_id of the first entry whose dft_house
     * is 1. It returns an empty string when nothing is cached or no entry is the default, and
     * getArrearsMap sends that empty id as it is.
     */
    private String getHouseHouseId() {
        aCache = ACache.get(requireContext());
        houseListBean = (HouseListBean) aCache.getAsObject("HouseListBean");
        if (houseListBean != null) {
            List<HouseListBean.ListBean> list = houseListBean.getList();

            for (HouseListBean.ListBean info : list) {
                if (info.getDft_house() == 1) {
                    return info.getHouse_id();
                }
            }
        }
        return "";
    }

    /**
     * 预存-待缴费查询
     */
    public void getArrearsMap() {
        // The presenter delivers the result to onArrearsList.
        Map<String, String> map = new HashMap<>();
        map.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());
        map.put("houseId", getHouseHouseId());
        presenter.getArrearsList(map);
    }

    @OnClick({R.id.tx_my_gold, R.id.ll_prestor, R.id.ll_payment, R.id.llGold,
            R.id.llOld, R.id.tx_coin_detail, R.id.imv_service_supervise, R.id.llReason})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llGold:
                final HintDialog dialog = new HintDialog(requireActivity(), "正在前往微信小程序，是否继续？", "取消", "继续");
                dialog.setListener(new HintDialog.IHintDialogListener() {
                    @Override
                    public void sure() {
                        dialog.dismiss();
                        Log.e("正在前往微信小程序", "正在前往微信小程序");
                        WXShapeUtil.toGoldMinApp(requireActivity(), "");
                    }

                    @Override
                    public void cancel() {
                        dialog.dismiss();
                    }
                });
                dialog.show();


                break;
            case R.id.llOld:
                presenter.isChecked();
                break;
            case R.id.tx_coin_detail:
                // Guard for taps that come before the first balance response, when there is
                // nothing to pass to the detail screen.
                if (balanceBean != null) {
                    Intent intent = new Intent(requireActivity(), CoinDetailActivity.class);
                    intent.putExtra("bean", balanceBean);
                    startActivity(intent);
                }
                break;
            case R.id.imv_service_supervise:
                SJFXUtils.addBuriedPoint(requireActivity(), "service_supervision");
                Intent intent = new Intent(requireActivity(), ServiceSuperviseActivity.class);
                // SINGLE_TOP reuses the supervise screen when it is already on top instead of
                // stacking a second copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                break;
            case R.id.ll_payment:
                // Both payment buttons need a default house. Without one, the bind-house prompt is
                // shown and no request is sent.
                if (MyApplication.getInstance().getDefaultHouse() == null) {

                    showBandingHouseDialog();
                    return;
                }
                // Must be set before InitHTTPClient, because isNewProject reads it to choose the
                // pending-payment target.
                type = 1;
                presenter.InitHTTPClient();
                break;
            case R.id.ll_prestor:
                if (MyApplication.getInstance().getDefaultHouse() == null) {

                    showBandingHouseDialog();
                    return;
                }
                // 2 routes isNewProject to the prepay targets: the arrears check on the native
                // path, or the preStored page on the H5 path.
                type = 2;
                presenter.InitHTTPClient();
                break;
            case R.id.tx_my_gold:
                CustomDialog customDialog = new CustomDialog(requireActivity(), null);
                customDialog.show();
                customDialog.setTitle("温馨提示");
                customDialog.setSureText("我知道了");
                customDialog.setCancleVisibility(View.GONE);
                customDialog.setContent("总金币=可用金币+不参与本次活动金币，了解更多详情可咨询客服4000000000");
                break;
            default:
                break;
        }

    }

    /**
     * 查询商城开关
     */
    private void getMallSwitch() {
        Map<String, String> map = new HashMap<>();
        map.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());
        // The switch value is cached under app.switch.user. "0" opens IntegralIndexActivity and
        // any other value opens IntegralIndexActivitys. A null response opens nothing.
        HttpJingDong.getInstance().post(HttpJingDong.getMallSwitch, map, new GlobalCallBack(this, JDSwitch.class, false) {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                JDSwitch jds = (JDSwitch) data;
                if (jds != null) {
                    MCache.put("app.switch.user", jds.getSwitchX());
                    if (jds.getSwitchX().equals("0")) {
                        startActivity(new Intent(requireActivity(), IntegralIndexActivity.class));
                    } else {
                        startActivity(new Intent(requireActivity(), IntegralIndexActivitys.class));
                    }
                }
            }

            // On failure the switch is cached as "1" and IntegralIndexActivitys opens, the same
            // result as a non-zero answer.
            @Override
            public void onError(String code, String message) {
                super.onError(null, message);
                MCache.put("app.switch.user", "1");
                startActivity(new Intent(requireActivity(), IntegralIndexActivitys.class));
            }
        });
    }

    private void showDialog() {
        View view = LayoutInflater.from(requireActivity())
                .inflate(R.layout.dialog_gold, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        builder.setView(view);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
        Window window = alertDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        //调整对话框大小
        Point point = new Point();
        // The dialog width is 80% of the real screen width, truncated to int; for example, a 1080
        // px wide screen gives 864 px. The height wraps the content.
        window.getWindowManager().getDefaultDisplay().getRealSize(point);
        params.width = (int) (point.x * 0.8);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        TextView tv_reason = (TextView) view.findViewById(R.id.tv_reason);
        tv_reason.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reason view is the only control that closes this dialog.
                alertDialog.dismiss();
            }
        });
    }

    public void showBandingHouseDialog() {

        // While a prompt is already showing, the same instance is reused. Otherwise a new one is
        // built with this fragment as listener, so a confirm reaches onSure.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog.show();
        } else {
            dialog = new BindHouseDialog(requireActivity(), this, "");
            dialog.show();
        }
    }

    /**
     * 显示金币余额
     *
     * @param info
     */
    @Override
    public void onNextUserGold(BalanceBean info) {
        // A null response leaves the views and balanceBean holding their previous values.
        if (info == null) {
            return;

        }
        tx_my_gold_number.setText(TextUtils.isEmpty(info.getOtherAmount()) ? "0.00" : info.getOtherAmount());
        tx_my_froze_number.setText(TextUtils.isEmpty(info.getFrozePoint()) ? "0.00" : info.getFrozePoint());
        tx_my_surplus_number.setText(TextUtils.isEmpty(info.getSurplusPoint()) ? "0.00" : info.getSurplusPoint());
        // The property-fee-only amount is inserted raw into the coloured span, in place of the
        // 0.00 placeholder from initView.
        String str = "您有<font color=\"#F76C6A\">" + info.getOnlyForWyAmount() + "</font> 个金币只限缴纳物业费";
        hint.setText(Html.fromHtml(str));
        // Stored only after the views are filled, so the detail screen always receives the balance
        // currently on display.
        balanceBean = info;

    }

    /**
     * 欠费列表，有欠费时提示先缴费，否则进入预存
     *
     * @param bean
     */
    @Override
    public void onArrearsList(ArrearsListBean bean) {
        // Loading is hidden first so the indicator closes on every branch, including a null bean.
        hideLoading();
        if (bean != null) {
            List<ArrearsListBean.ListBean> mArrearsList = bean.getList();
            if (mArrearsList != null && mArrearsList.size() > 0) {
                for (int i = 0; i < mArrearsList.size(); i++) {
                    // Each monthMoney is parsed with Double.valueOf. The first entry above zero
                    // shows the arrears dialog and returns, so prepay opens only when no month is
                    // positive. For example, amounts 0 and 35.5 stop at the second entry. A
                    // non-numeric string makes Double.valueOf throw.
                    double monthMoney = Double.valueOf(mArrearsList.get(i).getMonthMoney());
                    if (monthMoney > 0.00) {
                        HintDialog hintDialog = new HintDialog(requireContext(), getResources().getString(R.string.arrearage_money_notice), "取消", "去缴费");
                        hintDialog.setListener(new HintDialog.IHintDialogListener() {
                            @Override
                            public void sure() {
                                // Confirming goes to the pending-payment list. Cancel only closes
                                // the dialog, so the user cannot prepay while arrears exist.
                                pendingPayment();
                            }

                            @Override
                            public void cancel() {

                            }
                        });
                        hintDialog.show();
                        return;
                    }
                }

            }

            // Reached when the list is null or empty, or every monthMoney is zero or less;
            // "isPaymentChange" is passed as "1".
            Intent intent = new Intent(requireActivity(), PrepaidExpensesActivity.class);
            intent.putExtra("isPaymentChange", "1");
            startActivity(intent);
        }

    }

    @Override
    public void isNewProject(boolean boo) {
        // false selects the native screens: prepay checks arrears first, while pending opens
        // PendingPaymentActivity directly. true opens the H5 page, choosing the preStored or
        // toPayCost route by type and putting the access token in the URL query.
        if (!boo) {
            if (type == 2) {
                getArrearsMap();
            } else {
                Intent intent = new Intent(requireActivity(), PendingPaymentActivity.class);
                intent.putExtra("sourceType", "pending");
                startActivity(intent);
            }
        } else {
            Intent starti = new Intent(requireActivity(), WebPayactivity.class);
            if (type == 2) {//预存跳转
                starti.putExtra("url", UrlConfig.getPayH5() + "community-h5/index.html#/preStored?EnterType=1&" + "accessToken=" + MyApplication.getBaseUserBean().getAccessToken());
            } else {//待缴费跳转
                starti.putExtra("url", UrlConfig.getPayH5() + "community-h5/index.html#/toPayCost?EnterType=1&" + "accessToken=" + MyApplication.getBaseUserBean().getAccessToken());
            }
            startActivity(starti);
        }
    }

    @Override
    public void onError(String code, String msg) {

    }

    /**
     * 预存-待缴费跳转
     */
    private void pendingPayment() {
        // The event is tracked before the pending-payment screen opens, so every confirm from the
        // arrears dialog is counted.
        String buriedPoint = "预存－待缴费查询";
        AppConfig.trackCustomEvent(requireActivity(), "pending_layout_click", buriedPoint);
        Intent intent = new Intent(requireActivity(), PendingPaymentActivity.class);
        intent.putExtra("sourceType", "pending");
        startActivity(intent);
    }

    @Override
    public void showLoading() {
        showProgressDialog("正在加载...");

    }

    @Override
    public void hideLoading() {
        hideDialog();
    }

    @Override
    public void onSure(String phone) {
        // Closes the bind-house prompt if it is still open, then opens MyHouseActivity. The phone
        // argument is not read here.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        startActivity(new Intent(requireActivity(), MyHouseActivity.class));
    }
}
