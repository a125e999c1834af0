/*
 * Binds the fitment-modify screen's views onto the activity's fields and wires up its click
 * handlers through ButterKnife's finder. bind looks up each id in source, casts the view to the
 * field's type and stores it on target. Five of the text views and the submit view also get a
 * listener that forwards to target.onClick, which tells the views apart by id. unbind clears the
 * fields again but leaves the listeners attached to the views.
 */
package com.bradedex.community.ui.fitment.ui.fitment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradedex.community.R;

/**
 * The type bound T lets this binder write straight to the activity's package-visible fields, so
 * those fields must not be made private.
 */
public class FitmentInfoModifyActivity$$ViewBinder<T extends FitmentInfoModifyActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with an error naming the quoted description if the layout lacks
        // the id, so every id used here must exist in the activity's layout; castView then checks
        // the found view against the field's type.
        target.layoutCompany = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_company, "field 'layoutCompany'"), R.id.layout_company, "field 'layoutCompany'");
        // A single local view is reused for each clickable field, so the same found view is both
        // stored on target and given a listener.
        View view = (View) finder.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onClick'");
        target.tvType = (TextView) finder.castView(view, R.id.tv_type, "field 'tvType'");
        // DebouncingOnClickListener filters clicks that arrive in quick succession before calling
        // doClick; target is final so the anonymous class can capture it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_unit, "field 'tvUnit' and method 'onClick'");
        target.tvUnit = (TextView) finder.castView(view, R.id.tv_unit, "field 'tvUnit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_houseType, "field 'tvHouseType' and method 'onClick'");
        target.tvHouseType = (TextView) finder.castView(view, R.id.tv_houseType, "field 'tvHouseType'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_startTime, "field 'tvStartTime' and method 'onClick'");
        target.tvStartTime = (TextView) finder.castView(view, R.id.tv_startTime, "field 'tvStartTime'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_endTime, "field 'tvEndTime' and method 'onClick'");
        target.tvEndTime = (TextView) finder.castView(view, R.id.tv_endTime, "field 'tvEndTime'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These fields get no listener: the user types into the edit texts, and tvRoom only shows
        // loaded text.
        target.editName = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.edit_name, "field 'editName'"), R.id.edit_name, "field 'editName'");
        target.editPhone = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.edit_phone, "field 'editPhone'"), R.id.edit_phone, "field 'editPhone'");
        target.editId = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.edit_id, "field 'editId'"), R.id.edit_id, "field 'editId'");
        target.tvRoom = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_room, "field 'tvRoom'"), R.id.tv_room, "field 'tvRoom'");
        target.editLeaderId = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.edit_leaderId, "field 'editLeaderId'"), R.id.edit_leaderId, "field 'editLeaderId'");
        target.editDecoCompName = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.edit_decoCompName, "field 'editDecoCompName'"), R.id.edit_decoCompName, "field 'editDecoCompName'");
        target.editLeaderPhone = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.edit_leaderPhone, "field 'editLeaderPhone'"), R.id.edit_leaderPhone, "field 'editLeaderPhone'");
        target.editLeaderName = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.edit_leaderName, "field 'editLeaderName'"), R.id.edit_leaderName, "field 'editLeaderName'");
        ((View) finder.findRequiredView(source, R.id.tv_submit, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * After this call any code that touches these fields on target sees null, so nothing may use
     * them once the binding is released.
     */
    public void unbind(T target) {
        target.layoutCompany = null;
        target.tvType = null;
        target.tvUnit = null;
        target.tvHouseType = null;
        target.tvStartTime = null;
        target.tvEndTime = null;
        target.editName = null;
        target.editPhone = null;
        target.editId = null;
        target.tvRoom = null;
        target.editLeaderId = null;
        target.editDecoCompName = null;
        target.editLeaderPhone = null;
        target.editLeaderName = null;
    }
}
