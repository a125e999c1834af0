/*
 * Binds a MessageSysFragment's loading layout, refresh layout and list by id, with no click
 * handlers, and clears those three fields in unbind.
 */
package com.bradedex.community.ui.fragment;

import android.view.View;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.community.R;
import com.bradedex.community.ui.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MessageSysFragment_ViewBinding implements Unbinder {
  private MessageSysFragment target;

  public MessageSysFragment_ViewBinding(MessageSysFragment target, View source) {
    this.target = target;

    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadinglayout, "field 'loadingLayout'", LoadingLayout.class);
    // The field named scrollView holds the SmartRefreshLayout found under smart_view, and
    // fillRecyclerView holds a plain RecyclerView. The layout's views must be of those types, or
    // the cast throws.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.smart_view, "field 'scrollView'", SmartRefreshLayout.class);
    target.fillRecyclerView = Utils.findRequiredViewAsType(source, R.id.fill_recycler_view, "field 'fillRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MessageSysFragment target = this.target;
    // Throws on a repeat call, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingLayout = null;
    target.scrollView = null;
    target.fillRecyclerView = null;
  }
}
