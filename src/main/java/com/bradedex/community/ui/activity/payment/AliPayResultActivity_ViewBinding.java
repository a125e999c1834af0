/*
 * Binds the two clickable views of AliPayResultActivity to its onClick handler and keeps both
 * views so unbind can remove the listeners. No activity fields are assigned.
 */
package com.bradedex.community.ui.activity.payment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.community.R;

public class AliPayResultActivity_ViewBinding implements Unbinder {
  private AliPayResultActivity target;

  private View goSettingView;

  private View goMainView;

  public AliPayResultActivity_ViewBinding(AliPayResultActivity target) {
    // Ids are looked up from the window's decor view, so the content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public AliPayResultActivity_ViewBinding(final AliPayResultActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.goSetting, "method 'onClick'");
    goSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goMain, "method 'onClick'");
    goMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Throws on a second call. target is set to null only to record that unbinding has happened,
    // because there are no activity fields to clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    goSettingView.setOnClickListener(null);
    goSettingView = null;
    goMainView.setOnClickListener(null);
    goMainView = null;
  }
}
