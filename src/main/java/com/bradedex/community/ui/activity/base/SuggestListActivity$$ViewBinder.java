/*
 * Looks up the list, the refresh container and the loading-state view by id, casts each one to its
 * field type, and nulls all three fields on unbind.
 */
package com.bradedex.community.ui.activity.base;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.bradedex.community.R;
import com.bradedex.community.ui.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SuggestListActivity$$ViewBinder<T extends SuggestListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listView, "field 'mListView'");
    target.mListView = (ListView) finder.castView(view, R.id.listView, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'mScrollView'");
    target.mScrollView = (SmartRefreshLayout) finder.castView(view, R.id.scrollView, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.loadingLayout, "field 'mLoadingLayout'");
    target.mLoadingLayout = (LoadingLayout) finder.castView(view, R.id.loadingLayout, "field 'mLoadingLayout'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields lets a later access fail fast instead of touching views from a destroyed
    // layout.
    target.mListView = null;
    target.mScrollView = null;
    target.mLoadingLayout = null;
  }
}
