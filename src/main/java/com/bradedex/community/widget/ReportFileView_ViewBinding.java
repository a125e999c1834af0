/*
 * Binds the view's gridView field to its customGridView child, which must be a MyGridView, and
 * nulls the field on unbind.
 */
package com.bradedex.community.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.community.R;

public class ReportFileView_ViewBinding implements Unbinder {
  private ReportFileView target;

  @UiThread
  public ReportFileView_ViewBinding(ReportFileView target) {
    // The view is its own search root for the id lookup.
    this(target, target);
  }

  @UiThread
  public ReportFileView_ViewBinding(ReportFileView target, View source) {
    this.target = target;

    target.gridView = Utils.findRequiredViewAsType(source, R.id.customGridView, "field 'gridView'", MyGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportFileView target = this.target;
    // Unbinding twice throws, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridView = null;
  }
}
