/*
 * Connects the three views of the finished-task screen to a FinishedTaskActivity. bind looks up
 * the list, the refresh layout and the no-data label by id in the source and casts each to its
 * field's type. unbind sets the same three fields back to null, so the activity stops holding
 * those views.
 */
package com.bradedex.community.ui.activity.serviceSupervise;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bradedex.community.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FinishedTaskActivity$$ViewBinder<T extends FinishedTaskActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the given description when the id is absent instead of
    // returning null, so each field is non-null once bind returns.
    view = finder.findRequiredView(source, R.id.recyclerview_finishend_task, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.recyclerview_finishend_task, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = (SmartRefreshLayout) finder.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.tv_no_data, "field 'mTvNoData'");
    target.mTvNoData = (TextView) finder.castView(view, R.id.tv_no_data, "field 'mTvNoData'");
  }

  @Override
  public void unbind(T target) {
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mTvNoData = null;
  }
}
