/*
 * Connects the views in FitmentInfoActivity's layout to its fields, sends taps on the submit view
 * to its onClick method, and clears the fields again. bind looks up each view by resource id in
 * source, casts it to the field's type and assigns it on target. unbind sets the same fields back
 * to null. bind must run before the activity reads any of these fields. After unbind they stay
 * null until bind runs again.
 */
package com.bradedex.community.ui.fitment.ui.fitment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradedex.community.R;

/**
 * Typed on T so that any subclass of FitmentInfoActivity is bound with the same assignments.
 */
public class FitmentInfoActivity$$ViewBinder<T extends FitmentInfoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws instead of returning null when the id is missing from source,
        // and castView throws if the view is not a TextView. In either error, the quoted
        // description names the field.
        target.tvProjectName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_projectName, "field 'tvProjectName'"), R.id.tv_projectName, "field 'tvProjectName'");
        target.tvName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
        target.tvType = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_type, "field 'tvType'"), R.id.tv_type, "field 'tvType'");
        target.tvPhone = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'"), R.id.tv_phone, "field 'tvPhone'");
        target.tvHouseName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_houseName, "field 'tvHouseName'"), R.id.tv_houseName, "field 'tvHouseName'");
        target.tvHouseType = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_houseType, "field 'tvHouseType'"), R.id.tv_houseType, "field 'tvHouseType'");
        target.tvCompanyName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_companyName, "field 'tvCompanyName'"), R.id.tv_companyName, "field 'tvCompanyName'");
        target.tvUnitName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_unitName, "field 'tvUnitName'"), R.id.tv_unitName, "field 'tvUnitName'");
        target.tvDate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'"), R.id.tv_date, "field 'tvDate'");
        target.tvLeaderName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_leaderName, "field 'tvLeaderName'"), R.id.tv_leaderName, "field 'tvLeaderName'");
        target.tvLeaderPhone = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_leaderPhone, "field 'tvLeaderPhone'"), R.id.tv_leaderPhone, "field 'tvLeaderPhone'");
        target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");

        // The submit view is looked up once and serves as both the field and the click target, so
        // its description mentions both.
        View view = (View) finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
        target.tvSubmit = (TextView) finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
        // DebouncingOnClickListener ignores further clicks until the first one has been handled,
        // so a fast double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        target.tvComment = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_comment, "field 'tvComment'"), R.id.tv_comment, "field 'tvComment'");
        target.tvServiceTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_serviceTitle, "field 'tvServiceTitle'"), R.id.tv_serviceTitle, "field 'tvServiceTitle'");
        target.tvLeaderTitleName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_leaderTitleName, "field 'tvLeaderTitleName'"), R.id.tv_leaderTitleName, "field 'tvLeaderTitleName'");
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared; the click listener set in bind stays on the view.
        target.tvProjectName = null;
        target.tvName = null;
        target.tvType = null;
        target.tvPhone = null;
        target.tvHouseName = null;
        target.tvHouseType = null;
        target.tvCompanyName = null;
        target.tvUnitName = null;
        target.tvDate = null;
        target.tvLeaderName = null;
        target.tvLeaderPhone = null;
        target.recyclerView = null;

        target.tvSubmit = null;
        target.tvComment = null;
        target.tvServiceTitle = null;
        target.tvLeaderTitleName = null;
    }
}
