/*
 * Binds PrepaidExpensesSelectFragment's input field, input area, notices, a content container, a
 * month flow layout and an arrow. Taps on the custom-amount text, the title and the cancel text go
 * to the fragment's onViewClicked. There is no window-based constructor, so the caller must pass
 * the fragment's own root view as the source. unbind nulls the nine fields, then removes the three
 * listeners through the views this binding kept. A second unbind throws.
 */
package com.bradedex.community.ui.activity.payment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.internal.FlowLayout;
import com.bradedex.community.R;

public class PrepaidExpensesSelectFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. Nulled by unbind to mark the binding as released.
     */
    private PrepaidExpensesSelectFragment target;

    /**
     * Kept so the listener can be removed even after the fragment's field for this view is
     * cleared.
     */
    private View mTvDiyMoneyView;
    /**
     * The title and cancel views exist only here. No fragment field holds them.
     */
    private View titleView;
    private View tvCancelMoneyView;

    /**
     * The only constructor. Every lookup runs against source, so all ids below must be inside the
     * fragment's view tree or construction throws.
     */
    public PrepaidExpensesSelectFragment_ViewBinding(final PrepaidExpensesSelectFragment target, View source) {
        this.target = target;

        target.mEtInputMoney = Utils.findRequiredViewAsType(source, R.id.et_inputMoney, "field 'mEtInputMoney'", EditText.class);
        target.mRlInputMoneyArea = Utils.findRequiredViewAsType(source, R.id.rl_inputMoneyArea, "field 'mRlInputMoneyArea'", RelativeLayout.class);
        target.tv_notice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tv_notice'", TextView.class);
        // contentWrap and actNotice are bound as plain Views, so their layout types are never
        // checked.
        target.contentWrap = Utils.findRequiredView(source, R.id.contentWrap, "field 'contentWrap'");
        View view;
        view = Utils.findRequiredView(source, R.id.tv_diyMoney, "field 'mTvDiyMoney' and method 'onViewClicked'");
        target.mTvDiyMoney = Utils.castView(view, R.id.tv_diyMoney, "field 'mTvDiyMoney'", TextView.class);
        mTvDiyMoneyView = view;
        // The listener calls onViewClicked, not onClick, so that method must accept the tapped
        // view and branch on it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The FlowLayout comes from the material library's internal package, and the layout
        // element must be exactly that type to pass the type check.
        target.monthWrap = Utils.findRequiredViewAsType(source, R.id.monthWrap, "field 'monthWrap'", FlowLayout.class);
        target.arrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", ImageView.class);
        target.actNotice = Utils.findRequiredView(source, R.id.actNotice, "field 'actNotice'");
        // The view with id tv goes into the field actNoticetv. The field name and the id do not
        // match.
        target.actNoticetv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'actNoticetv'", TextView.class);
        // Bound for the click only, with no field.
        view = Utils.findRequiredView(source, R.id.title, "method 'onViewClicked'");
        titleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancelMoney, "method 'onViewClicked'");
        tvCancelMoneyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PrepaidExpensesSelectFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields and listeners makes a repeated unbind fail at the
        // check above.
        this.target = null;

        target.mEtInputMoney = null;
        target.mRlInputMoneyArea = null;
        target.tv_notice = null;
        target.contentWrap = null;
        target.mTvDiyMoney = null;
        target.monthWrap = null;
        target.arrow = null;
        target.actNotice = null;
        target.actNoticetv = null;

        // The listeners capture the fragment, so removing them releases it from these views.
        mTvDiyMoneyView.setOnClickListener(null);
        mTvDiyMoneyView = null;
        titleView.setOnClickListener(null);
        titleView = null;
        tvCancelMoneyView.setOnClickListener(null);
        tvCancelMoneyView = null;
    }
}
