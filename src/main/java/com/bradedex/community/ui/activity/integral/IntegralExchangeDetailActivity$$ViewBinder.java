/*
 * ButterKnife binder that finds loading_layout in the given source, stores it in the detail
 * activity's loadingLayout field, and sets that field back to null on unbind.
 */
package com.bradedex.community.ui.activity.integral;

import android.view.View;

import butterknife.ButterKnife;

import com.bradedex.community.R;
import com.bradedex.community.ui.widget.LoadingLayout;

public class IntegralExchangeDetailActivity$$ViewBinder<T extends IntegralExchangeDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name in its message if the layout has no such
    // view.
    view = finder.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'");
    target.loadingLayout = finder.castView(view, R.id.loading_layout, "field 'loadingLayout'");
  }

  @Override
  public void unbind(T target) {
    target.loadingLayout = null;
  }
}
