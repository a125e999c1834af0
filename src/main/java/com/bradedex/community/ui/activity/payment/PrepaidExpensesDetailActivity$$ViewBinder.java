/*
 * Wires the activity's two view fields to views in its layout and clears them again. bind must run
 * before the activity reads the fields, and unbind leaves both fields null.
 */
package com.bradedex.community.ui.activity.payment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.bradedex.community.R;
import com.bradedex.community.ui.widget.LoadingLayout;

public class PrepaidExpensesDetailActivity$$ViewBinder<T extends PrepaidExpensesDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails with the quoted field name when the id is absent, so a layout
        // lacking either view stops binding here.
        target.mLlPrepaidExpensesArea = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_prepaidExpensesArea, "field 'mLlPrepaidExpensesArea'"), R.id.ll_prepaidExpensesArea, "field 'mLlPrepaidExpensesArea'");
        target.mLoadingLayout = (LoadingLayout) finder.castView((View) finder.findRequiredView(source, R.id.loadingLayout, "field 'mLoadingLayout'"), R.id.loadingLayout, "field 'mLoadingLayout'");
    }

    @Override
    public void unbind(T target) {
        target.mLlPrepaidExpensesArea = null;
        target.mLoadingLayout = null;
    }
}
