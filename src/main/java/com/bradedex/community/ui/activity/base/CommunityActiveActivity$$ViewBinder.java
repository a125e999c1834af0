/*
 * Finds the list and pull-to-refresh views in the source by id and stores them in
 * CommunityActiveActivity's fields; unbind clears both. No click handlers are bound here, and a
 * missing id makes findRequiredView fail with the quoted field description.
 */
package com.bradedex.community.ui.activity.base;

import android.view.View;

import butterknife.ButterKnife;

import com.bradedex.community.R;

public class CommunityActiveActivity$$ViewBinder<T extends CommunityActiveActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'");
    target.smartRefreshLayout = finder.castView(view, R.id.smartRefreshLayout, "field 'smartRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.smartRefreshLayout = null;
  }
}
