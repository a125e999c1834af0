/*
 * Gives MsgCenterActivity its loading layout, pull-to-refresh scroll view and FillRecyclerView by
 * looking each one up under the given root view, and clears all three in unbind().
 */
package com.bradedex.community.ui.activity.base;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.community.R;
import com.bradedex.community.ui.widget.FillRecyclerView;
import com.bradedex.community.ui.widget.LoadingLayout;

import www.jinke.com.library.pulltorefresh.PullToRefreshScrollView;

public class MsgCenterActivity_ViewBinding implements Unbinder {
  private MsgCenterActivity target;

  public MsgCenterActivity_ViewBinding(MsgCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source may be any view that contains these ids, not only the decor view that the
   * one-argument constructor passes.
   */
  public MsgCenterActivity_ViewBinding(MsgCenterActivity target, View source) {
    this.target = target;

    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadinglayout, "field 'loadingLayout'", LoadingLayout.class);
    target.refreshScrollView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshScrollView'", PullToRefreshScrollView.class);
    target.fillRecyclerView = Utils.findRequiredViewAsType(source, R.id.fill_recycler_view, "field 'fillRecyclerView'", FillRecyclerView.class);
  }

  @Override
  public void unbind() {
    // After this the activity's three fields are null, so any code still using them must check
    // before use.
    MsgCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingLayout = null;
    target.refreshScrollView = null;
    target.fillRecyclerView = null;
  }
}
