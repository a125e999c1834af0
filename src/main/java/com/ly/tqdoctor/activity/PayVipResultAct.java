/*
 * Payment result screen that shows a success or failure image and texts chosen by a flow value,
 * and offers a tappable customer service number. flow is read once in onCreate and then also
 * decides what the main button does in onClick. On success that button closes the registered
 * activities and opens MainAct. On failure it only finishes this screen so the previous one shows.
 * The number is coloured and made clickable with spans, and tapping it opens the dialer without
 * placing the call.
 */
package com.ly.tqdoctor.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradedex.base.library.utils.SharedPreferencesUtils;
import com.ly.tqdoctor.R;
import com.ly.tqdoctor.util.TqDoctorAppManager;

/**
 * 支付结果页
 */
public class PayVipResultAct extends BaseActivity {

    ImageView img_status;
    TextView txt_pay_staus;
    TextView txt_result_status;
    TextView txt_result_back;
    TextView txt_service_phone;

    /**
     * Replaced in onCreate by the extra or the stored fallback. onClick reads it afterwards to
     * pick the branch.
     */
    int flow = 0;

    /**
     * The same value feeds the displayed text, the span range and both tel: URIs, so a change here
     * updates all of them.
     */
    String phone = "400-555-0100";

    @Override
    protected int contentViewId() {
        return R.layout.activity_pay_vip_result;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TqDoctorAppManager.getInstance().addActivity(this);
        setTitle("支付");
        showBackbtn(true);

        img_status = findViewById(R.id.img_status);
        txt_pay_staus = findViewById(R.id.txt_pay_staus);
        txt_result_status = findViewById(R.id.txt_result_status);
        txt_result_back = findViewById(R.id.txt_result_back);
        txt_service_phone = findViewById(R.id.txt_service_phone);

        // The outcome comes in the "flow" extra (the WeChat answer also keeps it as "wx_flow"). 0 means
        // success and 1 means failure; any other value leaves the layout's default image and text.
        flow = getIntent().getIntExtra("flow", SharedPreferencesUtils.init(this).getInt("wx_flow"));
        if (flow == 0) {
            img_status.setImageDrawable(getResources().getDrawable(R.drawable.ic_tq_doctor_pay_success));
            txt_pay_staus.setText("恭喜您支付成功");
            txt_result_status.setText("立即使用");
            txt_result_back.setText("返回首页");
        } else if (1 == flow) {
            img_status.setImageDrawable(getResources().getDrawable(R.drawable.ic_tq_doctor_pay_fail));
            txt_pay_staus.setText("支付失败，请重新支付");
            txt_result_status.setText("重新支付");
            txt_result_back.setText("返回首页");
        }

        String string = "如有疑问请拨打客服热线\n" + phone;
        Spannable spanString = new SpannableString(string);
        //颜色
        ForegroundColorSpan colorOne = new ForegroundColorSpan(Color.parseColor("#5597FE"));
        // The span covers just the number. It starts at the full length minus the number's length,
        // which is past the prompt and the newline, and runs to the end. With the 12-character
        // number and a text of length L, the range is [L-12, L).
        spanString.setSpan(colorOne, string.length() - phone.length(), spanString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //事件
        spanString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (isFastClick()) {
                    return;
                }
                Uri uri = Uri.parse("tel:" + phone);
                Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                startActivity(intent);
            }
        }, string.length() - phone.length(), spanString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        txt_service_phone.setText(spanString);
        // LinkMovementMethod is what delivers taps to the ClickableSpan. Without it the number
        // would be coloured but would not respond.
        txt_service_phone.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Public with a single View parameter, and the branch is chosen by the clicked view's id. A
     * rapid repeat tap is dropped first.
     */
    public void onClick(View view) {
        if (isFastClick()) {
            return;
        }
        int vid = view.getId();
        if (vid == R.id.txt_result_status) {
            if (flow == 0) {
                // On success, finishAllActivity runs before MainAct starts, so the new main screen
                // opens after the registered payment screens are asked to close.
                TqDoctorAppManager.getInstance().finishAllActivity();
                startActivity(new Intent(this, MainAct.class));
            } else if (1 == flow) {
                // On failure, only this screen closes, returning to the previous screen so the
                // user can pay again.
                finish();
            }
        } else if (vid == R.id.txt_result_back) {
            TqDoctorAppManager.getInstance().finishAllActivity();
        } else if (vid == R.id.txt_phone) {
            Uri uri = Uri.parse("tel:" + phone);
            startActivity(new Intent(Intent.ACTION_DIAL, uri));
        }
    }
}
