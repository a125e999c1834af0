/*
 * Binds BuildLockListActivity's two view fields: bind finds each view by id in the source and
 * casts it to the field's type, and unbind sets both fields to null so the activity stops holding
 * them.
 */
package com.bradedex.community.ui.activity.house;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.bradedex.community.R;
import com.bradedex.community.ui.widget.LoadingLayout;

public class BuildLockListActivity$$ViewBinder<T extends BuildLockListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field in the error raised when the id is missing.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.loading, "field 'loading'");
    target.loading = finder.castView(view, R.id.loading, "field 'loading'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.loading = null;
  }
}
