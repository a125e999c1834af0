/*
 * Provides a test screen with one button that writes a fixed account string into
 * LuMiConfig.ACCOUNT and then opens StartPageActivity from the charmhome package. It creates no
 * presenter.
 */
package com.bradedex.community.ui.activity.base;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;

import com.bradedex.community.R;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.presenter.MainPresenter;

import www.bradedex.com.charmhome.application.LuMiConfig;
import www.bradedex.com.charmhome.ui.activity.StartPageActivity;

public class TestActivity extends BaseActivity {
    @Bind(R.id.hello)
    Button hello;

    @Override
    public MainPresenter initPresenter() {
        return null;
    }

    @Override
    public void initView() {
        hello.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The static account is assigned before the activity starts, so it is already set
                // when StartPageActivity reads it.
                LuMiConfig.ACCOUNT="13000000000";
                startActivity(new Intent(TestActivity.this, StartPageActivity.class));
            }
        });
    }
    @Override
    protected int getContentViewId() {
        return R.layout.activity_test;
    }
}
