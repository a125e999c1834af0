/*
 * Binds DmCallIncomingActivity's head image and title, and routes clicks on the connect and hang
 * views to callIncomingOnClickListener. The two clickable views are held privately only so that
 * unbind can remove their listeners after clearing the activity's fields.
 */
package com.bradedex.community.ui.activity.control;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.community.R;

public class DmCallIncomingActivity_ViewBinding implements Unbinder {
  private DmCallIncomingActivity target;

  private View view2131624150;

  private View view2131624153;

  public DmCallIncomingActivity_ViewBinding(DmCallIncomingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DmCallIncomingActivity_ViewBinding(final DmCallIncomingActivity target,
      View source) {
    this.target = target;

    target.videoCallHead = Utils.findRequiredViewAsType(source, R.id.video_call_head, "field 'videoCallHead'", ImageView.class);
    target.callTitle = Utils.findRequiredViewAsType(source, R.id.video_call_title, "field 'callTitle'", TextView.class);
    // The connect view and the hang view share one handler, which receives the clicked view as its
    // argument.
    view2131624150 = Utils.findRequiredView(source, R.id.video_call_connect, "method 'callIncomingOnClickListener'");
    view2131624150.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callIncomingOnClickListener(p0);
      }
    });
    // Same handler as the connect view; no field on the activity is set for either of these views.
    view2131624153 = Utils.findRequiredView(source, R.id.video_call_hang, "method 'callIncomingOnClickListener'");
    view2131624153.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callIncomingOnClickListener(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DmCallIncomingActivity target = this.target;
    // A repeat unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoCallHead = null;
    target.callTitle = null;

    // Detaching the listeners drops their captured reference to the activity.
    view2131624150.setOnClickListener(null);
    view2131624150 = null;
    view2131624153.setOnClickListener(null);
    view2131624153 = null;
  }
}
