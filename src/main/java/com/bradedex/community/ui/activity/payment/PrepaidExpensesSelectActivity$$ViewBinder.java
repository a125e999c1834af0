/*
 * ButterKnife view binder for the prepaid-expense selection screen. bind looks up each layout id,
 * casts it and stores it in the matching package-visible field of the target activity. It also
 * attaches a click listener to eight of the views; each listener forwards to the single
 * onViewClicked handler, which tells the views apart by id. unbind resets the same fields to null,
 * so the activity must not touch them after unbinding.
 */
package com.bradedex.community.ui.activity.payment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradedex.community.R;
import com.bradedex.community.ui.widget.LoadingLayout;

/**
 * T is bounded by the activity class so the binder can assign its fields and call onViewClicked
 * directly without casts.
 */
public class PrepaidExpensesSelectActivity$$ViewBinder<T extends PrepaidExpensesSelectActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each field is assigned from it right after its own
        // lookup, so the reuse carries nothing over between steps.
        View view;
        // findRequiredView fails with the quoted description when the id is absent from the
        // source, so the layout must contain every id bound here, not just the visible ones.
        view = finder.findRequiredView(source, R.id.address_text, "field 'mAddressText'");
        // castView casts to the field's declared type, so the layout's view class must match it;
        // for example tv_cancelMoney is bound to an ImageView field, not a TextView.
        target.mAddressText = finder.castView(view, R.id.address_text, "field 'mAddressText'");
        view = finder.findRequiredView(source, R.id.tv_moneyIcon, "field 'mTvMoneyIcon'");
        target.mTvMoneyIcon = finder.castView(view, R.id.tv_moneyIcon, "field 'mTvMoneyIcon'");
        view = finder.findRequiredView(source, R.id.tv_totalMoney, "field 'mTvTotalMoney'");
        target.mTvTotalMoney = finder.castView(view, R.id.tv_totalMoney, "field 'mTvTotalMoney'");
        view = finder.findRequiredView(source, R.id.ll_money, "field 'mLlMoney'");
        target.mLlMoney = finder.castView(view, R.id.ll_money, "field 'mLlMoney'");
        // The description names both the field and the handler because this view is stored and
        // also made clickable; the text appears only in the failure message.
        view = finder.findRequiredView(source, R.id.iv_moneyDetail, "field 'mIvMoneyDetail' and method 'onViewClicked'");
        target.mIvMoneyDetail = finder.castView(view, R.id.iv_moneyDetail, "field 'mIvMoneyDetail'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                // The clicked view is passed through unchanged so the activity's switch on
                // view.getId() can pick the branch.
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_month1, "field 'mTvMonth1'");
        target.mTvMonth1 = finder.castView(view, R.id.tv_month1, "field 'mTvMonth1'");
        view = finder.findRequiredView(source, R.id.tv_monthMoney1, "field 'mTvMonthMoney1'");
        target.mTvMonthMoney1 = finder.castView(view, R.id.tv_monthMoney1, "field 'mTvMonthMoney1'");
        // This field keeps its layout-style name rl_month1 while the other month tiles use
        // mRlMonth2 to mRlMonth4; the activity refers to it by this exact name.
        view = finder.findRequiredView(source, R.id.rl_month1, "field 'rl_month1' and method 'onViewClicked'");
        target.rl_month1 = finder.castView(view, R.id.rl_month1, "field 'rl_month1'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_disCount1, "field 'tv_disCount1'");
        target.tv_disCount1 = finder.castView(view, R.id.tv_disCount1, "field 'tv_disCount1'");
        view = finder.findRequiredView(source, R.id.tv_disCount2, "field 'tv_disCount2'");
        target.tv_disCount2 = finder.castView(view, R.id.tv_disCount2, "field 'tv_disCount2'");
        view = finder.findRequiredView(source, R.id.tv_month2, "field 'mTvMonth2'");
        target.mTvMonth2 = finder.castView(view, R.id.tv_month2, "field 'mTvMonth2'");
        view = finder.findRequiredView(source, R.id.tv_monthMoney2, "field 'mTvMonthMoney2'");
        target.mTvMonthMoney2 = finder.castView(view, R.id.tv_monthMoney2, "field 'mTvMonthMoney2'");
        view = finder.findRequiredView(source, R.id.tv_month3, "field 'mTvMonth3'");
        target.mTvMonth3 = finder.castView(view, R.id.tv_month3, "field 'mTvMonth3'");
        view = finder.findRequiredView(source, R.id.tv_monthMoney3, "field 'mTvMonthMoney3'");
        target.mTvMonthMoney3 = finder.castView(view, R.id.tv_monthMoney3, "field 'mTvMonthMoney3'");
        view = finder.findRequiredView(source, R.id.tv_month4, "field 'mTvMonth4'");
        target.mTvMonth4 = finder.castView(view, R.id.tv_month4, "field 'mTvMonth4'");
        view = finder.findRequiredView(source, R.id.tv_monthMoney4, "field 'mTvMonthMoney4'");
        target.mTvMonthMoney4 = finder.castView(view, R.id.tv_monthMoney4, "field 'mTvMonthMoney4'");
        view = finder.findRequiredView(source, R.id.tv_publicTitleText, "field 'mTvPublicTitleText'");
        target.mTvPublicTitleText = finder.castView(view, R.id.tv_publicTitleText, "field 'mTvPublicTitleText'");
        view = finder.findRequiredView(source, R.id.tv_diyMoney, "field 'mTvDiyMoney' and method 'onViewClicked'");
        target.mTvDiyMoney = finder.castView(view, R.id.tv_diyMoney, "field 'mTvDiyMoney'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_money, "field 'mTvMoney'");
        target.mTvMoney = finder.castView(view, R.id.tv_money, "field 'mTvMoney'");
        view = finder.findRequiredView(source, R.id.et_inputMoney, "field 'mEtInputMoney'");
        target.mEtInputMoney = finder.castView(view, R.id.et_inputMoney, "field 'mEtInputMoney'");
        // The cancel button only clears the input box; it is bound both as a field and as a click
        // source.
        view = finder.findRequiredView(source, R.id.tv_cancelMoney, "field 'mTvCancelMoney' and method 'onViewClicked'");
        target.mTvCancelMoney = finder.castView(view, R.id.tv_cancelMoney, "field 'mTvCancelMoney'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_inputMoneyArea, "field 'mRlInputMoneyArea'");
        target.mRlInputMoneyArea = finder.castView(view, R.id.rl_inputMoneyArea, "field 'mRlInputMoneyArea'");
        // The month tiles rl_month1 to rl_month4 all forward to the same handler, which maps them
        // to package indexes 0 to 3.
        view = finder.findRequiredView(source, R.id.rl_month2, "field 'mRlMonth2' and method 'onViewClicked'");
        target.mRlMonth2 = finder.castView(view, R.id.rl_month2, "field 'mRlMonth2'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_month3, "field 'mRlMonth3' and method 'onViewClicked'");
        target.mRlMonth3 = finder.castView(view, R.id.rl_month3, "field 'mRlMonth3'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_month4, "field 'mRlMonth4' and method 'onViewClicked'");
        target.mRlMonth4 = finder.castView(view, R.id.rl_month4, "field 'mRlMonth4'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_disCount3, "field 'tv_disCount3'");
        target.tv_disCount3 = finder.castView(view, R.id.tv_disCount3, "field 'tv_disCount3'");
        view = finder.findRequiredView(source, R.id.tv_disCount4, "field 'tv_disCount4'");
        target.tv_disCount4 = finder.castView(view, R.id.tv_disCount4, "field 'tv_disCount4'");
        view = finder.findRequiredView(source, R.id.tv_notice, "field 'tv_notice'");
        target.tv_notice = finder.castView(view, R.id.tv_notice, "field 'tv_notice'");
        view = finder.findRequiredView(source, R.id.ll_discountSelectArea, "field 'll_discountSelectArea'");
        target.ll_discountSelectArea = finder.castView(view, R.id.ll_discountSelectArea, "field 'll_discountSelectArea'");
        // The loading layout is bound like any other view; the activity drives its status
        // (content, loading, failure, no network) through setStatus.
        view = finder.findRequiredView(source, R.id.loadingLayout, "field 'loadingLayout'");
        target.loadingLayout = finder.castView(view, R.id.loadingLayout, "field 'loadingLayout'");
        // tv_payMoney is bound only as a click source and gets no field, so unbind has nothing to
        // clear for it.
        view = finder.findRequiredView(source, R.id.tv_payMoney, "method 'onViewClicked'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Only the fields set in bind are reset; the click listeners attached in bind stay on the
     * views.
     */
    @Override
    public void unbind(T target) {
        target.mAddressText = null;
        target.mTvMoneyIcon = null;
        target.mTvTotalMoney = null;
        target.mLlMoney = null;
        target.mIvMoneyDetail = null;
        target.mTvMonth1 = null;
        target.mTvMonthMoney1 = null;
        target.rl_month1 = null;
        target.tv_disCount1 = null;
        target.tv_disCount2 = null;
        target.mTvMonth2 = null;
        target.mTvMonthMoney2 = null;
        target.mTvMonth3 = null;
        target.mTvMonthMoney3 = null;
        target.mTvMonth4 = null;
        target.mTvMonthMoney4 = null;
        target.mTvPublicTitleText = null;
        target.mTvDiyMoney = null;
        target.mTvMoney = null;
        target.mEtInputMoney = null;
        target.mTvCancelMoney = null;
        target.mRlInputMoneyArea = null;
        target.mRlMonth2 = null;
        target.mRlMonth3 = null;
        target.mRlMonth4 = null;
        target.tv_disCount3 = null;
        target.tv_disCount4 = null;
        target.tv_notice = null;
        target.ll_discountSelectArea = null;
        target.loadingLayout = null;
    }
}
