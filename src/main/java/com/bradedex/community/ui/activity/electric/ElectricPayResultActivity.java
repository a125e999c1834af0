/*
 * Shows the outcome of an electricity prestore payment from two intent extras: a boolean result
 * and the amount as a string. initView switches the icon, result text and title to the failure set
 * only when the result is false. It then writes the amount line.
 */
package com.bradedex.community.ui.activity.electric;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.bradedex.community.R;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.base.BasePresenter;

/**
 * 支付结果
 */
public class ElectricPayResultActivity extends BaseActivity {
    @Bind(R.id.iv_result_mark)
    ImageView ivResultMark;
    @Bind(R.id.tv_result)
    TextView tvResult;
    @Bind(R.id.tv_money_number)
    TextView tvMoneyNumber;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_electric_pay_result;
    }

    @Override
    public BasePresenter initPresenter() {
        // No presenter is created; everything shown comes from the intent.
        return null;
    }

    @Override
    protected void initView() {
        showBackwardView("", true);
        String Title = "支付成功";
        // A missing pay_result extra counts as success, so the success icon, text and title stay
        // unless false is passed explicitly.
        boolean result = getIntent().getBooleanExtra("pay_result", true);
        String number = getIntent().getStringExtra("pay_number");
        if (!result) {
            ivResultMark.setImageResource(R.drawable.img_pay_error);
            tvResult.setText("预存失败");
            Title = "支付失败";
        }
        setTitle(Title);
        // Null and empty amounts both fall back to zero, so a missing pay_number still yields a
        // complete amount line.
        String money = TextUtils.isEmpty(number) ? "预存金额 0元" : "预存金额 " + number + "元";
        tvMoneyNumber.setText(money);
    }

    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        finish();
    }
}
