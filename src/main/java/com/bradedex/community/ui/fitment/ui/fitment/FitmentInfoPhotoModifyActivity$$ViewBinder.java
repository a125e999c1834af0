/*
 * Binds FitmentInfoPhotoModifyActivity's views with ButterKnife. bind looks up the required
 * RecyclerView and stores it in target.recyclerView. It also sends taps on the submit view to
 * target.onClick through a debouncing listener, and unbind clears only the RecyclerView field.
 */
package com.bradedex.community.ui.fitment.ui.fitment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradedex.community.R;

public class FitmentInfoPhotoModifyActivity$$ViewBinder<T extends FitmentInfoPhotoModifyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
  }
}
