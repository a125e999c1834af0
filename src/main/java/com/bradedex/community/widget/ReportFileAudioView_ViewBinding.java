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

public class ReportFileAudioView_ViewBinding implements Unbinder {
  private ReportFileAudioView target;

  @UiThread
  public ReportFileAudioView_ViewBinding(ReportFileAudioView target) {
    // The view itself is the search root, because the grid is one of its own descendants.
    this(target, target);
  }

  @UiThread
  public ReportFileAudioView_ViewBinding(ReportFileAudioView target, View source) {
    this.target = target;

    target.gridView = Utils.findRequiredViewAsType(source, R.id.customGridView, "field 'gridView'", MyGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportFileAudioView target = this.target;
    // The first unbind nulls target, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridView = null;
  }
}
