/*
 * Binds ElectricPaySuccessActivity's three text fields to their layout views by id and nulls them
 * in unbind.
 */
package com.bradedex.community.ui.activity.electric;

import android.view.View;

import butterknife.ButterKnife;

import com.bradedex.community.R;

public class ElectricPaySuccessActivity$$ViewBinder<T extends ElectricPaySuccessActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The tv_goodsCode view fills the tvCode field, so the id and the field name differ. Each
        // lookup raises an error quoting the field description if the id is missing.
        view = finder.findRequiredView(source, R.id.tv_goodsCode, "field 'tvCode'");
        target.tvCode = finder.castView(view, R.id.tv_goodsCode, "field 'tvCode'");
        view = finder.findRequiredView(source, R.id.tv_projectName, "field 'tvProjectName'");
        target.tvProjectName = finder.castView(view, R.id.tv_projectName, "field 'tvProjectName'");
        view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
        target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    }

    @Override
    public void unbind(T target) {
        target.tvCode = null;
        target.tvProjectName = null;
        target.tvMoney = null;
    }
}
