/*
 * Butter Knife binding for CallActivity: it looks up the address, phone, hotline, keeper and list
 * views, stores them in the activity's fields, and wires four views to the activity's single
 * onClick. The clickable views are also kept here so that unbind can detach their listeners after
 * clearing the activity's fields. The binder is used once: unbind leaves target null, and a second
 * call throws.
 */
package com.bradedex.community.ui.activity.base;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.community.R;
import com.bradedex.community.ui.widget.MyExpandableListView;

/**
 * 管家
 */
public class CallActivity_ViewBinding implements Unbinder {
  private CallActivity target;

  /**
   * Held only so unbind can remove the click listeners; the activity's own fields are cleared
   * separately.
   */
  private View rlAddressView;
  private View txPhoneView;
  private View txCallHotLineView;
  private View imgServiceView;

  public CallActivity_ViewBinding(CallActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CallActivity_ViewBinding(final CallActivity target, View source) {
    this.target = target;

    View view;
    // Fetched as a plain View first so the same instance can take the listener and then be cast
    // into the typed field; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onClick'");
    target.rlAddress = Utils.castView(view, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    rlAddressView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the current
    // one, then passes the clicked view on to the shared onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlConvenient = Utils.findRequiredViewAsType(source, R.id.rl_convenient, "field 'rlConvenient'", RelativeLayout.class);
    target.txAddress = Utils.findRequiredViewAsType(source, R.id.address_txw, "field 'txAddress'", TextView.class);
    target.txSelect = Utils.findRequiredViewAsType(source, R.id.tx_select, "field 'txSelect'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tx_phone, "field 'txPhone' and method 'onClick'");
    target.txPhone = Utils.castView(view, R.id.tx_phone, "field 'txPhone'", TextView.class);
    txPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_call_hot_line, "field 'txCallHotLine' and method 'onClick'");
    target.txCallHotLine = Utils.castView(view, R.id.tx_call_hot_line, "field 'txCallHotLine'", TextView.class);
    txCallHotLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txKeeperName = Utils.findRequiredViewAsType(source, R.id.tx_keeper_name, "field 'txKeeperName'", TextView.class);
    target.rlHousekeeper = Utils.findRequiredViewAsType(source, R.id.rl_housekeeper, "field 'rlHousekeeper'", RelativeLayout.class);
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.expandableListView, "field 'expandableListView'", MyExpandableListView.class);
    // img_service has no field in the activity, only the click handler, so it is looked up without
    // a cast.
    view = Utils.findRequiredView(source, R.id.img_service, "method 'onClick'");
    imgServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CallActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlAddress = null;
    target.rlConvenient = null;
    target.txAddress = null;
    target.txSelect = null;
    target.txPhone = null;
    target.txCallHotLine = null;
    target.txKeeperName = null;
    target.rlHousekeeper = null;
    target.expandableListView = null;

    // Detaching the listeners stops these views from keeping the activity reachable through the
    // anonymous listener classes.
    rlAddressView.setOnClickListener(null);
    rlAddressView = null;
    txPhoneView.setOnClickListener(null);
    txPhoneView = null;
    txCallHotLineView.setOnClickListener(null);
    txCallHotLineView = null;
    imgServiceView.setOnClickListener(null);
    imgServiceView = null;
  }
}
