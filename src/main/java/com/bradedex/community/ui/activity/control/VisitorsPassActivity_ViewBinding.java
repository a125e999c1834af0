/*
 * Stores VisitorsPassActivity's two FillGridViews and three TextViews into its fields, found by
 * id. Taps on the tx_sure view are routed to the activity's onClick. The tapped view is kept in
 * txSureView so that unbind can detach its listener. unbind then nulls both the activity fields
 * and that reference.
 */
package com.bradedex.community.ui.activity.control;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.community.R;
import com.bradedex.community.ui.widget.FillGridView;

public class VisitorsPassActivity_ViewBinding implements Unbinder {
  private VisitorsPassActivity target;

  /**
   * Kept only so unbind can remove the click listener it attached.
   */
  private View txSureView;

  public VisitorsPassActivity_ViewBinding(VisitorsPassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VisitorsPassActivity_ViewBinding(final VisitorsPassActivity target, View source) {
    this.target = target;

    target.fillGridViewPurpose = Utils.findRequiredViewAsType(source, R.id.fillGridView_purpose, "field 'fillGridViewPurpose'", FillGridView.class);
    target.fillGridViewDate = Utils.findRequiredViewAsType(source, R.id.fillGridView_date, "field 'fillGridViewDate'", FillGridView.class);
    target.houseSelected = Utils.findRequiredViewAsType(source, R.id.tx_house_selected, "field 'houseSelected'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.tx_w_date, "field 'date'", TextView.class);
    target.times = Utils.findRequiredViewAsType(source, R.id.tx_w_times, "field 'times'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tx_sure, "method 'onClick'");
    txSureView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VisitorsPassActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fillGridViewPurpose = null;
    target.fillGridViewDate = null;
    target.houseSelected = null;
    target.date = null;
    target.times = null;

    // Removing the listener drops the anonymous class's captured reference to the activity, which
    // the view would otherwise keep.
    txSureView.setOnClickListener(null);
    txSureView = null;
  }
}
