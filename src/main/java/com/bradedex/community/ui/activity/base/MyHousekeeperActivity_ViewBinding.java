/*
 * Connects MyHousekeeperActivity to its layout. It looks up the QR image, header image, name,
 * project name and QR container by id and stores them in the activity's fields. It routes clicks
 * on back, call and share to the activity's onClick. unbind reverses this, clearing the fields and
 * listeners so the activity no longer holds the views.
 */
package com.bradedex.community.ui.activity.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.community.R;
import com.bradedex.community.ui.widget.CircleImageView;

public class MyHousekeeperActivity_ViewBinding implements Unbinder {
  private MyHousekeeperActivity target;

  /**
   * The views that received click listeners are kept here so unbind can detach them.
   */
  private View view2131297109;

  private View view2131297253;

  private View view2131297161;

  public MyHousekeeperActivity_ViewBinding(MyHousekeeperActivity target) {
    // With no explicit root, the window's decor view is searched, which covers the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public MyHousekeeperActivity_ViewBinding(final MyHousekeeperActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at bind time if the id is missing or the view has another type.
    target.imageCode = Utils.findRequiredViewAsType(source, R.id.id_image_er_code, "field 'imageCode'", ImageView.class);
    target.iv_managerHeader = Utils.findRequiredViewAsType(source, R.id.iv_managerHeader, "field 'iv_managerHeader'", CircleImageView.class);
    target.tv_managerName = Utils.findRequiredViewAsType(source, R.id.tv_managerName, "field 'tv_managerName'", TextView.class);
    target.id_project_name = Utils.findRequiredViewAsType(source, R.id.id_project_name, "field 'id_project_name'", TextView.class);
    target.llIcon = Utils.findRequiredViewAsType(source, R.id.id_ll_icon_bg, "field 'llIcon'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.id_back, "method 'onClick'");
    view2131297109 = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so rapid taps call onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_to_call, "method 'onClick'");
    view2131297253 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_image_share, "method 'onClick'");
    view2131297161 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyHousekeeperActivity target = this.target;
    // Binding can be undone only once: a second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageCode = null;
    target.iv_managerHeader = null;
    target.tv_managerName = null;
    target.id_project_name = null;
    target.llIcon = null;

    view2131297109.setOnClickListener(null);
    view2131297109 = null;
    view2131297253.setOnClickListener(null);
    view2131297253 = null;
    view2131297161.setOnClickListener(null);
    view2131297161 = null;
  }
}
