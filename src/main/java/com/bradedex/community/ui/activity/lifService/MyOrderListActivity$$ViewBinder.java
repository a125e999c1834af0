/*
 * Fills MyOrderListActivity's list, refresh layout and loading layout fields by id on bind and
 * nulls them on unbind; a missing id makes bind fail with the quoted field name.
 */
package com.bradedex.community.ui.activity.lifService;

import android.view.View;

import butterknife.ButterKnife;

import com.bradedex.community.R;

public class MyOrderListActivity$$ViewBinder<T extends MyOrderListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.loadingLayout, "field 'loadingLayout'");
    target.loadingLayout = finder.castView(view, R.id.loadingLayout, "field 'loadingLayout'");
  }

  /**
   * Clearing the fields releases the views; nothing else is undone here.
   */
  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.scrollView = null;
    target.loadingLayout = null;
  }
}
