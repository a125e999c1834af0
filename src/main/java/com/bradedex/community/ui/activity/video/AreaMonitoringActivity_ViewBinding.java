/*
 * Binds three views of the monitoring list screen into AreaMonitoringActivity fields after its
 * layout is inflated, and unbind() later drops those references. The one-argument constructor
 * searches the whole window, while the two-argument one takes any root view.
 */
package com.bradedex.community.ui.activity.video;

import android.view.View;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.community.R;
import com.bradedex.community.ui.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AreaMonitoringActivity_ViewBinding implements Unbinder {
  private AreaMonitoringActivity target;

  /**
   * Uses the window's decor view as the root, so the content view must already be set, or the
   * required lookups below throw.
   */
  public AreaMonitoringActivity_ViewBinding(AreaMonitoringActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AreaMonitoringActivity_ViewBinding(AreaMonitoringActivity target, View source) {
    this.target = target;

    target.smart_view = Utils.findRequiredViewAsType(source, R.id.smart_view, "field 'smart_view'", SmartRefreshLayout.class);
    target.lv_monitoring_list = Utils.findRequiredViewAsType(source, R.id.lv_monitoring_list, "field 'lv_monitoring_list'", RecyclerView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    AreaMonitoringActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smart_view = null;
    target.lv_monitoring_list = null;
    target.layout = null;
  }
}
