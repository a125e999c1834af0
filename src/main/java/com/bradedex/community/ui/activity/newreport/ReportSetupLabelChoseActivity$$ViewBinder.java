/*
 * Connects seven views of the label-choice activity to its fields. Taps on the search button and
 * on the confirm button both go to onViewClicked. Each lookup must succeed, or findRequiredView
 * fails with the quoted description. castView converts each view to its field type, except `line`,
 * which is kept as a plain View. The click listeners are DebouncingOnClickListener instances, so a
 * tap that arrives while an earlier one is still pending is dropped.
 */
package com.bradedex.community.ui.activity.newreport;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradedex.community.R;

public class ReportSetupLabelChoseActivity$$ViewBinder<T extends ReportSetupLabelChoseActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ed_search_input, "field 'edSearchInput'");
    target.edSearchInput = finder.castView(view, R.id.ed_search_input, "field 'edSearchInput'");
    view = finder.findRequiredView(source, R.id.tx_search_btn, "field 'txSearchBtn' and method 'onViewClicked'");
    target.txSearchBtn = finder.castView(view, R.id.tx_search_btn, "field 'txSearchBtn'");
    // Both listeners call the same method, and onViewClicked tells the two buttons apart by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    // No cast is needed, because the field is declared as View.
    target.line = view;
    view = finder.findRequiredView(source, R.id.searchLayout, "field 'searchLayout'");
    target.searchLayout = finder.castView(view, R.id.searchLayout, "field 'searchLayout'");
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
    target.rvList = finder.castView(view, R.id.rv_list, "field 'rvList'");
    view = finder.findRequiredView(source, R.id.loadLayout, "field 'loadLayout'");
    target.loadLayout = finder.castView(view, R.id.loadLayout, "field 'loadLayout'");
    view = finder.findRequiredView(source, R.id.sure_update, "field 'sureUpdate' and method 'onViewClicked'");
    target.sureUpdate = finder.castView(view, R.id.sure_update, "field 'sureUpdate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the fields are cleared. The click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.edSearchInput = null;
    target.txSearchBtn = null;
    target.line = null;
    target.searchLayout = null;
    target.rvList = null;
    target.loadLayout = null;
    target.sureUpdate = null;
  }
}
