/*
 * 认证提示: opened instead of a service when the chosen house ("houseId", "houseName") is not yet
 * authenticated. It names the house and tells the user to have it authenticated first; the button
 * closes the page.
 */
package com.bradedex.community.ui.activity.house;

import android.view.View;
import android.widget.TextView;

import com.bradedex.community.R;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.base.BasePresenter;

public class AuthenticationTipsActivity extends BaseActivity {

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_authentication_tips;
    }

    @Override
    protected void initView() {
        setTitle("房屋认证");
        showBackwardView("", true);
        String houseName = getIntent().getStringExtra("houseName");
        ((TextView) findViewById(R.id.tx_house_name)).setText(houseName == null ? "" : houseName);
        findViewById(R.id.tx_known).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
