/*
 * Binds CheckAttrituesHolder's tvLabel field: bind finds the required R.id.tv_label view in the
 * source and casts it to TextView, and unbind nulls the field to release the view.
 */
package com.bradedex.community.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bradedex.community.R;

public class ReportDetailsLabelAdapter$CheckAttrituesHolder$$ViewBinder<T extends ReportDetailsLabelAdapter.CheckAttrituesHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_label, "field 'tvLabel'");
    target.tvLabel = finder.castView(view, R.id.tv_label, "field 'tvLabel'");
  }

  @Override
  public void unbind(T target) {
    target.tvLabel = null;
  }
}
