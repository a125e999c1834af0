/*
 * Monthly income screen that supplies its layout and presenter to BaseActivity, sets a fixed title
 * with a back button in initView, and leaves both loading hooks empty.
 */
package com.bradedex.community.ui.activity.fission.ui;

import android.view.View;

import com.bradedex.community.R;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.ui.activity.fission.persenter.InComeMonthPresenter;
import com.bradedex.community.ui.activity.fission.view.InComeMonthView;

public class IncomeMonthActivity extends BaseActivity<InComeMonthView, InComeMonthPresenter> implements InComeMonthView {
    @Override
    public InComeMonthPresenter initPresenter() {
        // Passes this activity as the Context the presenter stores.
        return new InComeMonthPresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_income_month;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        finish();
    }

    @Override
    protected void initView() {
        // The title is a fixed literal, whatever month the data might belong to.
        setTitle("12月收入");
        showBackwardView("",true);
    }
}
