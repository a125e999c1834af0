/*
 * Binds OpenDoorPasswordInfoActivity's password, address, purpose and validity text views and its
 * loading layout. It also makes the SMS, WeChat and QQ views clickable, sending each click to the
 * activity's onClick. Every clickable view is cast into a field and also kept privately, so unbind
 * can null the fields and then detach the three listeners.
 */
package com.bradedex.community.ui.activity.control;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.community.R;
import com.bradedex.community.ui.widget.LoadingLayout;

public class OpenDoorPasswordInfoActivity_ViewBinding implements Unbinder {
  private OpenDoorPasswordInfoActivity target;

  private View view2131624062;

  private View view2131624063;

  private View view2131624064;

  public OpenDoorPasswordInfoActivity_ViewBinding(OpenDoorPasswordInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OpenDoorPasswordInfoActivity_ViewBinding(final OpenDoorPasswordInfoActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not a TextView, naming the field in
    // the message.
    target.openDoorInfoPassword = Utils.findRequiredViewAsType(source, R.id.open_door_info_password, "field 'openDoorInfoPassword'", TextView.class);
    target.openDoorInfoAddress = Utils.findRequiredViewAsType(source, R.id.open_door_info_address, "field 'openDoorInfoAddress'", TextView.class);
    target.openDoorInfoAim = Utils.findRequiredViewAsType(source, R.id.open_door_info_aim, "field 'openDoorInfoAim'", TextView.class);
    target.openDoorInfoValidTime = Utils.findRequiredViewAsType(source, R.id.open_door_info_valid_time, "field 'openDoorInfoValidTime'", TextView.class);
    // Throws if the view is not a LoadingLayout.
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
    // The SMS view is found once, cast into txSms and given a debounced listener that calls
    // onClick.
    view2131624062 = Utils.findRequiredView(source, R.id.tx_sms, "field 'txSms' and method 'onClick'");
    target.txSms = Utils.castView(view2131624062, R.id.tx_sms, "field 'txSms'", TextView.class);
    view2131624062.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The WeChat view uses the same onClick; the handler receives the clicked view as its
    // argument.
    view2131624063 = Utils.findRequiredView(source, R.id.tx_wechart, "field 'txWechart' and method 'onClick'");
    target.txWechart = Utils.castView(view2131624063, R.id.tx_wechart, "field 'txWechart'", TextView.class);
    view2131624063.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The QQ view follows the same steps, so all three share one handler.
    view2131624064 = Utils.findRequiredView(source, R.id.tx_qq, "field 'txQq' and method 'onClick'");
    target.txQq = Utils.castView(view2131624064, R.id.tx_qq, "field 'txQq'", TextView.class);
    view2131624064.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OpenDoorPasswordInfoActivity target = this.target;
    // A repeat unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all eight fields set in the constructor.
    target.openDoorInfoPassword = null;
    target.openDoorInfoAddress = null;
    target.openDoorInfoAim = null;
    target.openDoorInfoValidTime = null;
    target.loadingLayout = null;
    target.txSms = null;
    target.txWechart = null;
    target.txQq = null;

    // Removes each listener, dropping the anonymous listeners' references to the activity.
    view2131624062.setOnClickListener(null);
    view2131624062 = null;
    view2131624063.setOnClickListener(null);
    view2131624063 = null;
    view2131624064.setOnClickListener(null);
    view2131624064 = null;
  }
}
