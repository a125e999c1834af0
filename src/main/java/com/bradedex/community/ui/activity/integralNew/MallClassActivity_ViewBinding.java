/*
 * Binds MallClassActivity's two class lists and its SmartRefreshLayout. Clicks on iv_finish and
 * tv_search go to no-argument methods of the same names. The clicked view is not passed on, so
 * each handler serves exactly one view. unbind clears the three fields and both listeners, once.
 */
package com.bradedex.community.ui.activity.integralNew;

import android.view.View;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.community.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MallClassActivity_ViewBinding implements Unbinder {
  private MallClassActivity target;

  private View view7f09052f;

  private View view7f090c45;

  public MallClassActivity_ViewBinding(MallClassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MallClassActivity_ViewBinding(final MallClassActivity target, View source) {
    this.target = target;

    View view;
    target.rcy_left_class = Utils.findRequiredViewAsType(source, R.id.rcy_left_class, "field 'rcy_left_class'", RecyclerView.class);
    target.rcy_right_class = Utils.findRequiredViewAsType(source, R.id.rcy_right_class, "field 'rcy_right_class'", RecyclerView.class);
    // The field smartRefreshLayout maps to id refreshLayout; renaming either side breaks this
    // lookup at bind time.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'iv_finish'");
    view7f09052f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is ignored because iv_finish takes no arguments.
        target.iv_finish();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'tv_search'");
    view7f090c45 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_search();
      }
    });
  }

  @Override
  public void unbind() {
    MallClassActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this.target is nulled, a further unbind throws from the guard; the local copy still
    // lets the fields be cleared.
    this.target = null;

    target.rcy_left_class = null;
    target.rcy_right_class = null;
    target.smartRefreshLayout = null;

    view7f09052f.setOnClickListener(null);
    view7f09052f = null;
    view7f090c45.setOnClickListener(null);
    view7f090c45 = null;
  }
}
