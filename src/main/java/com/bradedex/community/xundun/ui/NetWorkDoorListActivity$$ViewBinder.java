/*
 * Binds the grid list and loading widget of NetWorkDoorListActivity from its layout by resource
 * id, throwing through the finder if either view is missing, and clears both fields on unbind.
 */
package com.bradedex.community.xundun.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.bradedex.community.R;

public class NetWorkDoorListActivity$$ViewBinder<T extends NetWorkDoorListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.loading, "field 'loading'");
    target.loading = finder.castView(view, R.id.loading, "field 'loading'");
  }

  /**
   * After this, code reading recyclerView or loading sees null.
   */
  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.loading = null;
  }
}
