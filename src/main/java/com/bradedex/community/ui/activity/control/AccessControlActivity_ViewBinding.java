/*
 * Wires AccessControlActivity's root layout and its key and visitor text views, each of which is
 * both a field and a click source. For every view the constructor finds it, casts it into the
 * activity's field and attaches a debounced listener that calls onClick. Because the constructor
 * keeps a private reference to each view, unbind can null the fields and then remove the three
 * listeners.
 */
package com.bradedex.community.ui.activity.control;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.community.R;

public class AccessControlActivity_ViewBinding implements Unbinder {
  private AccessControlActivity target;

  private View view2131624179;

  private View view2131624180;

  private View view2131624181;

  /**
   * Uses the decor view as the search root, so the activity's content must already be set.
   */
  public AccessControlActivity_ViewBinding(AccessControlActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccessControlActivity_ViewBinding(final AccessControlActivity target,
      View source) {
    this.target = target;

    // The whole root layout is made clickable and sends its clicks to the same onClick as the two
    // text views.
    view2131624179 = Utils.findRequiredView(source, R.id.layout_root, "field 'layout_root' and method 'onClick'");
    // castView throws if the view found for the id is not a RelativeLayout, naming layout_root in
    // the message.
    target.layout_root = Utils.castView(view2131624179, R.id.layout_root, "field 'layout_root'", RelativeLayout.class);
    view2131624179.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Clicks on the key view also go to onClick, which receives this view as its argument.
    view2131624180 = Utils.findRequiredView(source, R.id.tx_access_control_key, "field 'txKey' and method 'onClick'");
    target.txKey = Utils.castView(view2131624180, R.id.tx_access_control_key, "field 'txKey'", TextView.class);
    view2131624180.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The visitor view follows the same find, cast and listener steps as the other two views.
    view2131624181 = Utils.findRequiredView(source, R.id.tx_access_control_visitor, "field 'txVisitor' and method 'onClick'");
    target.txVisitor = Utils.castView(view2131624181, R.id.tx_access_control_visitor, "field 'txVisitor'", TextView.class);
    view2131624181.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccessControlActivity target = this.target;
    // unbind may be called only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_root = null;
    target.txKey = null;
    target.txVisitor = null;

    // Each listener is removed before its reference is nulled, so no view keeps a listener that
    // holds the activity.
    view2131624179.setOnClickListener(null);
    view2131624179 = null;
    view2131624180.setOnClickListener(null);
    view2131624180 = null;
    view2131624181.setOnClickListener(null);
    view2131624181 = null;
  }
}
