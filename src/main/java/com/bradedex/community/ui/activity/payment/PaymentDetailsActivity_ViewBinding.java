/*
 * Fills ten view fields of PaymentDetailsActivity from its layout by id, checking the type of each
 * one. There are no click bindings, so unbind only has to set those fields to null, and it can do
 * so only once.
 */
package com.bradedex.community.ui.activity.payment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.community.R;
import com.bradedex.community.ui.widget.LoadingLayout;

public class PaymentDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; it also guards against unbinding twice.
   */
  private PaymentDetailsActivity target;

  public PaymentDetailsActivity_ViewBinding(PaymentDetailsActivity target) {
    // Uses the decor view as the lookup root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PaymentDetailsActivity_ViewBinding(PaymentDetailsActivity target, View source) {
    this.target = target;

    // The field is typed as ListView, so a ListView or any subclass of it at this id passes the
    // check.
    target.paymentFillListView = Utils.findRequiredViewAsType(source, R.id.payment_details_fillList, "field 'paymentFillListView'", ListView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
    // Ids and field names don't always match: tx_payment_money fills totalMoney, while
    // tv_totalMoney fills its own field. Each pairing is set only by the id passed in the call.
    target.totalMoney = Utils.findRequiredViewAsType(source, R.id.tx_payment_money, "field 'totalMoney'", TextView.class);
    target.paymentMethod = Utils.findRequiredViewAsType(source, R.id.tx_payment_method, "field 'paymentMethod'", TextView.class);
    target.payMentTime = Utils.findRequiredViewAsType(source, R.id.tx_payment_time, "field 'payMentTime'", TextView.class);
    target.txRecorderTime = Utils.findRequiredViewAsType(source, R.id.tx_payment_recorder_time, "field 'txRecorderTime'", TextView.class);
    target.paymentNumber = Utils.findRequiredViewAsType(source, R.id.tx_payment_number, "field 'paymentNumber'", TextView.class);
    target.tv_totalMoney = Utils.findRequiredViewAsType(source, R.id.tv_totalMoney, "field 'tv_totalMoney'", TextView.class);
    target.tv_discountMoney = Utils.findRequiredViewAsType(source, R.id.tv_discountMoney, "field 'tv_discountMoney'", TextView.class);
    target.tx_realPayMoney = Utils.findRequiredViewAsType(source, R.id.tx_realPayMoney, "field 'tx_realPayMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    PaymentDetailsActivity target = this.target;
    // Throws if the bindings are already cleared, because target was set to null on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity must not use these fields unless a new binding object is
    // created.
    target.paymentFillListView = null;
    target.loadingLayout = null;
    target.totalMoney = null;
    target.paymentMethod = null;
    target.payMentTime = null;
    target.txRecorderTime = null;
    target.paymentNumber = null;
    target.tv_totalMoney = null;
    target.tv_discountMoney = null;
    target.tx_realPayMoney = null;
  }
}
