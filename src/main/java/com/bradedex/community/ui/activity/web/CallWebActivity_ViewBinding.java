/*
 * Butter Knife binding that, on construction, finds the progbu ProgressBar in the given root and
 * assigns it to the activity's field. The root defaults to the window's decor view. unbind clears
 * that field and the stored activity, so a second unbind throws IllegalStateException.
 */
package com.bradedex.community.ui.activity.web;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.community.R;

public class CallWebActivity_ViewBinding implements Unbinder {
  private CallWebActivity target;

  public CallWebActivity_ViewBinding(CallWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CallWebActivity_ViewBinding(CallWebActivity target, View source) {
    this.target = target;

    target.progbu = Utils.findRequiredViewAsType(source, R.id.progbu, "field 'progbu'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    CallWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progbu = null;
  }
}
