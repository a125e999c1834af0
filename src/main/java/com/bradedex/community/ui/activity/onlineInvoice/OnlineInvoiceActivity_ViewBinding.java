/*
 * Wires OnlineInvoiceActivity's layout to its fields and its click handling. The constructor finds
 * eight views by id and stores them in the activity's fields, then attaches one shared
 * onViewClicked handler to five clickable views. Every view that gets a listener is also kept in a
 * field of this object, including the three the activity has no field for, so unbind can later
 * detach those listeners. unbind may run only once, and afterwards the activity's view fields are
 * null.
 */
package com.bradedex.community.ui.activity.onlineInvoice;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.community.R;
import com.bradedex.community.ui.widget.LoadingLayout;

public class OnlineInvoiceActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set in the constructor and cleared by unbind, so null means
   * the bindings were already released.
   */
  private OnlineInvoiceActivity target;

  /**
   * This field and the four view fields below exist only so unbind can remove the listeners that
   * were set on those views.
   */
  private View rlSelectHouseView;

  private View tvNextView;

  private View tvHistoryInvoiceView;

  private View tvGetOnlineInvoiceView;

  private View tvGetInvoiceNoticeView;

  public OnlineInvoiceActivity_ViewBinding(OnlineInvoiceActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // window. The content view must already be set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public OnlineInvoiceActivity_ViewBinding(final OnlineInvoiceActivity target, View source) {
    this.target = target;

    target.tvHouseName = Utils.findRequiredViewAsType(source, R.id.tv_houseName, "field 'tvHouseName'", TextView.class);
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tvSelect'", TextView.class);
    View view;
    // The description string is used in the exception message if the id is missing; a missing view
    // throws rather than leaving the field null.
    view = Utils.findRequiredView(source, R.id.rl_selectHouse, "field 'rlSelectHouse' and method 'onViewClicked'");
    target.rlSelectHouse = Utils.castView(view, R.id.rl_selectHouse, "field 'rlSelectHouse'", RelativeLayout.class);
    rlSelectHouseView = view;
    // The debouncing listener drops rapid repeated taps. It passes the tapped view on, so a single
    // onViewClicked serves all five clickable views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lvInvoice = Utils.findRequiredViewAsType(source, R.id.lv_invoice, "field 'lvInvoice'", ListView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
    target.tvPayNumber = Utils.findRequiredViewAsType(source, R.id.tv_payNumber, "field 'tvPayNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlBottomArea = Utils.findRequiredViewAsType(source, R.id.rl_bottomArea, "field 'rlBottomArea'", RelativeLayout.class);
    // The activity has no field for this view; it is looked up only to attach the listener, so the
    // reference stored here is the only way unbind can reach it.
    view = Utils.findRequiredView(source, R.id.tv_historyInvoice, "method 'onViewClicked'");
    tvHistoryInvoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_getOnlineInvoice, "method 'onViewClicked'");
    tvGetOnlineInvoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_getInvoiceNotice, "method 'onViewClicked'");
    tvGetInvoiceNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OnlineInvoiceActivity target = this.target;
    // A second call throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHouseName = null;
    target.tvSelect = null;
    target.rlSelectHouse = null;
    target.lvInvoice = null;
    target.loadingLayout = null;
    target.tvPayNumber = null;
    target.tvNext = null;
    target.rlBottomArea = null;

    // Listeners are removed through this object's own stored views, since the activity's fields
    // were set to null just above.
    rlSelectHouseView.setOnClickListener(null);
    rlSelectHouseView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    tvHistoryInvoiceView.setOnClickListener(null);
    tvHistoryInvoiceView = null;
    tvGetOnlineInvoiceView.setOnClickListener(null);
    tvGetOnlineInvoiceView = null;
    tvGetInvoiceNoticeView.setOnClickListener(null);
    tvGetInvoiceNoticeView = null;
  }
}
