/*
 * Binds VehicleAuthorizedActivity's root layout, licence-number, name and phone inputs, and four
 * text views that also act as click targets for onClick: licence address, authorized address,
 * authorized time and confirm. Each clickable view is found once, cast to TextView for the
 * activity field, and kept privately so unbind can clear its listener. unbind nulls the activity's
 * fields first, then detaches the listeners, and a second call throws IllegalStateException.
 */
package com.bradedex.community.ui.activity.vehicle;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.community.R;

public class VehicleAuthorizedActivity_ViewBinding implements Unbinder {
  private VehicleAuthorizedActivity target;

  /**
   * The four private view fields exist only so unbind can clear the click listeners.
   */
  private View txLicenseAddressView;

  private View txAuthorizedAddressView;

  private View txAuthorizedTimeView;

  private View txSureView;

  public VehicleAuthorizedActivity_ViewBinding(VehicleAuthorizedActivity target) {
    // Looks views up under the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public VehicleAuthorizedActivity_ViewBinding(final VehicleAuthorizedActivity target,
      View source) {
    this.target = target;

    View view;
    // Any id missing from the layout, or bound to another view type, makes binding throw when the
    // screen starts.
    target.rlRootView = Utils.findRequiredViewAsType(source, R.id.rl_root_view, "field 'rlRootView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tx_license_address, "field 'licenseAddress' and method 'onClick'");
    target.licenseAddress = Utils.castView(view, R.id.tx_license_address, "field 'licenseAddress'", TextView.class);
    txLicenseAddressView = view;
    // All four click targets share onClick, which must tell them apart by view id; debouncing
    // drops a rapid second tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Input fields get no listener, so nothing reaches the activity when their text changes.
    target.licenseNum = Utils.findRequiredViewAsType(source, R.id.ed_license_num, "field 'licenseNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tx_authorized_address, "field 'authorizedAddress' and method 'onClick'");
    target.authorizedAddress = Utils.castView(view, R.id.tx_authorized_address, "field 'authorizedAddress'", TextView.class);
    txAuthorizedAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_authorized_time, "field 'authorizedTime' and method 'onClick'");
    target.authorizedTime = Utils.castView(view, R.id.tx_authorized_time, "field 'authorizedTime'", TextView.class);
    txAuthorizedTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.authorizedName = Utils.findRequiredViewAsType(source, R.id.ed_authorized_name, "field 'authorizedName'", EditText.class);
    target.authorizedPhone = Utils.findRequiredViewAsType(source, R.id.ed_authorized_phone, "field 'authorizedPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tx_sure, "field 'txSure' and method 'onClick'");
    target.txSure = Utils.castView(view, R.id.tx_sure, "field 'txSure'", TextView.class);
    txSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VehicleAuthorizedActivity target = this.target;
    // Guards against a second unbind after the target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlRootView = null;
    target.licenseAddress = null;
    target.licenseNum = null;
    target.authorizedAddress = null;
    target.authorizedTime = null;
    target.authorizedName = null;
    target.authorizedPhone = null;
    target.txSure = null;

    // Detaches through the kept views, since the activity's fields were nulled just above.
    txLicenseAddressView.setOnClickListener(null);
    txLicenseAddressView = null;
    txAuthorizedAddressView.setOnClickListener(null);
    txAuthorizedAddressView = null;
    txAuthorizedTimeView.setOnClickListener(null);
    txAuthorizedTimeView = null;
    txSureView.setOnClickListener(null);
    txSureView = null;
  }
}
