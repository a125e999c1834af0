/*
 * Binds SureOrderActivity's address row and submit button to its onClick method, each through a
 * DebouncingOnClickListener that forwards the clicked view.
 */
package com.bradedex.community.ui.activity.integral;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradedex.community.R;

public class SureOrderActivity$$ViewBinder<T extends com.bradedex.community.ui.activity.integral.SureOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Both views are looked up as required, so the layout must contain them.
    view = finder.findRequiredView(source, R.id.addressItem, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.submit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nothing to release: bind only set click listeners and assigned no fields of the target.
   */
  @Override
  public void unbind(T target) {
  }
}
