/*
 * Binds the single SurfaceView of the monitoring detail screen into
 * MonitoringDetailsActivity.surfaceView and clears it on unbind(), one pair of calls per activity
 * lifetime.
 */
package com.bradedex.community.ui.activity.video;

import android.view.SurfaceView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.community.R;

public class MonitoringDetailsActivity_ViewBinding implements Unbinder {
  private MonitoringDetailsActivity target;

  public MonitoringDetailsActivity_ViewBinding(MonitoringDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MonitoringDetailsActivity_ViewBinding(MonitoringDetailsActivity target, View source) {
    this.target = target;

    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.surfaceView, "field 'surfaceView'", SurfaceView.class);
  }

  @Override
  public void unbind() {
    MonitoringDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field means any later unbind() call throws instead of silently
    // succeeding.
    this.target = null;

    target.surfaceView = null;
  }
}
