/*
 * Connects MessageSysFragment to its layout. bind finds the loading layout, the smart refresh view
 * and the recycler view by id, casts each onto the target's field, and fails through the finder if
 * an id is missing. unbind sets those three fields back to null.
 */
package com.bradedex.community.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.bradedex.community.R;
import com.bradedex.community.ui.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MessageSysFragment$$ViewBinder<T extends MessageSysFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.loadinglayout, "field 'loadingLayout'");
    target.loadingLayout = finder.castView(view, R.id.loadinglayout, "field 'loadingLayout'");
    // The field named scrollView receives the R.id.smart_view view, which the cast makes a
    // SmartRefreshLayout according to the imports.
    view = finder.findRequiredView(source, R.id.smart_view, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.smart_view, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.fill_recycler_view, "field 'fillRecyclerView'");
    target.fillRecyclerView = finder.castView(view, R.id.fill_recycler_view, "field 'fillRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.loadingLayout = null;
    target.scrollView = null;
    target.fillRecyclerView = null;
  }
}
