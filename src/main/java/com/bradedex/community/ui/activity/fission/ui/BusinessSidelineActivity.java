/*
 * Screen for the sideline business figures. It hands its layout and presenter to BaseActivity, and
 * in initView it sets the title, shows the back button and fills a vertical RecyclerView with a
 * BusinessSlideLineAdapter. The today and month labels act as a two-way toggle, so clicking one
 * styles it as selected and the other as unselected. The filter, invite QR code and withdraw
 * labels reach the same click handler through empty cases. Loading calls go to the base class's
 * progress dialog helpers.
 */
package com.bradedex.community.ui.activity.fission.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradedex.community.R;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.ui.activity.fission.adapter.BusinessSlideLineAdapter;
import com.bradedex.community.ui.activity.fission.persenter.BusinessSlideLinePresenter;
import com.bradedex.community.ui.activity.fission.view.BusinessSlideLineView;

/**
 * 经营副业 控制器
 */
public class BusinessSidelineActivity extends BaseActivity<BusinessSlideLineView, BusinessSlideLinePresenter> implements BusinessSlideLineView {

    @BindView(R.id.tv_today)
    TextView tvToday;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.tv_invite_qr_code)
    TextView tvInviteQrCode;
    @BindView(R.id.tv_developable)
    TextView tvDevelopable;
    @BindView(R.id.tv_viscosity)
    TextView tvViscosity;
    @BindView(R.id.tv_existing_customers)
    TextView tvExistingCustomers;
    @BindView(R.id.tv_withdraw)
    TextView tvWithdraw;
    @BindView(R.id.tv_gold)
    TextView tvGold;
    @BindView(R.id.integral)
    TextView integral;
    @BindView(R.id.tv_can_withdraw)
    TextView tvCanWithdraw;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Set only in initAdapter and attached to recyclerView there, so it stays null until initView
     * has run.
     */
    BusinessSlideLineAdapter adapter;

    @Override
    public BusinessSlideLinePresenter initPresenter() {
        // Passes this activity as the Context that the presenter stores.
        return new BusinessSlideLinePresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_business_sideline;
    }

    @Override
    protected void initView() {
        setTitle("经营副业");
        showBackwardView("", true);
        initAdapter();
    }

    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        //初始化RecyclerView的布局管理器
        recyclerView.setLayoutManager(layoutManager);
        // Turns off nested scrolling, so this list sends no nested-scroll events to its parents
        // and scrolls independently of any enclosing scrolling view.
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new BusinessSlideLineAdapter(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler through
        // BusinessSidelineActivity_ViewBinding; the view fields are null until a binding has run.
        ButterKnife.bind(this);
    }

    /**
     * All five ids share this handler, and the ViewBinding class attaches it to each view through
     * a debouncing click listener.
     */
    @OnClick({R.id.tv_today, R.id.tv_month, R.id.tv_filter, R.id.tv_invite_qr_code, R.id.tv_withdraw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_today:
                // Today becomes selected with dark text and the bg_white_3 background, while month
                // gets grey text and resource 0, which removes its background. The month case
                // mirrors this, so only one of the two looks selected after a click.
                tvToday.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
                tvToday.setBackgroundResource(R.drawable.bg_white_3);

                tvMonth.setTextColor(ContextCompat.getColor(this, R.color.color_999999));
                tvMonth.setBackgroundResource(0);
                break;
            case R.id.tv_month:
                tvMonth.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
                tvMonth.setBackgroundResource(R.drawable.bg_white_3);

                tvToday.setTextColor(ContextCompat.getColor(this, R.color.color_999999));
                tvToday.setBackgroundResource(0);
                break;
            // The filter, invite QR code and withdraw clicks arrive here and fall through with no
            // action.
            case R.id.tv_filter:
                break;
            case R.id.tv_invite_qr_code:
                break;
            case R.id.tv_withdraw:
                break;
        }
    }

    @Override
    public void showLoading() {
        // Delegates to BaseActivity's dialog helper; hideLoading closes the same dialog with
        // hideDialog.
        showProgressDialog("false");
    }

    @Override
    public void hideLoading() {
        hideDialog();
    }
}
