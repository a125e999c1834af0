/*
 * Looks up each of the five views that TaskItemActivity binds by resource id and stores the cast
 * result in the matching activity field, then sets those same fields back to null on unbind.
 * findRequiredView takes the field name as the description for its error when a view is missing,
 * so bind depends on the layout containing every one of these ids.
 */
package com.bradedex.community.ui.activity.serviceSupervise;

import android.view.View;

import butterknife.ButterKnife;

import com.bradedex.community.R;

public class TaskItemActivity$$ViewBinder<T extends TaskItemActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycle_task_item, "field 'rec_task_list'");
    target.rec_task_list = finder.castView(view, R.id.recycle_task_item, "field 'rec_task_list'");
    view = finder.findRequiredView(source, R.id.imv_ad, "field 'imv_Ad'");
    target.imv_Ad = finder.castView(view, R.id.imv_ad, "field 'imv_Ad'");
    view = finder.findRequiredView(source, R.id.tv_total_num, "field 'tvTotalNum'");
    target.tvTotalNum = finder.castView(view, R.id.tv_total_num, "field 'tvTotalNum'");
    view = finder.findRequiredView(source, R.id.tv_unfinished_num, "field 'tvUnfinishedNum'");
    target.tvUnfinishedNum = finder.castView(view, R.id.tv_unfinished_num, "field 'tvUnfinishedNum'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
  }

  /**
   * Clears exactly the fields that bind assigned, so the activity no longer holds references to
   * those views.
   */
  @Override
  public void unbind(T target) {
    target.rec_task_list = null;
    target.imv_Ad = null;
    target.tvTotalNum = null;
    target.tvUnfinishedNum = null;
    target.refreshLayout = null;
  }
}
