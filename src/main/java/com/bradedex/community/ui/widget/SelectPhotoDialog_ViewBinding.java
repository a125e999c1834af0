/*
 * Attaches SelectPhotoDialog.onClick to its three option views, each through a
 * DebouncingOnClickListener so rapid repeat taps collapse into one call. The single-argument
 * constructor searches the dialog window's decor view. unbind removes every listener and
 * reference, and may run only once.
 */
package com.bradedex.community.ui.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.community.R;

public class SelectPhotoDialog_ViewBinding implements Unbinder {
  private SelectPhotoDialog target;

  private View view2131299400;

  private View view2131299071;

  private View view2131299074;

  public SelectPhotoDialog_ViewBinding(SelectPhotoDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectPhotoDialog_ViewBinding(final SelectPhotoDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at bind time if the id is missing from the inflated layout; the
    // string names the method in its error.
    view = Utils.findRequiredView(source, R.id.tv_selectPhoto, "method 'onClick'");
    view2131299400 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cameraPhoto, "method 'onClick'");
    view2131299071 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    view2131299074 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is nulled by the first unbind, so a second call throws instead of touching views
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131299400.setOnClickListener(null);
    view2131299400 = null;
    view2131299071.setOnClickListener(null);
    view2131299071 = null;
    view2131299074.setOnClickListener(null);
    view2131299074 = null;
  }
}
