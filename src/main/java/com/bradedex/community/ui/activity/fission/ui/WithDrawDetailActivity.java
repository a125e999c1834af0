/*
 * Supplies the withdrawal-detail layout and a WithDrawDetailPresenter to BaseActivity, then binds
 * ButterKnife once the base onCreate has run. The loading callbacks required by the view interface
 * do nothing, so no progress indicator appears while the presenter works.
 */
package com.bradedex.community.ui.activity.fission.ui;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.bradedex.community.R;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.ui.activity.fission.persenter.WithDrawDetailPresenter;
import com.bradedex.community.ui.activity.fission.view.WithDrawDetailView;

import java.util.ArrayList;
import java.util.List;

/**
 *提现详情
 */
public class WithDrawDetailActivity extends BaseActivity<WithDrawDetailView, WithDrawDetailPresenter> implements WithDrawDetailView {


    @Override
    public WithDrawDetailPresenter initPresenter() {
        return new WithDrawDetailPresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_withdraw_detail;
    }

    @Override
    protected void initView() {

        List<String> tradeVos = new ArrayList<>();
        tradeVos.add("测试1");
        tradeVos.add("测试2");
        tradeVos.add("测试3");
        tradeVos.add("测试4");
        tradeVos.add("测试5");
        tradeVos.add("测试6");
        CharSequence[] linearities2 = tradeVos.toArray(new CharSequence[tradeVos.size()]);

    }


    /**
     * Left empty on purpose: showing a loader here has no visible effect.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Binding must follow super.onCreate so it happens after the base class has run its own setup.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
