/*
 * Binds MessageActivity's pager and its MsgTitleView to fields, and unbind() nulls both. There are
 * no click handlers, so nothing else is held.
 */
package com.bradedex.community.ui.activity.base;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.community.R;
import com.bradedex.community.widget.MsgTitleView;

public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  public MessageActivity_ViewBinding(MessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MessageActivity_ViewBinding(MessageActivity target, View source) {
    this.target = target;

    // Both lookups must succeed or construction throws, naming the field. The title view must be a
    // MsgTitleView, not just any View.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'viewPager'", ViewPager.class);
    target.msgTitleView = Utils.findRequiredViewAsType(source, R.id.msgTitleView, "field 'msgTitleView'", MsgTitleView.class);
  }

  @Override
  public void unbind() {
    MessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.msgTitleView = null;
  }
}
