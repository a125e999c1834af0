/*
 * Wires the shop index screen's pager, banner, tab strip, title view and app bar from the
 * activity's layout into its fields, and releases them on unbind. Views are found inside the
 * activity window's decor view unless a root view is passed. Each lookup fails at once if the id
 * is absent or the view has another type.
 */
package com.bradedex.community.ui.activity.shop;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.bradedex.community.R;
import com.bradedex.community.widget.ShopIndexTitleView;
import com.bradedex.community.widget.smarttablayout.SmartTabLayout;
import com.youth.banner.Banner;

public class ShopIndexActivity_ViewBinding implements Unbinder {
  private ShopIndexActivity target;

  public ShopIndexActivity_ViewBinding(ShopIndexActivity target) {
    // The decor view lets lookups cover the whole window content, so the activity's content view
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ShopIndexActivity_ViewBinding(ShopIndexActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'viewPager'", ViewPager.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner_home, "field 'banner'", Banner.class);
    target.shopIndexView = Utils.findRequiredViewAsType(source, R.id.shopIndexView, "field 'shopIndexView'", SmartTabLayout.class);
    target.shopIndexTitleView = Utils.findRequiredViewAsType(source, R.id.shopIndexTitleView, "field 'shopIndexTitleView'", ShopIndexTitleView.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
  }

  @Override
  public void unbind() {
    ShopIndexActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.banner = null;
    target.shopIndexView = null;
    target.shopIndexTitleView = null;
    target.appBar = null;
  }
}
