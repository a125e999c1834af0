/*
 * Finds the vehicle payment screen's views under a root view, stores ten of them in the activity's
 * fields and sends taps on three of them to the activity's single onClick method. The constructor
 * does all lookups and listener setup at once, and unbind reverses both. Only one unbind is
 * allowed per binder. The three View fields exist because two clickable layouts are never stored
 * on the activity, so unbind needs its own handles to detach their listeners.
 */
package com.bradedex.community.ui.activity.payment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.community.R;

public class VehiclePayActivity_ViewBinding implements Unbinder {
  private VehiclePayActivity target;

  private View viewForwardText;

  private View viewAliLayout;

  private View viewWeLayout;

  public VehiclePayActivity_ViewBinding(VehiclePayActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public VehiclePayActivity_ViewBinding(final VehiclePayActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws IllegalStateException naming the quoted field when the id is
    // missing or has another view type. A failure partway leaves the earlier fields already
    // assigned.
    target.withholdingMoney = Utils.findRequiredViewAsType(source, R.id.payment_withholding_money, "field 'withholdingMoney'", TextView.class);
    target.wxImage = Utils.findRequiredViewAsType(source, R.id.we_select_image, "field 'wxImage'", ImageView.class);
    target.wchatTitle = Utils.findRequiredViewAsType(source, R.id.payment_we_text, "field 'wchatTitle'", TextView.class);
    target.wchatSign = Utils.findRequiredViewAsType(source, R.id.tx_WchatPay, "field 'wchatSign'", TextView.class);
    target.wchatContext = Utils.findRequiredViewAsType(source, R.id.we_tips_text, "field 'wchatContext'", TextView.class);
    target.aliTitle = Utils.findRequiredViewAsType(source, R.id.payment_ali_text, "field 'aliTitle'", TextView.class);
    target.aliSign = Utils.findRequiredViewAsType(source, R.id.tx_aliaPay, "field 'aliSign'", TextView.class);
    target.aliContent = Utils.findRequiredViewAsType(source, R.id.ali_tips_text, "field 'aliContent'", TextView.class);
    target.payImage = Utils.findRequiredViewAsType(source, R.id.ali_select_image, "field 'payImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.forward_text, "field 'txForward' and method 'onClick'");
    target.txForward = Utils.castView(view, R.id.forward_text, "field 'txForward'", TextView.class);
    viewForwardText = view;
    // The debounced listener drops a second tap that arrives before the main thread re-enables
    // clicks, so a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ali_layout, "method 'onClick'");
    viewAliLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.we_layout, "method 'onClick'");
    viewWeLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VehiclePayActivity target = this.target;
    // Nulling target first means a second unbind stops here instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.withholdingMoney = null;
    target.wxImage = null;
    target.wchatTitle = null;
    target.wchatSign = null;
    target.wchatContext = null;
    target.aliTitle = null;
    target.aliSign = null;
    target.aliContent = null;
    target.payImage = null;
    target.txForward = null;

    // Each anonymous listener captures the activity, so detaching them keeps a surviving view from
    // holding it.
    viewForwardText.setOnClickListener(null);
    viewForwardText = null;
    viewAliLayout.setOnClickListener(null);
    viewAliLayout = null;
    viewWeLayout.setOnClickListener(null);
    viewWeLayout = null;
  }
}
