/*
 * Binds the list screen's RecyclerView and SmartRefreshLayout into TappingHistoryActivity's fields
 * and clears them on unbind, so the names must match the activity's @Bind fields.
 */
package com.bradedex.community.ui.activity.tapping;

import android.view.View;

import butterknife.ButterKnife;

import com.bradedex.community.R;

public class TappingHistoryActivity$$ViewBinder<T extends com.bradedex.community.ui.activity.tapping.TappingHistoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id or a wrong view type makes bind fail with the quoted field name instead of
    // leaving the field null.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'");
    target.smartRefreshLayout = finder.castView(view, R.id.smart_refresh_layout, "field 'smartRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.smartRefreshLayout = null;
  }
}
