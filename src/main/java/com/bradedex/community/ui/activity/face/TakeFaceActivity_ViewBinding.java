/*
 * Binds TakeFaceActivity's camera view and notice layout to its fields, and sends clicks on the
 * notice layout and the close icon to target.onViewClicked. The close icon is held only here, so
 * its listener can be removed. unbind nulls both fields and both listeners, and throws
 * IllegalStateException if called twice.
 */
package com.bradedex.community.ui.activity.face;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.community.R;

public class TakeFaceActivity_ViewBinding implements Unbinder {
  private TakeFaceActivity target;

  private View llNoticeView;
  private View closeNoticeView;

  public TakeFaceActivity_ViewBinding(TakeFaceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TakeFaceActivity_ViewBinding(final TakeFaceActivity target, View source) {
    this.target = target;

    View view;
    target.cameraView = Utils.findRequiredViewAsType(source, R.id.cameraView, "field 'cameraView'", CameraView.class);
    view = Utils.findRequiredView(source, R.id.ll_notice, "field 'mLlNotice' and method 'onViewClicked'");
    target.mLlNotice = Utils.castView(view, R.id.ll_notice, "field 'mLlNotice'", LinearLayout.class);
    llNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    // This view has no field on the target, since the description names only the method; it is
    // kept only so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.iv_closeNotice, "method 'onViewClicked'");
    closeNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TakeFaceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cameraView = null;
    target.mLlNotice = null;

    llNoticeView.setOnClickListener(null);
    llNoticeView = null;
    closeNoticeView.setOnClickListener(null);
    closeNoticeView = null;
  }
}
