/*
 * Generated binder that looks up the required grid view in the inflated layout and assigns it to
 * the target's gridView field; unbind clears that field again.
 */
package com.bradedex.community.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.bradedex.community.R;

public class ReportFileAudioView$$ViewBinder<T extends ReportFileAudioView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.customGridView, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.customGridView, "field 'gridView'");
  }

  @Override
  public void unbind(T target) {
    target.gridView = null;
  }
}
