/*
 * ButterKnife ViewBinder for TappingSelectDialog. It assigns the day views, the slot views and the
 * two count labels to fields. Every tappable view, including cancel and confirm, is routed to
 * onViewClicked.
 */
package com.bradedex.community.ui.toast;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradedex.community.R;

public class TappingSelectDialog$$ViewBinder<T extends TappingSelectDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Clicks on the field views go through the same onViewClicked, which branches on the view id.
    view = finder.findRequiredView(source, R.id.tv_today, "field 'tvToday' and method 'onViewClicked'");
    target.tvToday = finder.castView(view, R.id.tv_today, "field 'tvToday'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_am, "field 'tvAm' and method 'onViewClicked'");
    target.tvAm = finder.castView(view, R.id.tv_am, "field 'tvAm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The count labels are bound as fields only, with no click listener.
    view = finder.findRequiredView(source, R.id.tv_amNum, "field 'tvAmNum'");
    target.tvAmNum = finder.castView(view, R.id.tv_amNum, "field 'tvAmNum'");
    view = finder.findRequiredView(source, R.id.tv_tomorrow, "field 'tvTomorrow' and method 'onViewClicked'");
    target.tvTomorrow = finder.castView(view, R.id.tv_tomorrow, "field 'tvTomorrow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pm, "field 'tvPm' and method 'onViewClicked'");
    target.tvPm = finder.castView(view, R.id.tv_pm, "field 'tvPm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pmNum, "field 'tvPmNum'");
    target.tvPmNum = finder.castView(view, R.id.tv_pmNum, "field 'tvPmNum'");
    // Cancel and confirm are bound as click targets only, since the dialog keeps no fields for
    // them.
    view = finder.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the six view fields are cleared; the listeners stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.tvToday = null;
    target.tvAm = null;
    target.tvAmNum = null;
    target.tvTomorrow = null;
    target.tvPm = null;
    target.tvPmNum = null;
  }
}
