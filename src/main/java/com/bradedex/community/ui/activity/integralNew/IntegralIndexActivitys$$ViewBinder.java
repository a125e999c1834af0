/*
 * Binds IntegralIndexActivitys' list and refresh-layout fields to their views and routes
 * back-button taps through a debouncing listener to the activity's onClick; unbind clears only the
 * two fields.
 */
package com.bradedex.community.ui.activity.integralNew;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradedex.community.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IntegralIndexActivitys$$ViewBinder<T extends IntegralIndexActivitys> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // findRequiredView fails with the quoted description if the id is missing, so every id bound
    // here must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.rv_list_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.rv_list_view, "field 'recyclerView'");

    view = finder.findRequiredView(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'");
    target.smartRefreshLayout = finder.castView(view, R.id.smart_refresh_layout, "field 'smartRefreshLayout'");

    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.smartRefreshLayout = null;
  }
}
