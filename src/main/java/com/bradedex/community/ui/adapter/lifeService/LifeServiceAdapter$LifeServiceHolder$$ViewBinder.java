/*
 * Binds the name text and nested list of a LifeServiceHolder. Each id is looked up in the source
 * view as a required view and cast to the field's type. unbind clears both fields.
 */
package com.bradedex.community.ui.adapter.lifeService;

import android.view.View;

import butterknife.ButterKnife;

import com.bradedex.community.R;

public class LifeServiceAdapter$LifeServiceHolder$$ViewBinder<T extends LifeServiceAdapter.LifeServiceHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.tvName = null;
    target.recyclerView = null;
  }
}
