/*
 * Binds the fitment application form's views to the fields of a FitmentApply1Fragment and routes
 * their clicks to its onClick. bind runs once against the inflated layout (source), and unbind
 * later clears the same fields. Five pickers and the submit button share the one onClick handler,
 * which tells them apart by view id.
 */
package com.bradedex.community.ui.fitment.ui.fitment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradedex.community.R;

/**
 * Works for the fragment type or any subclass of it, because every field and onClick it touches
 * are declared on FitmentApply1Fragment.
 */
public class FitmentApply1Fragment$$ViewBinder<T extends FitmentApply1Fragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with an error that names the given description when the id is absent
    // from source, so each of these views must exist in the layout; castView then converts the
    // view to the field's type.
    target.layoutCompany = finder.castView((View) finder.findRequiredView(source, R.id.layout_company, "field 'layoutCompany'"), R.id.layout_company, "field 'layoutCompany'");
    View view;
    // One lookup serves both the field and its click listener, which is why the description names
    // both.
    view = (View) finder.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onClick'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    // A DebouncingOnClickListener drops a click that comes in before the previous debounced click
    // has been released on the main thread, so a quick double tap on any of these views opens one
    // dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_unit, "field 'tvUnit' and method 'onClick'");
    target.tvUnit = finder.castView(view, R.id.tv_unit, "field 'tvUnit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_houseType, "field 'tvHouseType' and method 'onClick'");
    target.tvHouseType = finder.castView(view, R.id.tv_houseType, "field 'tvHouseType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_startTime, "field 'tvStartTime' and method 'onClick'");
    target.tvStartTime = finder.castView(view, R.id.tv_startTime, "field 'tvStartTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_endTime, "field 'tvEndTime' and method 'onClick'");
    target.tvEndTime = finder.castView(view, R.id.tv_endTime, "field 'tvEndTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editName = finder.castView((View) finder.findRequiredView(source, R.id.edit_name, "field 'editName'"), R.id.edit_name, "field 'editName'");
    target.editPhone = finder.castView((View) finder.findRequiredView(source, R.id.edit_phone, "field 'editPhone'"), R.id.edit_phone, "field 'editPhone'");
    target.editId = finder.castView((View) finder.findRequiredView(source, R.id.edit_id, "field 'editId'"), R.id.edit_id, "field 'editId'");
    target.tvRoom = finder.castView((View) finder.findRequiredView(source, R.id.tv_room, "field 'tvRoom'"), R.id.tv_room, "field 'tvRoom'");
    target.editLeaderId = finder.castView((View) finder.findRequiredView(source, R.id.edit_leaderId, "field 'editLeaderId'"), R.id.edit_leaderId, "field 'editLeaderId'");
    target.editDecoCompName = finder.castView((View) finder.findRequiredView(source, R.id.edit_decoCompName, "field 'editDecoCompName'"), R.id.edit_decoCompName, "field 'editDecoCompName'");
    target.editLeaderPhone = finder.castView((View) finder.findRequiredView(source, R.id.edit_leaderPhone, "field 'editLeaderPhone'"), R.id.edit_leaderPhone, "field 'editLeaderPhone'");
    target.editLeaderName = finder.castView((View) finder.findRequiredView(source, R.id.edit_leaderName, "field 'editLeaderName'"), R.id.edit_leaderName, "field 'editLeaderName'");
    // The submit button gets a listener only; no field is kept for it, so unbind has nothing to
    // clear for it.
    view = (View) finder.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls every view field that bind set, except the submit button, which has none. The click
   * listeners stay on the views.
   */
  @Override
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
