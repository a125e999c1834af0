/*
 * Copies nine views of the delivery message layout into MsgDeliveryActivity's fields and nulls
 * them again in unbind(). They are the state text and icon, number, address, time, company, id,
 * person and phone.
 */
package com.bradedex.community.ui.activity.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.community.R;

public class MsgDeliveryActivity_ViewBinding implements Unbinder {
  private MsgDeliveryActivity target;

  public MsgDeliveryActivity_ViewBinding(MsgDeliveryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in field order and stop at the first missing or wrongly typed view with an
   * IllegalStateException, so later fields stay unset if an earlier one fails.
   */
  public MsgDeliveryActivity_ViewBinding(MsgDeliveryActivity target, View source) {
    this.target = target;

    target.txState = Utils.findRequiredViewAsType(source, R.id.tx_state, "field 'txState'", TextView.class);
    // img_state is the only ImageView; all other fields here are TextViews.
    target.imgState = Utils.findRequiredViewAsType(source, R.id.img_state, "field 'imgState'", ImageView.class);
    target.txNumber = Utils.findRequiredViewAsType(source, R.id.tx_number, "field 'txNumber'", TextView.class);
    target.txAddress = Utils.findRequiredViewAsType(source, R.id.tx_address, "field 'txAddress'", TextView.class);
    target.txTime = Utils.findRequiredViewAsType(source, R.id.tx_time, "field 'txTime'", TextView.class);
    target.txCompany = Utils.findRequiredViewAsType(source, R.id.tx_company, "field 'txCompany'", TextView.class);
    target.txId = Utils.findRequiredViewAsType(source, R.id.tx_id, "field 'txId'", TextView.class);
    target.txPerson = Utils.findRequiredViewAsType(source, R.id.tx_person, "field 'txPerson'", TextView.class);
    target.txPhone = Utils.findRequiredViewAsType(source, R.id.tx_phone, "field 'txPhone'", TextView.class);
  }

  @Override
  public void unbind() {
    // The local copy keeps the activity reachable for the nulling below after this.target is
    // cleared.
    MsgDeliveryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txState = null;
    target.imgState = null;
    target.txNumber = null;
    target.txAddress = null;
    target.txTime = null;
    target.txCompany = null;
    target.txId = null;
    target.txPerson = null;
    target.txPhone = null;
  }
}
