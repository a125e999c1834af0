/*
 * Connects the five views of the shop home screen: the pager, the banner, the tab strip, the title
 * bar and the app bar. bind finds each required id in the source, casts it to the field's type and
 * assigns it to the target. unbind sets the same five fields back to null.
 */
package com.bradedex.community.ui.activity.shop;

import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.bradedex.community.R;
import com.bradedex.community.widget.ShopIndexTitleView;
import com.bradedex.community.widget.smarttablayout.SmartTabLayout;
import com.youth.banner.Banner;

public class ShopIndexActivity$$ViewBinder<T extends ShopIndexActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails at once when an id is absent from the layout, so every id here
        // must exist in the bound layout.
        target.viewPager = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.view_page, "field 'viewPager'"), R.id.view_page, "field 'viewPager'");
        target.banner = (Banner) finder.castView((View) finder.findRequiredView(source, R.id.banner_home, "field 'banner'"), R.id.banner_home, "field 'banner'");
        target.shopIndexView = (SmartTabLayout) finder.castView((View) finder.findRequiredView(source, R.id.shopIndexView, "field 'shopIndexView'"), R.id.shopIndexView, "field 'shopIndexView'");
        target.shopIndexTitleView = (ShopIndexTitleView) finder.castView((View) finder.findRequiredView(source, R.id.shopIndexTitleView, "field 'shopIndexTitleView'"), R.id.shopIndexTitleView, "field 'shopIndexTitleView'");
        target.appBar = (AppBarLayout) finder.castView((View) finder.findRequiredView(source, R.id.app_bar, "field 'appBar'"), R.id.app_bar, "field 'appBar'");
    }

    @Override
    public void unbind(T target) {
        // Each field assigned in bind is cleared here, so any new binding needs a matching line in
        // both methods.
        target.viewPager = null;
        target.banner = null;
        target.shopIndexView = null;
        target.shopIndexTitleView = null;
        target.appBar = null;
    }
}
