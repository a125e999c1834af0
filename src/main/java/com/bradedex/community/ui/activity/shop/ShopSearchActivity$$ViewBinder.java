/*
 * Connects the search screen's layout to ShopSearchActivity. bind looks up each required view by
 * id, casts it to the field's type and stores it on the target. It then sends clicks on the search
 * and delete icons to the target's one onClick handler. unbind later clears the five view fields.
 */
package com.bradedex.community.ui.activity.shop;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradedex.community.R;
import com.bradedex.community.ui.widget.LoadingLayout;
import com.bradedex.community.widget.FullTitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopSearchActivity$$ViewBinder<T extends ShopSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the given description if the id is missing from source, so each
    // of these views must exist in the layout; castView then checks that the view has the field's
    // type.
    view = (View) finder.findRequiredView(source, R.id.full_screen_title, "field 'full_screen_title'");
    target.full_screen_title = (FullTitleView) finder.castView(view, R.id.full_screen_title, "field 'full_screen_title'");
    view = (View) finder.findRequiredView(source, R.id.edit, "field 'edit'");
    target.edit = (EditText) finder.castView(view, R.id.edit, "field 'edit'");
    view = (View) finder.findRequiredView(source, R.id.loadinglayout, "field 'loadingLayout'");
    target.loadingLayout = (LoadingLayout) finder.castView(view, R.id.loadinglayout, "field 'loadingLayout'");
    view = (View) finder.findRequiredView(source, R.id.smart_view, "field 'scrollView'");
    target.scrollView = (SmartRefreshLayout) finder.castView(view, R.id.smart_view, "field 'scrollView'");
    view = (View) finder.findRequiredView(source, R.id.listview, "field 'listView'");
    target.listView = (RecyclerView) finder.castView(view, R.id.listview, "field 'listView'");
    // Both icons share one handler, which tells them apart by view id; the debouncing listener
    // drops a click that comes right after another.
    view = (View) finder.findRequiredView(source, R.id.iv_search, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_delete, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the view fields are cleared; the click listeners set in bind stay on their views.
    target.full_screen_title = null;
    target.edit = null;
    target.loadingLayout = null;
    target.scrollView = null;
    target.listView = null;
  }
}
