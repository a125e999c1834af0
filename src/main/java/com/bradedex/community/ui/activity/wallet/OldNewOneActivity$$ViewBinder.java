/*
 * Binds OldNewOneActivity's greeting text field and routes clicks on two action views to the
 * activity's shared onClick(View). That method tells the two views apart by id.
 */
package com.bradedex.community.ui.activity.wallet;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradedex.community.R;

public class OldNewOneActivity$$ViewBinder<T extends OldNewOneActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tx_old_new_title, "field 'tx_old_new_title'");
    target.tx_old_new_title = finder.castView(view, R.id.tx_old_new_title, "field 'tx_old_new_title'");
    // This view and tx_old_look_details get only a click listener, with no field, so the activity
    // never holds a reference to them.
    view = finder.findRequiredView(source, R.id.tx_i_know, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tx_old_look_details, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the greeting field is cleared here; the two click listeners stay attached to their
    // views.
    target.tx_old_new_title = null;
  }
}
