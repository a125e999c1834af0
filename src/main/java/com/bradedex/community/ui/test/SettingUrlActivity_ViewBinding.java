/*
 * Binds SettingUrlActivity to its layout. The constructor finds the spinner, the token field and
 * the confirm button for the activity's fields. It routes clicks on five views to onClick through
 * debouncing listeners and keeps each clicked view so unbind can detach it. unbind clears the
 * fields and listeners, and it can be called only once.
 */
package com.bradedex.community.ui.test;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.community.R;

public class SettingUrlActivity_ViewBinding implements Unbinder {
  private SettingUrlActivity target;

  private View view7f090328;

  private View view7f090323;

  private View view7f090321;

  private View view7f09017e;

  private View view7f090326;

  /**
   * Uses the window's decor view as the lookup root, so it works only after the content view is
   * set; before that the required views are missing and the lookup throws.
   */
  public SettingUrlActivity_ViewBinding(SettingUrlActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingUrlActivity_ViewBinding(final SettingUrlActivity target, View source) {
    this.target = target;

    View view;
    target.spinner_url = Utils.findRequiredViewAsType(source, R.id.spinner_url, "field 'spinner_url'", Spinner.class);
    target.ed_url_token = Utils.findRequiredViewAsType(source, R.id.ed_url_token, "field 'ed_url_token'", EditText.class);
    // tx_url_ensure is both a field and a click source, so the found view is cast for the field
    // and the same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.tx_url_ensure, "field 'tx_url_ensure' and method 'onClick'");
    target.tx_url_ensure = Utils.castView(view, R.id.tx_url_ensure, "field 'tx_url_ensure'", TextView.class);
    view7f090328 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining views have no activity field; only the view fields here reference them, so
    // that unbind can reach them.
    view = Utils.findRequiredView(source, R.id.tx_url_first, "method 'onClick'");
    view7f090323 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_url_connect, "method 'onClick'");
    view7f090321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_login, "method 'onClick'");
    view7f09017e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_smart, "method 'onClick'");
    view7f090326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingUrlActivity target = this.target;
    // target is cleared first, so a repeated call throws instead of dereferencing view fields that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinner_url = null;
    target.ed_url_token = null;
    target.tx_url_ensure = null;

    view7f090328.setOnClickListener(null);
    view7f090328 = null;
    view7f090323.setOnClickListener(null);
    view7f090323 = null;
    view7f090321.setOnClickListener(null);
    view7f090321 = null;
    view7f09017e.setOnClickListener(null);
    view7f09017e = null;
    view7f090326.setOnClickListener(null);
    view7f090326 = null;
  }
}
