/*
 * Binds seven JDDetailActivity fields (gallery, loadingLayout, recyclerView, footer, web_view,
 * sure and tv_like_name) and sends clicks on sure and back to target.onClick. Lookups run under
 * the decor view by default and fail fast on a missing id or wrong class. unbind nulls all seven
 * fields, detaches both listeners and throws if called again.
 */
package com.bradedex.community.ui.activity.integralNew;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.community.R;
import com.bradedex.community.ui.widget.LoadingLayout;
import com.bradedex.community.ui.widget.MyImgScrollViewPager;

public class JDDetailActivity_ViewBinding implements Unbinder {
  private JDDetailActivity target;

  private View view7f090a29;

  private View view7f0900f0;

  public JDDetailActivity_ViewBinding(JDDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JDDetailActivity_ViewBinding(final JDDetailActivity target, View source) {
    this.target = target;

    View view;
    target.gallery = Utils.findRequiredViewAsType(source, R.id.gallery, "field 'gallery'", MyImgScrollViewPager.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
    // The field name differs from the id: recyclerView is bound to rv_list_view.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list_view, "field 'recyclerView'", RecyclerView.class);
    target.footer = Utils.findRequiredView(source, R.id.footer, "field 'footer'");
    target.web_view = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'web_view'", WebView.class);
    // sure is both a field and a click source. The view is found once, cast to TextView for the
    // field, and the same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'onClick'");
    target.sure = Utils.castView(view, R.id.sure, "field 'sure'", TextView.class);
    view7f090a29 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_like_name = Utils.findRequiredViewAsType(source, R.id.tv_like_name, "field 'tv_like_name'", TextView.class);
    // back is not stored on the activity; only this binding keeps it, for unbind.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view7f0900f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JDDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gallery = null;
    target.loadingLayout = null;
    target.recyclerView = null;
    target.footer = null;
    target.web_view = null;
    target.sure = null;
    target.tv_like_name = null;

    // Listeners are removed after the fields are nulled; the local copy of target keeps the field
    // writes valid after this.target is cleared.
    view7f090a29.setOnClickListener(null);
    view7f090a29 = null;
    view7f0900f0.setOnClickListener(null);
    view7f0900f0 = null;
  }
}
