/*
 * Income statement screen. It hands BaseActivity its layout and presenter, and in initView sets
 * the title, shows the back button and builds a vertical RecyclerView backed by an
 * IncomeStatementAdapter. Its text fields are bound through IncomeStatementActivity_ViewBinding,
 * and both loading hooks are empty.
 */
package com.bradedex.community.ui.activity.fission.ui;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bradedex.community.R;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.ui.activity.fission.adapter.IncomeStatementAdapter;
import com.bradedex.community.ui.activity.fission.persenter.IncomeStatementPresenter;
import com.bradedex.community.ui.activity.fission.view.IncomeStatementView;

/**
 * 收益表 页面
 */
public class IncomeStatementActivity extends BaseActivity<IncomeStatementView, IncomeStatementPresenter> implements IncomeStatementView {

    @BindView(R.id.tv_cash_money)
    TextView tvCashMoney;
    @BindView(R.id.tv_withdraw)
    TextView tvWithdraw;
    @BindView(R.id.tv_totalMoney)
    TextView tvTotalMoney;
    @BindView(R.id.tv_rule)
    TextView tvRule;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Assigned only in initAdapter, so it is null until initView runs.
     */
    IncomeStatementAdapter adapter;

    @Override
    public IncomeStatementPresenter initPresenter() {
        return new IncomeStatementPresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_income_statement;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void initView() {
        setTitle("收益表");
        showBackwardView("", true);
        initAdapter();
    }

    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        //初始化RecyclerView的布局管理器
        recyclerView.setLayoutManager(layoutManager);
        // Nested scrolling is off, so the list's scroll events are not shared with a scrolling
        // parent.
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new IncomeStatementAdapter(this);
        recyclerView.setAdapter(adapter);
    }
}
