/*
 * Membership purchase screen. It shows the package passed in the "bean" extra, lets the user
 * choose Alipay or WeChat, creates an order on the server, and hands the order data to the
 * matching payment call in TQDoctorHelper. aliPay links the two steps: setPayMethod writes it, and
 * the order request reads it both for the type parameter and to pick the payment branch. Payment
 * outcomes either show a toast or open PayVipResultAct with a flow extra of 0 for success or 1 for
 * failure. The bean extra must be present, because onCreate and the pay click both read it without
 * a null check.
 */
package com.ly.tqdoctor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ly.tqdoctor.R;
import com.ly.tqdoctor.constant.Constant;
import com.ly.tqdoctor.constant.TqDoctorParams;
import com.ly.tqdoctor.entity.CombosEntity;
import com.ly.tqdoctor.joggle.NetBackListener;
import com.ly.tqdoctor.pay.alipay.AliPay;
import com.ly.tqdoctor.pay.weixin.WeChatPay;
import com.ly.tqdoctor.util.HttpConnectionUtil;
import com.ly.tqdoctor.util.TQDoctorHelper;
import com.ly.tqdoctor.util.TqDoctorAppManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 会员支付界面
 */
public class PayVipActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Package chosen on an earlier screen. Its id goes into the order, and its name and money fill
     * the header.
     */
    CombosEntity.ContentEntity bean;
    TextView txt_name;
    TextView txt_price;
    private CheckBox cbAli;
    private CheckBox cbWechat;
    /**
     * False at start, so WeChat is the method used until the Alipay row is tapped. No checkbox is
     * set by code before a row is tapped.
     */
    private boolean aliPay = false;

    @Override
    protected int contentViewId() {
        return R.layout.activity_pay_vip;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TqDoctorAppManager.getInstance().addActivity(this);
        setTitle("购买会员");
        showBackbtn(true);
        bean = (CombosEntity.ContentEntity) this.getIntent().getSerializableExtra("bean");
        txt_name = findViewById(R.id.txt_name);
        txt_price = findViewById(R.id.txt_price);
        cbAli = findViewById(R.id.cb_ali);
        cbWechat = findViewById(R.id.cb_wechat);
        txt_name.setText(bean.getName());
        // The money value is shown after a yuan sign exactly as the bean returns it, with no
        // number formatting.
        txt_price.setText("￥" + bean.getMoney());

        findViewById(R.id.tv_to_pay).setOnClickListener(this);
        findViewById(R.id.rl_ali_pay).setOnClickListener(this);
        findViewById(R.id.rl_wechat_pay).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A rapid repeat tap is dropped, which keeps a double tap from creating two orders.
        if (isFastClick()) {
            return;
        }
        int i = v.getId();
        if (i == R.id.tv_to_pay) {
            // The order parameters are the package id as text, a type of "0" for Alipay or "1" for
            // WeChat, and the phone held by TqDoctorParams.
            Map<String, String> params = new HashMap<>();
            params.put("id", bean.getId() + "");
            params.put("type", aliPay ? "0" : "1");
            params.put("phone", TqDoctorParams.getInstance().getPhone());
            // The indicator is dismissed in both outcomes of the order request, after the payment
            // call has been made.
            showLoading();
            HttpConnectionUtil.getHttp(this).postRequset(Constant.CREATE_ORDER, null, params, new NetBackListener() {
                @Override
                public void onSuccess(boolean isRequesSuccess, String resultCode, String response) {
                    if (isRequesSuccess) {
                        String code = getResultCode(response);
                        // Code "1" means the order was created. Any other code shows the server
                        // message from getResultMsg.
                        if ("1".equals(code)) {
                            if (aliPay) {
                                // The data part of the order response is handed to doAlipay
                                // unchanged.
                                TQDoctorHelper.doAlipay(PayVipActivity.this, getResultData(response), new AliPay.AliPayResultCallBack() {
                                    @Override
                                    public void onSuccess() {
                                        Intent intent = new Intent(getBaseContext(), PayVipResultAct.class);
                                        intent.putExtra("flow", 0);
                                        startActivity(intent);
                                    }

                                    @Override
                                    public void onDealing() {
                                        showToast("支付处理中...");
                                    }

                                    @Override
                                    public void onError(int error_code) {
                                        // Codes 1 and 3 only show a toast. Code 2 and any unlisted
                                        // code open the result page with flow 1. For example,
                                        // error_code 4 falls to default and shows the failure
                                        // page.
                                        switch (error_code) {
                                            // 支付结果解析错误
                                            case 1:
                                                showToast("支付失败:支付结果解析错误");
                                                break;
                                            case 2: {
                                                Intent intent = new Intent(getBaseContext(), PayVipResultAct.class);
                                                intent.putExtra("flow", 1);
                                                startActivity(intent);
                                                break;
                                            }
                                            // 网络连接错误
                                            case 3:
                                                showToast("支付失败:网络连接错误");
                                                break;
                                            default: {
                                                Intent intent = new Intent(getBaseContext(), PayVipResultAct.class);
                                                intent.putExtra("flow", 1);
                                                startActivity(intent);
                                            }
                                        }
                                    }

                                    @Override
                                    public void onCancel() {
                                        showToast("支付取消");
                                    }
                                });
                            } else {
                                // The WeChat call needs the app id as its own argument, so it is
                                // read from the same data object. If parsing fails, the error is
                                // logged, appid stays empty, and the payment call still runs with
                                // it.
                                String appid = "";
                                try {
                                    appid = new JSONObject(getResultData(response)).optString("appid");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    Log.e("appid", "appid get error");
                                }
                                TQDoctorHelper.doWXPay(PayVipActivity.this, appid, getResultData(response), new WeChatPay.WXPayResultCallBack() {
                                    @Override
                                    public void onSuccess() {
                                        Intent intent = new Intent(getBaseContext(), PayVipResultAct.class);
                                        intent.putExtra("flow", 0);
                                        startActivity(intent);
                                    }

                                    @Override
                                    public void onError(int error_code) {
                                        // Only code 3 opens the failure page here. Codes 1 and 2
                                        // show a toast, and any other code is ignored with no
                                        // feedback.
                                        switch (error_code) {
                                            // 未安装微信或版本过低
                                            case 1:
                                                showToast("未安装微信或微信版本过低");
                                                break;
                                            // 参数错误
                                            case 2:
                                                showToast("参数错误");
                                                break;
                                            case 3: {
                                                Intent intent = new Intent(getBaseContext(), PayVipResultAct.class);
                                                intent.putExtra("flow", 1);
                                                startActivity(intent);
                                                break;
                                            }
                                            default:
                                                break;
                                        }
                                    }

                                    @Override
                                    public void onCancel() {
                                        showToast("支付取消");
                                    }
                                });
                            }
                        } else {
                            showToast(getResultMsg(response));
                        }
                    } else {
                        // When the request is marked unsuccessful, the raw response is shown as
                        // the message.
                        showToast(response);
                    }
                    dismissLoading();
                }

                @Override
                public void onFail(String errorMsg) {
                    dismissLoading();
                    showToast(errorMsg);
                }
            });
        } else if (i == R.id.rl_ali_pay) {
            setPayMethod(true);
        } else if (i == R.id.rl_wechat_pay) {
            setPayMethod(false);
        }
    }

    /**
     * Keeps the two boxes mutually exclusive by checking the chosen one and unchecking the other.
     * The Alipay row passes true and the WeChat row passes false.
     */
    private void setPayMethod(boolean ali) {
        aliPay = ali;
        cbWechat.setChecked(!aliPay);
        cbAli.setChecked(aliPay);
    }
}
