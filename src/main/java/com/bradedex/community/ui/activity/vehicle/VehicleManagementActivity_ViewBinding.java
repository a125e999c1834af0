/*
 * Binds VehicleManagementActivity's loading layout, the two rows and lists for own and authorized
 * vehicles, the tips text and the delete button. Taps on delete and on add-authorized go through
 * debouncing listeners to the activity's onClick. unbind nulls the fields, removes both listeners
 * and throws if run twice.
 */
package com.bradedex.community.ui.activity.vehicle;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.community.R;
import com.bradedex.community.ui.widget.FillListView;
import com.bradedex.community.ui.widget.LoadingLayout;

public class VehicleManagementActivity_ViewBinding implements Unbinder {
  private VehicleManagementActivity target;

  /**
   * Kept only so unbind can remove the listener.
   */
  private View txDeleteView;

  private View txAddAuthorizedView;

  public VehicleManagementActivity_ViewBinding(VehicleManagementActivity target) {
    // Looks views up under the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public VehicleManagementActivity_ViewBinding(final VehicleManagementActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type, so every one of these
    // views must exist in the layout.
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
    target.rlMyCar = Utils.findRequiredViewAsType(source, R.id.rl_my_car, "field 'rlMyCar'", RelativeLayout.class);
    target.rlAuthorizedVehicles = Utils.findRequiredViewAsType(source, R.id.rl_authorized_vehicles, "field 'rlAuthorizedVehicles'", RelativeLayout.class);
    target.lvMyCar = Utils.findRequiredViewAsType(source, R.id.lv_my_car, "field 'lvMyCar'", FillListView.class);
    target.lvAuthorizationCar = Utils.findRequiredViewAsType(source, R.id.lv_authorization_car, "field 'lvAuthorizationCar'", FillListView.class);
    target.txAuthorizedTips = Utils.findRequiredViewAsType(source, R.id.tx_authorized_tips, "field 'txAuthorizedTips'", TextView.class);
    // The delete view is both an activity field and a click target, so it is found once, cast, and
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.tx_delete, "field 'txDelete' and method 'onClick'");
    target.txDelete = Utils.castView(view, R.id.tx_delete, "field 'txDelete'", TextView.class);
    txDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Add-authorized is click-only: it gets a listener but no activity field.
    view = Utils.findRequiredView(source, R.id.tx_add_authorized, "method 'onClick'");
    txAddAuthorizedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VehicleManagementActivity target = this.target;
    // A repeated unbind throws here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingLayout = null;
    target.rlMyCar = null;
    target.rlAuthorizedVehicles = null;
    target.lvMyCar = null;
    target.lvAuthorizationCar = null;
    target.txAuthorizedTips = null;
    target.txDelete = null;

    // Listeners are removed through the kept views after the activity's fields are cleared.
    txDeleteView.setOnClickListener(null);
    txDeleteView = null;
    txAddAuthorizedView.setOnClickListener(null);
    txAddAuthorizedView = null;
  }
}
