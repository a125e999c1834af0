/*
 * Connects GoodsDetailActivity's views. The one-argument constructor binds against the window's
 * decor view, looks up gallery and footer by id, and routes clicks on back and sure to
 * target.onClick. unbind reverses this once; a second call throws IllegalStateException.
 */
package com.bradedex.community.ui.activity.integral;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.community.R;
import com.bradedex.community.ui.widget.MyImgScrollViewPager;

public class GoodsDetailActivity_ViewBinding implements Unbinder {
  private GoodsDetailActivity target;

  /**
   * Kept only so unbind can detach the back view's listener.
   */
  private View view7f0900f0;

  private View view7f090a29;

  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    // The decor view is the search root, so the activity's content must already be set; a missing
    // id makes Utils.findRequiredView throw.
    this(target, target.getWindow().getDecorView());
  }

  public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
    this.target = target;

    View view;
    target.gallery = Utils.findRequiredViewAsType(source, R.id.gallery, "field 'gallery'", MyImgScrollViewPager.class);
    target.footer = Utils.findRequiredView(source, R.id.footer, "field 'footer'");
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view7f0900f0 = view;
    // The debouncing listener drops a click that comes before the previous one is released, so a
    // quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure, "method 'onClick'");
    view7f090a29 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gallery = null;
    target.footer = null;

    view7f0900f0.setOnClickListener(null);
    view7f0900f0 = null;
    view7f090a29.setOnClickListener(null);
    view7f090a29 = null;
  }
}
