/*
 * Binds the edit screen's widgets to fields of a PeopleEditActivity and routes clicks to its one
 * onClick method. bind runs against an inflated layout, so every required id must be found. It
 * fills seven fields and sets click handlers on the header image, sex, house, household and save
 * views. unbind nulls those seven fields again.
 */
package com.bradedex.community.ui.activity.people;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradedex.community.R;

public class PeopleEditActivity$$ViewBinder<T extends PeopleEditActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The view found here is both the field value and the click target, so it is looked up
        // once and kept in the shared local variable.
        view = finder.findRequiredView(source, R.id.iv_header, "field 'ivHeader' and method 'onClick'");
        target.ivHeader = finder.castView(view, R.id.iv_header, "field 'ivHeader'");
        // DebouncingOnClickListener suppresses clicks repeated in quick succession before they
        // reach target.onClick, so a fast double tap does not open a picker twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.editName = finder.castView(finder.findRequiredView(source, R.id.edit_name, "field 'editName'"), R.id.edit_name, "field 'editName'");
        view = finder.findRequiredView(source, R.id.tv_sex, "field 'tvSex' and method 'onClick'");
        target.tvSex = finder.castView(view, R.id.tv_sex, "field 'tvSex'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.editPhone = finder.castView(finder.findRequiredView(source, R.id.edit_phone, "field 'editPhone'"), R.id.edit_phone, "field 'editPhone'");
        target.tvProject = finder.castView(finder.findRequiredView(source, R.id.tv_project, "field 'tvProject'"), R.id.tv_project, "field 'tvProject'");
        view = finder.findRequiredView(source, R.id.tv_house, "field 'tvHouse' and method 'onClick'");
        target.tvHouse = finder.castView(view, R.id.tv_house, "field 'tvHouse'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_household, "field 'tvHouseHold' and method 'onClick'");
        target.tvHouseHold = finder.castView(view, R.id.tv_household, "field 'tvHouseHold'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The save button has no field. Only its click is wired, and it goes to the same onClick
        // as the others, which tells them apart by view id.
        view = finder.findRequiredView(source, R.id.tv_save, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the seven fields are nulled; the click listeners set in bind are not removed here.
        target.ivHeader = null;
        target.editName = null;
        target.tvSex = null;
        target.editPhone = null;
        target.tvProject = null;
        target.tvHouse = null;
        target.tvHouseHold = null;
    }
}
