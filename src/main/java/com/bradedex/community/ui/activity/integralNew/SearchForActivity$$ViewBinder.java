/*
 * Wires the search screen's views into the activity's fields and routes their clicks to its
 * handler methods. bind looks up each view by id in the given source, casts it to the field's type
 * and stores it. Five views also get a debouncing click listener that calls the matching method on
 * the target, and two of these (iv_finish and tv_search) are never stored in a field. unbind later
 * sets the stored fields back to null, so code that reads them after unbind sees null.
 */
package com.bradedex.community.ui.activity.integralNew;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradedex.community.R;

public class SearchForActivity$$ViewBinder<T extends SearchForActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so every view
    // listed here must exist in the layout being bound.
    view = finder.findRequiredView(source, R.id.tl_tag, "field 'tl_tag'");
    target.tl_tag = finder.castView(view, R.id.tl_tag, "field 'tl_tag'");
    view = finder.findRequiredView(source, R.id.edit_search_for, "field 'edit_search_for'");
    target.edit_search_for = finder.castView(view, R.id.edit_search_for, "field 'edit_search_for'");
    view = finder.findRequiredView(source, R.id.iv_clear, "field 'iv_clear'");
    target.iv_clear = finder.castView(view, R.id.iv_clear, "field 'iv_clear'");
    view = finder.findRequiredView(source, R.id.iv_delete, "field 'iv_delete' and method 'iv_delete'");
    target.iv_delete = finder.castView(view, R.id.iv_delete, "field 'iv_delete'");
    // The debouncing listener guards against repeated quick taps, so a fast double tap does not
    // run target.iv_delete() twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_delete();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_search, "field 'll_search'");
    target.ll_search = finder.castView(view, R.id.ll_search, "field 'll_search'");
    view = finder.findRequiredView(source, R.id.rcy_recommend_cont, "field 'rcy_recommend_cont'");
    target.rcy_recommend_cont = finder.castView(view, R.id.rcy_recommend_cont, "field 'rcy_recommend_cont'");
    view = finder.findRequiredView(source, R.id.tv_tj_title, "field 'tv_tj_title'");
    target.tv_tj_title = finder.castView(view, R.id.tv_tj_title, "field 'tv_tj_title'");
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'tv_delete' and method 'tv_delete'");
    target.tv_delete = finder.castView(view, R.id.tv_delete, "field 'tv_delete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_delete();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_complete, "field 'tv_complete' and method 'tv_complete'");
    target.tv_complete = finder.castView(view, R.id.tv_complete, "field 'tv_complete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_complete();
      }
    });
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'smartRefreshLayout'");
    target.smartRefreshLayout = finder.castView(view, R.id.refreshLayout, "field 'smartRefreshLayout'");
    // iv_finish and tv_search are looked up only to attach listeners; no field holds them, which
    // is why unbind leaves them alone.
    view = finder.findRequiredView(source, R.id.iv_finish, "method 'iv_finish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_finish();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_search, "method 'tv_search'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_search();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the listeners set in bind stay attached to the views.
    target.tl_tag = null;
    target.edit_search_for = null;
    target.iv_clear = null;
    target.iv_delete = null;
    target.ll_search = null;
    target.rcy_recommend_cont = null;
    target.tv_tj_title = null;
    target.tv_delete = null;
    target.tv_complete = null;
    target.smartRefreshLayout = null;
  }
}
