/*
 * Confirms and pays one shop recharge. initView reads the shop entity passed under "data", shows
 * its balance, meter, amount, shop and project, and starts listening for pay results on EventBus.
 * Paying checks the selected radio button and that its app is installed, records the method in
 * flag and asks the presenter to create an order; onCreateOrderSuccess then runs Alipay on a
 * worker thread or sends a WeChat request. A successful payment on either path asks the presenter
 * to bind the order, and onBindOrderSuccess opens the success screen, sets RESULT_OK and finishes.
 */
package com.bradedex.community.ui.activity.electric;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.bradedex.community.R;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.bean.electric.ElectricOrderEntity;
import com.bradedex.community.bean.electric.ElectricStoreEntity;
import com.bradedex.community.bean.electric.PayResultEntity;
import com.bradedex.community.payment.alipay.PayResult;
import com.bradedex.community.presenter.electric.ElectricPayPresenter;
import com.bradedex.community.utils.PlatFormUtils;
import com.bradedex.community.view.electric.ElectricPayView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.selsaza.core.utils._Doubles;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

import www.jinke.com.library.utils.commont.ToastUtils;

public class ElectricPayActivity extends BaseActivity<ElectricPayView, ElectricPayPresenter> implements ElectricPayView {

    @Override
    public ElectricPayPresenter initPresenter() {
        return new ElectricPayPresenter(this);
    }

    @Bind(R.id.radio)
    RadioGroup radioGroup;

    @Bind(R.id.tv_storeCode)
    TextView tvStoreCode;

    @Bind(R.id.tv_code)
    TextView tvCode;

    @Bind(R.id.tv_projectName)
    TextView tvProjectName;

    @Bind(R.id.tv_balance)
    TextView tvBalance;

    @Bind(R.id.tv_electric)
    TextView tvElectric;

    @Override
    protected void initView() {
        setTitle("付款详情");
        showBackwardView("", true);
        // The intent must carry the entity under "data"; balance and recharge are parsed as
        // numbers and shown with two decimals.
        this.data = (ElectricStoreEntity) getIntent().getSerializableExtra("data");
        tvBalance.setText(_Doubles.format(_Doubles.toDouble(this.data.balance), 2, true));//余额
        tvCode.setText(this.data.meterCode);//电表编号
        tvElectric.setText(_Doubles.format(_Doubles.toDouble(this.data.recharge), 2, true));//充电金额
        tvStoreCode.setText(this.data.housesName);//商铺编号
        tvProjectName.setText(this.data.projectOrganizationName);//项目

        EventBus.getDefault().register(this);
    }

    @OnClick({R.id.tv_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_pay:
                // When neither rb_alipay nor rb_wxpay is checked, no case matches and the tap does
                // nothing.
                switch (radioGroup.getCheckedRadioButtonId()) {
                    case R.id.rb_alipay:
                        if (!PlatFormUtils.checkAliPayInstalled(this)) {
                            ToastUtils.showLong(this, "请先安装支付宝客户端！");
                            return;
                        }
                        // Here flag 0 means Alipay and 1 means WeChat, unlike the codes used on
                        // the home screen; the presenter receives the shop's housesId, the
                        // recharge and "alipay" or "wxpay".
                        flag = 0;
                        presenter.createOrder(this.data.housesId, this.data.recharge, "alipay");
                        break;
                    case R.id.rb_wxpay:
                        if (!PlatFormUtils.checkWeixinInstalled(this)) {
                            ToastUtils.showLong(this, "请先安装微信客户端！");
                            return;
                        }
                        flag = 1;
                        presenter.createOrder(this.data.housesId, this.data.recharge, "wxpay");
                        break;
                }
                break;

        }
    }

    @Override
    protected void onBackward(View backwardView) {
        finish();
    }

    /**
     * 商铺数据
     **/
    private ElectricStoreEntity data;
    /**
     * Set by onClick before createOrder; onCreateOrderSuccess reads it to choose the payment path.
     */
    private int flag;

    private IWXAPI api;
    /**
     * Kept from the created order and passed to bindOrder once payment succeeds, so the bind
     * refers to the order just paid.
     */
    private String out_trade_no;

    @Override
    public void onCreateOrderSuccess(final ElectricOrderEntity order) {
        switch (flag) {
            case 0:
                // payV2 blocks, so it runs off the main thread; only status "9000" leads to
                // bindOrder with code "1", and any other result is dropped without a message.
                final PayTask alipay = new PayTask(this);
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        out_trade_no = order.out_trade_no;
                        final Map<String, String> result = alipay.payV2(order.app_alipay, true);
                        PayResult payResult = new PayResult(result);
                        final String resultStatus = payResult.getResultStatus();
                        // 判断resultStatus 为“9000”则代表支付成功，具体状态码代表含义可参考接口文档
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                boolean isSuccess = TextUtils.equals(resultStatus, "9000");
                                if (isSuccess) {
                                    presenter.bindOrder(data, out_trade_no, "1");
                                }
                            }
                        });
                    }
                });
                thread.start();
                break;
            case 1:
                try {
                    out_trade_no = order.out_trade_no;
                    // app_alipay holds the WeChat request JSON here; a JSONException is printed
                    // and no request is sent.
                    JSONObject json = new JSONObject(order.app_alipay);
                    PayReq req = new PayReq();
                    req.appId = json.getString("appid");
                    req.partnerId = json.getString("partnerid");
                    req.prepayId = json.getString("prepayid");
                    req.packageValue = "Sign=WXPay";
                    req.nonceStr = json.getString("noncestr");
                    req.timeStamp = json.getString("timestamp");
                    req.sign = json.getString("sign");
                    // The "electric" tag matches the key that onEventCallBack accepts.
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

        }
    }

    @Override
    public void onBindOrderSuccess() {
        startActivity(new Intent(ElectricPayActivity.this, ElectricPaySuccessActivity.class).putExtra("data", this.data));
        // Returns RESULT_OK to the screen that started this one before closing.
        setResult(RESULT_OK);
        finish();
    }

    @Subscribe
    public void onEventCallBack(PayResultEntity entity) {
        // Only successful "electric" events bind the order, with code "2"; failed ones are
        // ignored.
        if ("electric".equals(entity.key)) {
            if (entity.isSuccess) {
                presenter.bindOrder(data, out_trade_no, "2");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_electric_pay;
    }
}
