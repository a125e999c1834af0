/*
 * Connects ElectricPayResultActivity's three view fields to their layout views by id when the
 * screen is bound. It clears them again on unbind so the activity holds no views afterwards;
 * initView relies on all three being set first.
 */
package com.bradedex.community.ui.activity.electric;

import android.view.View;

import butterknife.ButterKnife;

import com.bradedex.community.R;

public class ElectricPayResultActivity$$ViewBinder<T extends ElectricPayResultActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView raises an error that uses the quoted field description if the id is
        // absent, and castView converts the found view to the field's type.
        view = finder.findRequiredView(source, R.id.iv_result_mark, "field 'ivResultMark'");
        target.ivResultMark = finder.castView(view, R.id.iv_result_mark, "field 'ivResultMark'");
        view = finder.findRequiredView(source, R.id.tv_result, "field 'tvResult'");
        target.tvResult = finder.castView(view, R.id.tv_result, "field 'tvResult'");
        view = finder.findRequiredView(source, R.id.tv_money_number, "field 'tvMoneyNumber'");
        target.tvMoneyNumber = finder.castView(view, R.id.tv_money_number, "field 'tvMoneyNumber'");
    }

    @Override
    public void unbind(T target) {
        target.ivResultMark = null;
        target.tvResult = null;
        target.tvMoneyNumber = null;
    }
}
