/*
 * Looks up the fragment's loading layout, SmartRefreshLayout and RecyclerView inside a root view
 * supplied by the caller, stores them in the fragment's fields, and clears them again on unbind.
 * There is no single-argument constructor, so the caller must pass the inflated view.
 */
package com.bradedex.community.ui.activity.shop;

import android.view.View;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.community.R;
import com.bradedex.community.ui.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class JXShopFragment_ViewBinding implements Unbinder {
  private JXShopFragment target;

  public JXShopFragment_ViewBinding(JXShopFragment target, View source) {
    this.target = target;

    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadinglayout, "field 'loadingLayout'", LoadingLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.smart_view, "field 'scrollView'", SmartRefreshLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    JXShopFragment target = this.target;
    // Unbinding works only once: the first call nulls target, so a second call stops here with an
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingLayout = null;
    target.scrollView = null;
    target.listView = null;
  }
}
