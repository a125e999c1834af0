/*
 * Binds the icon, name text and root layout of a LifeServiceChildHolder. Each id is looked up in
 * the source view as a required view, so a missing one raises an error naming the field, and is
 * then cast to the field type. unbind sets all three fields back to null.
 */
package com.bradedex.community.ui.adapter.lifeService;

import android.view.View;

import butterknife.ButterKnife;

import com.bradedex.community.R;

public class LifeServiceChildAdapter$LifeServiceChildHolder$$ViewBinder<T extends LifeServiceChildAdapter.LifeServiceChildHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.root_view, "field 'rootView'");
    target.rootView = finder.castView(view, R.id.root_view, "field 'rootView'");
  }

  @Override public void unbind(T target) {
    target.img = null;
    target.tvName = null;
    target.rootView = null;
  }
}
