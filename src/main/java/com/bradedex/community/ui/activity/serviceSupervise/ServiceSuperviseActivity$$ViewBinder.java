/*
 * Binds four views of the service supervise screen to a ServiceSuperviseActivity: the two task
 * lists, the scroll view and the refresh layout. It also sends clicks on the banner image to the
 * activity's onClick. unbind nulls those four fields.
 */
package com.bradedex.community.ui.activity.serviceSupervise;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ScrollView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradedex.community.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ServiceSuperviseActivity$$ViewBinder<T extends ServiceSuperviseActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycle_task_list, "field 'recycleTaskList'");
    target.recycleTaskList = (RecyclerView) finder.castView(view, R.id.recycle_task_list, "field 'recycleTaskList'");
    view = finder.findRequiredView(source, R.id.recycle_task_list_accepted, "field 'recycleAccepted'");
    target.recycleAccepted = (RecyclerView) finder.castView(view, R.id.recycle_task_list_accepted, "field 'recycleAccepted'");
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'scrollView'");
    target.scrollView = (ScrollView) finder.castView(view, R.id.scroll_view, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = (SmartRefreshLayout) finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    // The banner image is not stored in any field; it is looked up only so the debounced click
    // listener can be attached to it.
    view = finder.findRequiredView(source, R.id.imv_banner_bg, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * The banner's click listener is not removed here; only the four fields are cleared.
   */
  @Override
  public void unbind(T target) {
    target.recycleTaskList = null;
    target.recycleAccepted = null;
    target.scrollView = null;
    target.refreshLayout = null;
  }
}
