/*
 * Binds the code text and use button of a LifeServiceCodeListHolder. Both ids are treated as
 * required views in the source and cast to their field types. unbind resets both fields to null.
 */
package com.bradedex.community.ui.adapter.lifeService;

import android.view.View;

import butterknife.ButterKnife;

import com.bradedex.community.R;

public class LifeServiceCodeListAdapter$LifeServiceCodeListHolder$$ViewBinder<T extends LifeServiceCodeListAdapter.LifeServiceCodeListHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_code, "field 'tvCode'");
    target.tvCode = finder.castView(view, R.id.tv_code, "field 'tvCode'");
    view = finder.findRequiredView(source, R.id.tv_use, "field 'tvUse'");
    target.tvUse = finder.castView(view, R.id.tv_use, "field 'tvUse'");
  }

  @Override public void unbind(T target) {
    target.tvCode = null;
    target.tvUse = null;
  }
}
