/*
 * Shows the name and price of the package passed in and opens PayVipActivity with that same object
 * when the pay button is tapped. The screen registers itself with TqDoctorAppManager on creation.
 * It expects the "bean" extra to be present, because the name and price are read from it right
 * away.
 */
package com.ly.tqdoctor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.ly.tqdoctor.R;
import com.ly.tqdoctor.entity.CombosEntity;
import com.ly.tqdoctor.util.TqDoctorAppManager;

/**
 * One membership package (the "bean" extra); buying goes on to PayVipActivity with the same bean.
 */
public class VipCardDetailsActivity extends BaseActivity {

    CombosEntity.ContentEntity bean;

    @Override
    protected int contentViewId() {
        return R.layout.activity_vip_card_details;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TqDoctorAppManager.getInstance().addActivity(this);
        setTitle("会员详情");
        showBackbtn(true);
        bean = (CombosEntity.ContentEntity) getIntent().getSerializableExtra("bean");
        TextView txtName = findViewById(R.id.txt_name);
        TextView txtPrice = findViewById(R.id.txt_price);
        txtName.setText(bean.getName());
        // The money text is shown as sent after a ￥ sign, with no number formatting.
        txtPrice.setText("￥" + bean.getMoney());
        findViewById(R.id.tv_to_pay).setOnClickListener(v -> {
            if (isFastClick()) return;
            Intent intent = new Intent(getBaseContext(), PayVipActivity.class);
            // The same Serializable object is passed on, so the pay screen sees the package that
            // was shown here.
            intent.putExtra("bean", bean);
            startActivity(intent);
        });
    }
}
