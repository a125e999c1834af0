/*
 * Wires CloseActivity's close button. bind finds the required view with id close and sends its
 * clicks through a DebouncingOnClickListener to target.onClick. unbind has nothing to clear
 * because bind assigns no fields.
 */
package com.bradedex.community.ui.activity.payment.creditpay;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradedex.community.R;

public class CloseActivity$$ViewBinder<T extends CloseActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.close, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
  }
}
