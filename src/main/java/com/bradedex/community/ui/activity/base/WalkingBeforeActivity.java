/*
 * Shows a pre-run screen. Its open button records consent in preferences and then replaces this
 * screen with WalkingActivity. The back button, wired by the generated binder, just closes it.
 * Resume and pause send the same page label to analytics.
 */
package com.bradedex.community.ui.activity.base;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.bradedex.community.R;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.base.BaseView;
import com.bradedex.community.presenter.EmptyPresenter;
import com.bradedex.community.ui.activity.step.PreferencesUtils;
import com.bradedex.community.utils.AnalyUtils;

public class WalkingBeforeActivity extends BaseActivity<BaseView, EmptyPresenter> {

    @Override
    protected int getContentViewId() {
        return R.layout.activity_before_walk;
    }

    @Override
    public EmptyPresenter initPresenter() {
        // Returns null, so this screen runs without a presenter.
        return null;
    }

    @Override
    protected void initView() {
        // Content is not inset for system windows and can draw under the status bar, whose icons
        // are made dark.
        setRootFitsSystemWindows(false);
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f).init();
        ImmersionBar.showStatusBar(getWindow());

        findViewById(R.id.tv_open).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startRun();
            }
        });
    }

    private void startRun() {
        // The isAgreeRun flag is saved before navigating. Calling finish afterwards removes this
        // screen, so going back from WalkingActivity does not return here.
        new PreferencesUtils(this).setParam("isAgreeRun", 1);
        startActivity(new Intent(this, WalkingActivity.class));
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyUtils.setBAnalyResume(this, "开启跑圈");

    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyUtils.setBAnalyPause(this, "开启跑圈");

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

}
