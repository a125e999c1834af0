/*
 * Shows the phone number entry screen inside the shared integral title layout. initView sets the
 * title and a back view, the status bar takes a blue color resource, and the back view closes the
 * activity without a presenter.
 */
package com.bradedex.community.ui.activity.integral;

import android.view.View;

import com.bradedex.community.R;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.base.BasePresenter;

public class InputPhoneActivity extends BaseActivity {


    @Override
    protected int getActivityLayout() {
        return R.layout.activity_integral_title;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_input_phone;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        setTitle("填写手机号");
        showBackwardView("", true);
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.blue_ff537bf2;
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        // Finishes after the base class has handled the back view.
        finish();
    }
}
