/*
 * Looks up TaskItemActivity's list, ad image, two count labels and refresh layout into its fields,
 * and clears them on unbind. No listeners are attached, so this class keeps no view references of
 * its own, only the activity.
 */
package com.bradedex.community.ui.activity.serviceSupervise;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.community.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TaskItemActivity_ViewBinding implements Unbinder {
  private TaskItemActivity target;

  /**
   * Searches the window's decor view, so the layout must already be set on the activity.
   */
  public TaskItemActivity_ViewBinding(TaskItemActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TaskItemActivity_ViewBinding(TaskItemActivity target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException naming the field if the id is missing or
    // the view has another type.
    target.rec_task_list = Utils.findRequiredViewAsType(source, R.id.recycle_task_item, "field 'rec_task_list'", RecyclerView.class);
    target.imv_Ad = Utils.findRequiredViewAsType(source, R.id.imv_ad, "field 'imv_Ad'", ImageView.class);
    target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tvTotalNum'", TextView.class);
    target.tvUnfinishedNum = Utils.findRequiredViewAsType(source, R.id.tv_unfinished_num, "field 'tvUnfinishedNum'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TaskItemActivity target = this.target;
    // Nulling target marks the binding cleared; calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rec_task_list = null;
    target.imv_Ad = null;
    target.tvTotalNum = null;
    target.tvUnfinishedNum = null;
    target.refreshLayout = null;
  }
}
