/*
 * Binds a TappingSelectDialog to its layout. The four selectable text views are stored in fields
 * and given click listeners, the two quota labels are only stored, and cancel and confirm get
 * listeners without fields. All six listeners forward to onViewClicked, which switches on the view
 * id. The clicked views are kept so unbind can detach them and null the dialog's references.
 */
package com.bradedex.community.ui.toast;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.community.R;

public class TappingSelectDialog_ViewBinding implements Unbinder {
  private TappingSelectDialog target;

  private View view2131299467;

  private View view2131299049;

  private View view2131299470;

  private View view2131299351;

  private View view2131299074;

  private View view2131299098;

  public TappingSelectDialog_ViewBinding(TappingSelectDialog target) {
    // Uses the dialog window's decor view as the search root, so the dialog's content must be set
    // first or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public TappingSelectDialog_ViewBinding(final TappingSelectDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description if the id is absent. castView then checks
    // that the view is a TextView before storing it, and a mismatch is reported with the same
    // description.
    view = Utils.findRequiredView(source, R.id.tv_today, "field 'tvToday' and method 'onViewClicked'");
    target.tvToday = Utils.castView(view, R.id.tv_today, "field 'tvToday'", TextView.class);
    view2131299467 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_am, "field 'tvAm' and method 'onViewClicked'");
    target.tvAm = Utils.castView(view, R.id.tv_am, "field 'tvAm'", TextView.class);
    view2131299049 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The quota labels only display text, so they are bound without a listener.
    target.tvAmNum = Utils.findRequiredViewAsType(source, R.id.tv_amNum, "field 'tvAmNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_tomorrow, "field 'tvTomorrow' and method 'onViewClicked'");
    target.tvTomorrow = Utils.castView(view, R.id.tv_tomorrow, "field 'tvTomorrow'", TextView.class);
    view2131299470 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pm, "field 'tvPm' and method 'onViewClicked'");
    target.tvPm = Utils.castView(view, R.id.tv_pm, "field 'tvPm'", TextView.class);
    view2131299351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPmNum = Utils.findRequiredViewAsType(source, R.id.tv_pmNum, "field 'tvPmNum'", TextView.class);
    // Cancel and confirm need no field because the dialog only reacts to their clicks; just the
    // listener is set.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    view2131299074 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    view2131299098 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TappingSelectDialog target = this.target;
    // Nulling target first makes a second unbind throw instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToday = null;
    target.tvAm = null;
    target.tvAmNum = null;
    target.tvTomorrow = null;
    target.tvPm = null;
    target.tvPmNum = null;

    // Each listener is removed before its reference is dropped, so the views no longer call into
    // the dialog after unbinding.
    view2131299467.setOnClickListener(null);
    view2131299467 = null;
    view2131299049.setOnClickListener(null);
    view2131299049 = null;
    view2131299470.setOnClickListener(null);
    view2131299470 = null;
    view2131299351.setOnClickListener(null);
    view2131299351 = null;
    view2131299074.setOnClickListener(null);
    view2131299074 = null;
    view2131299098.setOnClickListener(null);
    view2131299098 = null;
  }
}
