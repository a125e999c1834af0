/*
 * Connects the product detail screen to its layout. The gallery, loading layout, similar-products
 * list, footer, web view, exchange button and similar-products title are found by id and stored in
 * the activity's fields. Taps on the exchange button and on the back view both go to the
 * activity's single onClick through debouncing listeners, and onClick tells them apart by view id.
 * unbind sets every stored field to null; the back view is not stored, so there is nothing to
 * clear for it.
 */
package com.bradedex.community.ui.activity.integralNew;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradedex.community.R;
import com.bradedex.community.ui.widget.LoadingLayout;
import com.bradedex.community.ui.widget.MyImgScrollViewPager;

public class JDDetailActivity$$ViewBinder<T extends JDDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gallery, "field 'gallery'");
    target.gallery = finder.castView(view, R.id.gallery, "field 'gallery'");
    view = finder.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'");
    target.loadingLayout = finder.castView(view, R.id.loading_layout, "field 'loadingLayout'");
    view = finder.findRequiredView(source, R.id.rv_list_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.rv_list_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.footer, "field 'footer'");
    // The footer is kept as a plain View, so it needs no cast.
    target.footer = view;
    view = finder.findRequiredView(source, R.id.web_view, "field 'web_view'");
    target.web_view = finder.castView(view, R.id.web_view, "field 'web_view'");
    // The same view is both stored and given a click listener, so one lookup serves both.
    view = finder.findRequiredView(source, R.id.sure, "field 'sure' and method 'onClick'");
    target.sure = finder.castView(view, R.id.sure, "field 'sure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_like_name, "field 'tv_like_name'");
    target.tv_like_name = finder.castView(view, R.id.tv_like_name, "field 'tv_like_name'");
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.gallery = null;
    target.loadingLayout = null;
    target.recyclerView = null;
    target.footer = null;
    target.web_view = null;
    target.sure = null;
    target.tv_like_name = null;
  }
}
