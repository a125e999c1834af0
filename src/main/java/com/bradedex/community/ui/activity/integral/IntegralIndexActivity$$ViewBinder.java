/*
 * ButterKnife binder for the goods index: it stores the grid RecyclerView and the
 * SmartRefreshLayout on the activity and sends clicks on the back view to its onClick through a
 * DebouncingOnClickListener.
 */
package com.bradedex.community.ui.activity.integral;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradedex.community.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IntegralIndexActivity$$ViewBinder<T extends IntegralIndexActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_list_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.rv_list_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'");
    target.smartRefreshLayout = finder.castView(view, R.id.smart_refresh_layout, "field 'smartRefreshLayout'");
    // The back view is looked up only to attach the listener and is not kept in a field, so unbind
    // clears just the two bound fields.
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.smartRefreshLayout = null;
  }
}
