/*
 * Wires the five top-level views of MainActivity (home, service, shopping, personal centre and
 * open door) to one onClick(View) handler, and sets no view fields on the activity. Each view is
 * remembered here so unbind() can detach its listener. Every listener captured the activity, so
 * leaving any of them attached would keep the activity reachable from its view.
 */
package com.bradedex.community.ui.activity.base;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.community.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View mainHomeView;

  private View mainServiceView;

  private View mainShoppingView;

  private View mainPersonalCenterView;

  private View llOpenDoorView;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // Declared without a value because every use below assigns it from a required lookup, which
    // throws rather than returning null.
    View view;
    // onClick receives the clicked view, which is the only way the shared handler can tell these
    // five sources apart.
    view = Utils.findRequiredView(source, R.id.main_home, "method 'onClick'");
    mainHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_service, "method 'onClick'");
    mainServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_shopping, "method 'onClick'");
    mainShoppingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_personalCenter, "method 'onClick'");
    mainPersonalCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_openDoor, "method 'onClick'");
    llOpenDoorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * No local copy of target is taken because there are no activity fields to clear; the null check
   * and reset alone guard against a second call.
   */
  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    mainHomeView.setOnClickListener(null);
    mainHomeView = null;
    mainServiceView.setOnClickListener(null);
    mainServiceView = null;
    mainShoppingView.setOnClickListener(null);
    mainShoppingView = null;
    mainPersonalCenterView.setOnClickListener(null);
    mainPersonalCenterView = null;
    llOpenDoorView.setOnClickListener(null);
    llOpenDoorView = null;
  }
}
