/*
 * Runs a shop electricity prepayment screen: on start it asks the presenter for the meter list,
 * shows the chosen meter's details, and lets the user pick a preset amount from a grid or type
 * one. Submitting asks for a pay method, stores the amount on the meter and has the presenter
 * create an order; the order callback then starts WeChat Pay or Alipay according to the shared
 * flag. A successful payment, reported by the Alipay thread or by an EventBus event, shows a
 * progress dialog and after a delayed handler message asks the presenter to save the order, and
 * onRechargeStatus then opens the result screen and reloads the meters.
 */
package com.bradedex.community.ui.activity.electric;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.bradedex.community.R;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.bean.electric.ElectricMeterEntity;
import com.bradedex.community.bean.electric.ElectricNewOrderEntity;
import com.bradedex.community.bean.electric.ElectricStoreEntity;
import com.bradedex.community.bean.electric.PayResultEntity;
import com.bradedex.community.payment.alipay.PayResult;
import com.bradedex.community.presenter.electric.ElectricHomePresenter;
import com.bradedex.community.ui.toast.ChoosePayWayDialog;
import com.bradedex.community.ui.widget.ElectricStoreDialog;
import com.bradedex.community.utils.PlatFormUtils;
import com.bradedex.community.utils.ToastUtils;
import com.bradedex.community.view.electric.ElectricHomeView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.selsaza.core.adapter._BaseAdapter;
import com.selsaza.core.interfaces.ICallBack;
import com.selsaza.core.utils._Doubles;
import com.selsaza.core.utils._Lists;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class ElectricHomeActivity extends BaseActivity<ElectricHomeView, ElectricHomePresenter> implements ElectricHomeView {

    /**
     * These values are used three ways: as the pay-type code sent to createOrder, as handler
     * message ids, and as the saveOrder code ("1" for WeChat, "2" for Alipay).
     */
    private static final int WX_PAY = 1;
    private static final int ALI_PAY = 2;
    /**
     * Created on the first WeChat order and reused for later ones.
     */
    private IWXAPI api;
    /**
     * Meter picker; its callback replaces the current meter and remembers the picked index.
     */
    private ElectricStoreDialog dialog;

    @Override
    public ElectricHomePresenter initPresenter() {
        return new ElectricHomePresenter(this);
    }

    @Bind(R.id.gridView)
    GridView gridView;

    @Bind(R.id.edit_price)
    EditText editPrice;
    /**
     * Index into values of the selected preset amount, or -1 when the amount typed in editPrice
     * applies; it starts at 0, so 50 is preselected.
     */
    private int selectIndex = 0;

    @Bind(R.id.tv_storeCode)
    TextView tvStoreCode;

    @Bind(R.id.tv_balance)
    TextView tvBalance;

    @Bind(R.id.tv_code)
    TextView tvCode;

    @Bind(R.id.tv_projectName)
    TextView tvProjectName;

    @Bind(R.id.tv_upMonth)
    TextView tvUpMonth;

    /**
     * Position of the meter last picked in the dialog; onMeterData uses it to keep that meter
     * selected after the list is reloaded.
     */
    private int mLastCheckMeterIndex = 0;

    @Override
    protected void initView() {
        setTitle("商铺预存电");
        showBackwardView("", true);
        showForwardView("账单", true);
        showForwardViewColor(0XFFFF0000);

        // Registered here and unregistered in onDestroy, so onEventCallBack receives pay results
        // only while the screen exists.
        EventBus.getDefault().register(this);

        gridView.setAdapter(adapter = new _BaseAdapter<Integer>(R.layout.item_grid_electric_price, _Lists.toList(values)) {
            @Override
            public void bindViewHolder(@NonNull ViewHolder holder, final int position, Integer model) {
                // Each rebind marks only the cell whose position equals selectIndex, so -1 leaves
                // every cell unselected.
                holder.getView(R.id.tv_value).setSelected(selectIndex == position);
                ((TextView) holder.getView(R.id.tv_value)).setText(model + "元");
                holder.getView(R.id.tv_value).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping cell 2 sets selectIndex to 2 (200 yuan); clearing focus from
                        // editPrice lets a later tap on the field gain focus again and fire the
                        // listener that switches back to -1.
                        selectIndex = position;
                        editPrice.clearFocus();
                        notifyDataSetChanged();
                    }
                });
            }
        });

        editPrice.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Only gaining focus switches to the typed amount; losing focus keeps selectIndex,
                // because a grid tap has already set it.
                if (hasFocus) {
                    selectIndex = -1;
                    adapter.notifyDataSetChanged();
                }
            }
        });

        dialog = new ElectricStoreDialog(this);
        dialog._setOnCallBackListener(new ICallBack() {
            @Override
            public void callBack(int index, Object data) {
                mLastCheckMeterIndex = index;
                setMeterData((ElectricMeterEntity) data);
            }
        });

        // The answer arrives in onMeterData, which fills the views and the dialog.
        presenter.getMeterList();
    }

    /**
     * 商铺信息
     **/
    private ElectricStoreEntity store;

    /**
     * Meter the order is built for; it is null until onMeterData or the dialog sets it, and submit
     * stops with a toast while it is null.
     */
    private ElectricMeterEntity meter;

    @OnClick({R.id.tv_submit, R.id.tv_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_code:
                if (dialog == null) return;
                dialog.show();
                break;
            case R.id.tv_submit:
                if (meter == null) {
                    ToastUtils.toast("请选择商铺");
                    return;
                }
                // With selectIndex -1 the typed text is written to the meter first and then
                // checked: empty text, or a value such as "0" or "-5", is rejected with a toast.
                if (selectIndex == -1) {
                    meter.setRecharge(editPrice.getText().toString());
                    String recharge = meter.getRecharge();
                    if (TextUtils.isEmpty(recharge)) {
                        ToastUtils.toast("请输入充值金额");
                        return;
                    }
                    if (_Doubles.toDouble(recharge) <= 0) {
                        ToastUtils.toast("充值金额必须大于0");
                        return;
                    }
                } else {
                    // Preset path: selectIndex 3 stores "500" as the recharge.
                    meter.setRecharge(String.valueOf(values[selectIndex]));
                }
                final ElectricHomeActivity activity = this;
                // 1 = Alipay, 2 = WeChat Pay
                ChoosePayWayDialog.showDialog(this, meter.getRecharge(), (payWay) -> {
                    if (payWay == 1) {
                        if (!PlatFormUtils.checkAliPayInstalled(activity)) {
                            ToastUtils.toast("请先安装支付宝客户端！");
                            return;
                        }
                        flag = ALI_PAY;
                        activity.presenter.createOrder(meter, meter.getRecharge(), "" + flag);
                    } else if (payWay == 2) {
                        if (!PlatFormUtils.checkWeixinInstalled(activity)) {
                            ToastUtils.toast("请先安装微信客户端！");
                            return;
                        }
                        flag = WX_PAY;
                        activity.presenter.createOrder(meter, meter.getRecharge(), "" + flag);
                    }
                });

            default:
                break;
        }
    }

    /**
     * Pay method of the order in progress; while it is still -1, onCreateOrderSuccess matches no
     * case and starts nothing.
     */
    private int flag = -1;

    /**
     * Runs on the main thread. Each message arrives 4000 ms after a successful payment, closes the
     * progress dialog and asks the presenter to save newOrder for the current meter with the
     * matching pay code.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            hideDialog();
            switch (msg.what) {
                case WX_PAY:
                    presenter.saveOrder(newOrder, meter, "1");
                    break;
                case ALI_PAY:
                    presenter.saveOrder(newOrder, meter, "2");
                    break;
            }
        }
    };

    private String out_trade_no;

    private _BaseAdapter<Integer> adapter;

    /**
     * Preset amounts in yuan, shown in the grid in this order; selectIndex indexes into this
     * array.
     */
    private Integer[] values = new Integer[]{
            Integer.valueOf(50),
            Integer.valueOf(100),
            Integer.valueOf(200),
            Integer.valueOf(500),
            Integer.valueOf(1000),
            Integer.valueOf(2000)
    };

    @Override
    public void onPayPriceData(List<ElectricStoreEntity> datas) {
        // An empty store list closes the screen after a toast; otherwise only the first store is
        // shown.
        if (_Lists.isEmpty(datas)) {
            ToastUtils.toast("暂无商铺");
            finish();
            return;
        }
        setStoreData(datas.get(0));
    }

    @Override
    public void onMeterData(List<ElectricMeterEntity> datas) {
        // An empty meter list closes the screen. Otherwise the meter at mLastCheckMeterIndex is
        // shown, so a reload after a recharge keeps the previously picked meter, and the dialog
        // receives the full list.
        if (_Lists.isEmpty(datas)) {
            ToastUtils.toast("暂无电表");
            finish();
            return;
        }
        setMeterData(datas.get(mLastCheckMeterIndex));
        dialog.setData(datas);
    }

    /**
     * Fills the same five views as setMeterData, but from store fields instead of meter getters;
     * whichever of the two runs last decides what is shown.
     */
    private void setStoreData(ElectricStoreEntity store) {
        this.store = store;
        tvBalance.setText(this.store.balance);//余额
        tvCode.setText(this.store.meterCode);//电表编号
        tvProjectName.setText(this.store.projectOrganizationName);//公司名
        tvUpMonth.setText(store.latsMonthBalance);//月电量
        tvStoreCode.setText(this.store.housesName);//商铺编号
    }

    private void setMeterData(ElectricMeterEntity store) {
        this.meter = store;
        tvBalance.setText(this.meter.getBalance());//余额
        tvCode.setText(this.meter.getMeterCode());//电表编号
        tvProjectName.setText(this.meter.getProjectOrganizationName());//公司名
        tvUpMonth.setText(this.meter.getReadingNumber());//月电量
        tvStoreCode.setText(this.meter.getHousesName());//商铺编号
    }

    /**
     * 创建订单成功
     **/

    private ElectricNewOrderEntity newOrder;

    @Override
    public void onCreateOrderSuccess(final ElectricNewOrderEntity order) {
        // Kept for the delayed saveOrder call made by the handler.
        this.newOrder = order;
        switch (flag) {
            case WX_PAY:
                try {
                    out_trade_no = order.getOut_trade_no();
                    // The order's app_alipay text is parsed as JSON holding the WeChat request
                    // fields; a JSONException is only printed, so no payment starts.
                    JSONObject json = new JSONObject(order.getApp_alipay());
                    PayReq req = new PayReq();
                    req.appId = json.getString("appid");
                    req.partnerId = json.getString("partnerid");
                    req.prepayId = json.getString("prepayid");
                    req.packageValue = "Sign=WXPay";
                    req.nonceStr = json.getString("noncestr");
                    req.timeStamp = json.getString("timestamp");
                    req.sign = json.getString("sign");
                    // Tags the request with the same key that onEventCallBack filters on.
                    req.extData = "electric";
                    if (api == null) {
                        api = WXAPIFactory.createWXAPI(this, null, false);
                        api.registerApp("YOUR_WX_APP_ID");
                    }
                    api.sendReq(req);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case ALI_PAY:
                // payV2 blocks until Alipay finishes, so it runs on a new thread and hands the
                // result back to the UI thread for toasts and dialogs.
                final PayTask alipay = new PayTask(this);
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        out_trade_no = order.getOut_trade_no();
                        final Map<String, String> result = alipay.payV2(order.getApp_alipay(), true);
                        PayResult payResult = new PayResult(result);
                        final String resultStatus = payResult.getResultStatus();
                        // 判断resultStatus 为“9000”则代表支付成功，具体状态码代表含义可参考接口文档
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Only "9000" counts as success; other statuses become a toast
                                // message, and unknown codes show a generic error.
                                boolean isSuccess = TextUtils.equals(resultStatus, "9000");
                                if (!isSuccess) {
                                    String content;
                                    switch (resultStatus) {
                                        case "8000":
                                            content = "正在处理中";
                                            break;
                                        case "4000":
                                            content = "订单支付失败";
                                            break;
                                        case "6001":
                                            content = "用户中途取消";
                                            break;
                                        case "6002":
                                            content = "网络连接出错";
                                            break;
                                        case "9000":
                                            content = "订单支付成功";
                                            break;
                                        default:
                                            content = "未知错误";
                                            break;
                                    }
                                    ToastUtils.toast(content);
                                } else {
                                    // handler is null once onDestroy has run, so a result arriving
                                    // after the screen is gone schedules no save.
                                    if (handler != null) {
                                        showProgressDialog("false");
                                        handler.sendEmptyMessageDelayed(ALI_PAY, 4000);
                                    }
                                }
                            }
                        });
                    }
                });
                thread.start();
                break;
        }
    }

    @Override
    public void onRechargeStatus() {
        // Opens the result screen with pay_result true, then reloads the meters so the shown
        // balance is current; the reload keeps the meter at mLastCheckMeterIndex selected.
        startResultActivity(true);
        presenter.getMeterList();
    }

    /**
     * Reads the recharge amount from meter, so meter must be set; it is set whenever an order has
     * been created.
     */
    private void startResultActivity(boolean content) {
        Intent intent = new Intent(ElectricHomeActivity.this, ElectricPayResultActivity.class);
        intent.putExtra("pay_result", content);
        intent.putExtra("pay_number", meter.getRecharge());
        startActivity(intent);
    }

    @Override
    protected void onBackward(View backwardView) {
        finish();
    }

    @Override
    protected void onForward(View forwardView) {
        startActivity(new Intent(this, ElectricBillActivity.class));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result for request code 11 with RESULT_OK closes this screen as well.
        if (requestCode == 11 && resultCode == RESULT_OK) {
            finish();
        }
    }

    @Subscribe
    public void onEventCallBack(PayResultEntity entity) {
        // Only events tagged "electric" are handled. A successful one shows the progress dialog
        // and schedules the WX_PAY save after 4000 ms; a failed one only shows a toast.
        if ("electric".equals(entity.key)) {
            if (entity.isSuccess) {
                if (handler != null) {
                    showProgressDialog("false");
                    handler.sendEmptyMessageDelayed(WX_PAY, 4000);
                }
            } else {
                ToastUtils.toast("支付失败");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending save messages are dropped and handler is nulled, which the null checks in the
        // pay callbacks rely on.
        if (handler != null) {
            handler.removeMessages(WX_PAY);
            handler.removeMessages(ALI_PAY);
            handler = null;
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_electric_home;
    }
}
