/*
 * Binds the house ListView and loading layout of ShowHouseListActivity from its layout by resource
 * id, throwing through the finder if either is missing, and clears both fields on unbind.
 */
package com.bradedex.community.xundun.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.bradedex.community.R;

public class ShowHouseListActivity$$ViewBinder<T extends ShowHouseListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.door_list, "field 'doorList'");
    target.doorList = finder.castView(view, R.id.door_list, "field 'doorList'");
    view = finder.findRequiredView(source, R.id.loading, "field 'loading'");
    target.loading = finder.castView(view, R.id.loading, "field 'loading'");
  }

  /**
   * Afterwards both fields read null.
   */
  @Override public void unbind(T target) {
    target.doorList = null;
    target.loading = null;
  }
}
