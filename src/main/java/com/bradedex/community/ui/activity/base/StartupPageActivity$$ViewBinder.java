/*
 * Wires the startup screen's root RelativeLayout into the activity's startup field by its layout
 * id and clears that field again when the binding is released.
 */
package com.bradedex.community.ui.activity.base;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.bradedex.community.R;

public class StartupPageActivity$$ViewBinder<T extends StartupPageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.startup, "field 'startup'");
    target.startup = (RelativeLayout) finder.castView(view, R.id.startup, "field 'startup'");
  }

  @Override
  public void unbind(T target) {
    target.startup = null;
  }
}
