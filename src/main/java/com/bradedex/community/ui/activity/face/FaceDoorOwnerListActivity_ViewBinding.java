/*
 * Binds FaceDoorOwnerListActivity's views: the title image, the add button, the loading layout and
 * the member list, and sends clicks on the operating-guide row and the add button to
 * target.onClick.
 */
package com.bradedex.community.ui.activity.face;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.community.R;
import com.bradedex.community.ui.widget.LoadingLayout;

public class FaceDoorOwnerListActivity_ViewBinding implements Unbinder {
  private FaceDoorOwnerListActivity target;

  /**
   * Views with listeners are kept so unbind can remove them; ll_operating has no target field.
   */
  private View tvAddView;

  private View llOperatingView;

  public FaceDoorOwnerListActivity_ViewBinding(FaceDoorOwnerListActivity target) {
    // Uses the decor view as the search root, so the content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public FaceDoorOwnerListActivity_ViewBinding(final FaceDoorOwnerListActivity target, View source) {
    this.target = target;

    View view;
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    // Debouncing listener lets the first of a rapid burst of clicks through and drops the rest.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.loadLayout = Utils.findRequiredViewAsType(source, R.id.loadLayout, "field 'loadLayout'", LoadingLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    // Bound only for its click; a missing ll_operating still fails the binding.
    view = Utils.findRequiredView(source, R.id.ll_operating, "method 'onClick'");
    llOperatingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FaceDoorOwnerListActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgRight = null;
    target.tvAdd = null;
    target.loadLayout = null;
    target.rvList = null;

    // Listeners are removed before the view references are dropped.
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    llOperatingView.setOnClickListener(null);
    llOperatingView = null;
  }
}
