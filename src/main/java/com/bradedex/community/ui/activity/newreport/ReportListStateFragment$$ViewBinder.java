/*
 * Copies six views from the inflated layout into the fragment's fields, and clears those fields on
 * unbind. Each lookup goes through findRequiredView, whose quoted field description names the
 * field in its failure message, and then through castView, which converts the view to the field's
 * declared type.
 */
package com.bradedex.community.ui.activity.newreport;

import android.view.View;

import butterknife.ButterKnife;

import com.bradedex.community.R;

public class ReportListStateFragment$$ViewBinder<T extends ReportListStateFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every id is required, so a layout that lacks any one of them fails here and not later at first
   * use.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_address, "field 'rlAddress'");
    target.rlAddress = finder.castView(view, R.id.rl_address, "field 'rlAddress'");
    view = finder.findRequiredView(source, R.id.tx_address, "field 'txAddress'");
    target.txAddress = finder.castView(view, R.id.tx_address, "field 'txAddress'");
    view = finder.findRequiredView(source, R.id.tx_select, "field 'txSelect'");
    target.txSelect = finder.castView(view, R.id.tx_select, "field 'txSelect'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.loadingLayout, "field 'loadingLayout'");
    target.loadingLayout = finder.castView(view, R.id.loadingLayout, "field 'loadingLayout'");
  }

  /**
   * Nulls the same six fields that bind set, so the fragment holds no view references after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.rlAddress = null;
    target.txAddress = null;
    target.txSelect = null;
    target.recyclerView = null;
    target.scrollView = null;
    target.loadingLayout = null;
  }
}
