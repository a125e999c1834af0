/*
 * Binds OtherCommunityActivity's left list, right expandable list and two loading layouts into its
 * fields; there are no click handlers, so unbind only has to clear those four fields.
 */
package com.bradedex.community.ui.activity.base;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.community.R;
import com.bradedex.community.ui.widget.LoadingLayout;

public class OtherCommunityActivity_ViewBinding implements Unbinder {
  private OtherCommunityActivity target;

  public OtherCommunityActivity_ViewBinding(OtherCommunityActivity target) {
    // When no root is given, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public OtherCommunityActivity_ViewBinding(OtherCommunityActivity target, View source) {
    this.target = target;

    // Each lookup throws right away if the id is missing or the view has another type.
    target.listView = Utils.findRequiredViewAsType(source, R.id.left_listView, "field 'listView'", ListView.class);
    target.rightListView = Utils.findRequiredViewAsType(source, R.id.right_listView, "field 'rightListView'", ExpandableListView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
    target.expandLoadView = Utils.findRequiredViewAsType(source, R.id.expand_loadView, "field 'expandLoadView'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    OtherCommunityActivity target = this.target;
    // A second unbind throws, since the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.rightListView = null;
    target.loadingLayout = null;
    target.expandLoadView = null;
  }
}
