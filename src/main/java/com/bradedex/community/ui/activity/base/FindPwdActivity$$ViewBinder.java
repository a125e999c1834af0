/*
 * Binds FindPwdActivity's two TextViews from the layout and sends a click on either one to
 * onViewClicked with the tapped view, which tells them apart by id. Both listeners are debounced,
 * so a rapid second tap is dropped. unbind nulls both fields but leaves the listeners attached to
 * the views.
 */
package com.bradedex.community.ui.activity.base;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradedex.community.R;

public class FindPwdActivity$$ViewBinder<T extends FindPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One view lookup serves both the field and the click listener, which is why the failure
    // message names both.
    view = finder.findRequiredView(source, R.id.tv_identity_left, "field 'tv_identity_left' and method 'onViewClicked'");
    target.tv_identity_left = finder.castView(view, R.id.tv_identity_left, "field 'tv_identity_left'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_identity_right, "field 'tv_identity_right' and method 'onViewClicked'");
    target.tv_identity_right = finder.castView(view, R.id.tv_identity_right, "field 'tv_identity_right'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tv_identity_left = null;
    target.tv_identity_right = null;
  }
}
