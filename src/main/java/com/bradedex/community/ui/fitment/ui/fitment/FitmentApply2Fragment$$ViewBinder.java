/*
 * Butter Knife view binder for FitmentApply2Fragment: bind looks up each required view in the
 * source and stores it on the target's fields, then attaches a debounced click handler to the
 * submit view. unbind clears the same fields so the fragment stops holding the views once its
 * layout is released.
 */
package com.bradedex.community.ui.fitment.ui.fitment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradedex.community.R;

public class FitmentApply2Fragment$$ViewBinder<T extends FitmentApply2Fragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup; if any id is absent from the layout, findRequiredView
    // fails using the field or method name given in the description string.
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView1, "field 'recyclerView1'");
    target.recyclerView1 = finder.castView(view, R.id.recyclerView1, "field 'recyclerView1'");
    view = finder.findRequiredView(source, R.id.recyclerView2, "field 'recyclerView2'");
    target.recyclerView2 = finder.castView(view, R.id.recyclerView2, "field 'recyclerView2'");
    view = finder.findRequiredView(source, R.id.recyclerView3, "field 'recyclerView3'");
    target.recyclerView3 = finder.castView(view, R.id.recyclerView3, "field 'recyclerView3'");
    view = finder.findRequiredView(source, R.id.recyclerView4, "field 'recyclerView4'");
    target.recyclerView4 = finder.castView(view, R.id.recyclerView4, "field 'recyclerView4'");
    view = finder.findRequiredView(source, R.id.recyclerView5, "field 'recyclerView5'");
    target.recyclerView5 = finder.castView(view, R.id.recyclerView5, "field 'recyclerView5'");
    view = finder.findRequiredView(source, R.id.recyclerView6, "field 'recyclerView6'");
    target.recyclerView6 = finder.castView(view, R.id.recyclerView6, "field 'recyclerView6'");
    view = finder.findRequiredView(source, R.id.recyclerView7, "field 'recyclerView7'");
    target.recyclerView7 = finder.castView(view, R.id.recyclerView7, "field 'recyclerView7'");
    view = finder.findRequiredView(source, R.id.recyclerView8, "field 'recyclerView8'");
    target.recyclerView8 = finder.castView(view, R.id.recyclerView8, "field 'recyclerView8'");
    view = finder.findRequiredView(source, R.id.layout_company, "field 'layoutCompany'");
    target.layoutCompany = finder.castView(view, R.id.layout_company, "field 'layoutCompany'");
    // The two marker views are kept as plain View, so they are assigned directly with no cast.
    view = finder.findRequiredView(source, R.id.tv_must_2, "field 'tvMust2'");
    target.tvMust2 = view;
    view = finder.findRequiredView(source, R.id.tv_must_4, "field 'tvMust4'");
    target.tvMust4 = view;
    // The submit view gets no field; only its click is routed to onClick, through a listener that
    // drops rapid repeat taps.
    view = finder.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Every bound field is cleared, but the submit listener stays on its view.
    target.recyclerView1 = null;
    target.recyclerView2 = null;
    target.recyclerView3 = null;
    target.recyclerView4 = null;
    target.recyclerView5 = null;
    target.recyclerView6 = null;
    target.recyclerView7 = null;
    target.recyclerView8 = null;
    target.layoutCompany = null;
    target.tvMust2 = null;
    target.tvMust4 = null;
  }
}
