/*
 * Binds MyParkingActivity's loading layout, pull-to-refresh scroll view and recycler list from the
 * layout. Taps on the add-parking view go through a debouncing listener to the activity's onClick.
 * unbind nulls those fields and detaches the listener, and it throws if called again.
 */
package com.bradedex.community.ui.activity.vehicle;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.community.R;
import com.bradedex.community.ui.widget.FillRecyclerView;
import com.bradedex.community.ui.widget.LoadingLayout;

import www.jinke.com.library.pulltorefresh.PullToRefreshScrollView;

public class MyParkingActivity_ViewBinding implements Unbinder {
  private MyParkingActivity target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  private View tvAddParkingView;

  public MyParkingActivity_ViewBinding(MyParkingActivity target) {
    // Looks views up under the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MyParkingActivity_ViewBinding(final MyParkingActivity target, View source) {
    this.target = target;

    View view;
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
    target.pullToRefreshScrollView = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh_image, "field 'pullToRefreshScrollView'", PullToRefreshScrollView.class);
    target.recycleVehicle = Utils.findRequiredViewAsType(source, R.id.recycle_vehicle, "field 'recycleVehicle'", FillRecyclerView.class);
    // Click-only view: it gets a listener but no activity field.
    view = Utils.findRequiredView(source, R.id.tv_add_parking, "method 'onClick'");
    tvAddParkingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyParkingActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingLayout = null;
    target.pullToRefreshScrollView = null;
    target.recycleVehicle = null;

    tvAddParkingView.setOnClickListener(null);
    tvAddParkingView = null;
  }
}
