/*
 * Binds the report-type list and its loading overlay into a TypeChooseActivity by id, failing if
 * either view is missing from the layout. unbind clears both fields. No click listeners are set
 * here; item taps reach the activity through the list adapter's item listener.
 */
package com.bradedex.community.ui.activity.newreport;

import android.view.View;

import butterknife.ButterKnife;

import com.bradedex.community.R;

public class TypeChooseActivity$$ViewBinder<T extends TypeChooseActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_reportType, "field 'rv_reportType'");
    target.rv_reportType = finder.castView(view, R.id.rv_reportType, "field 'rv_reportType'");
    view = finder.findRequiredView(source, R.id.loadingLayout, "field 'loadingLayout'");
    target.loadingLayout = finder.castView(view, R.id.loadingLayout, "field 'loadingLayout'");
  }

  @Override
  public void unbind(T target) {
    target.rv_reportType = null;
    target.loadingLayout = null;
  }
}
