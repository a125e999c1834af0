/*
 * Binds the password-reset screen's protocol checkbox, next button, protocol text and phone input
 * into fields of ForgetPasswordActivity, and routes next-button clicks to its onViewClicked(). The
 * constructor must run before those fields are read. unbind() reverses every assignment and
 * detaches the click listener, and it may run only once.
 */
package com.bradedex.community.ui.activity.base;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.community.R;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  /**
   * Kept so unbind() can remove the click listener, which captured the activity and would
   * otherwise keep it reachable from the button.
   */
  private View btRegisterNextView;

  /**
   * Searches from the window's decor view, so the content view must already be set or the lookups
   * throw.
   */
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    target.cbProtocol = Utils.findRequiredViewAsType(source, R.id.cb_protocol, "field 'cbProtocol'", CheckBox.class);
    View view = Utils.findRequiredView(source, R.id.bt_register_next, "field 'bt_register_next' and method 'onViewClicked'");
    target.bt_register_next = Utils.castView(view, R.id.bt_register_next, "field 'bt_register_next'", TextView.class);
    btRegisterNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tx_protocol2 = Utils.findRequiredViewAsType(source, R.id.tx_protocol2, "field 'tx_protocol2'", TextView.class);
    target.et_phoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phoneNumber, "field 'et_phoneNumber'", EditText.class);
  }

  @Override
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbProtocol = null;
    target.bt_register_next = null;
    target.tx_protocol2 = null;
    target.et_phoneNumber = null;

    btRegisterNextView.setOnClickListener(null);
    btRegisterNextView = null;
  }
}
