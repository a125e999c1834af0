/*
 * Fills ParkingLotRenewalActivity's seven view fields from its layout and sends taps on rl_address
 * and tx_pay_immediately to the activity's onClick method. Those two views are also kept here, so
 * unbind can remove their listeners after it sets the activity fields to null.
 */
package com.bradedex.community.ui.activity.payment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.community.R;
import com.bradedex.community.ui.widget.FillListView;
import com.bradedex.community.ui.widget.LoadingLayout;

public class ParkingLotRenewalActivity_ViewBinding implements Unbinder {
  private ParkingLotRenewalActivity target;

  private View rlAddressView;

  private View txPayImmediatelyView;

  public ParkingLotRenewalActivity_ViewBinding(ParkingLotRenewalActivity target) {
    // Ids are searched from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ParkingLotRenewalActivity_ViewBinding(final ParkingLotRenewalActivity target,
      View source) {
    this.target = target;

    View view;
    // A clickable view is found once, type-checked by castView, and then kept both for its
    // listener and for unbind.
    view = Utils.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onClick'");
    target.rlAddress = Utils.castView(view, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    rlAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Fields that are not clickable use findRequiredViewAsType, which throws if the id is missing
    // or the view has the wrong type.
    target.txAddress = Utils.findRequiredViewAsType(source, R.id.address_txw, "field 'txAddress'", TextView.class);
    target.txSelect = Utils.findRequiredViewAsType(source, R.id.tx_select, "field 'txSelect'", TextView.class);
    target.fillListView = Utils.findRequiredViewAsType(source, R.id.fill_list_view, "field 'fillListView'", FillListView.class);
    target.txTotalPengding = Utils.findRequiredViewAsType(source, R.id.tx_total_pending, "field 'txTotalPengding'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tx_pay_immediately, "field 'txPayImmediately' and method 'onClick'");
    target.txPayImmediately = Utils.castView(view, R.id.tx_pay_immediately, "field 'txPayImmediately'", TextView.class);
    txPayImmediatelyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The view with this id must be a LoadingLayout or a subclass of it; otherwise the typed
    // lookup throws.
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    ParkingLotRenewalActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlAddress = null;
    target.txAddress = null;
    target.txSelect = null;
    target.fillListView = null;
    target.txTotalPengding = null;
    target.txPayImmediately = null;
    target.loadingLayout = null;

    rlAddressView.setOnClickListener(null);
    rlAddressView = null;
    txPayImmediatelyView.setOnClickListener(null);
    txPayImmediatelyView = null;
  }
}
