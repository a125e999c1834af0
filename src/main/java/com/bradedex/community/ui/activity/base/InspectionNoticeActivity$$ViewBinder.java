/*
 * Binds the views of an InspectionNoticeActivity to its fields and wires its two clickable views
 * to onViewClicked. bind looks up each view by id and casts it to the field's type, and unbind
 * clears those fields again. The two clickable views are ll_triangle, which also fills llTriangle,
 * and img_back, which fills no field.
 */
package com.bradedex.community.ui.activity.base;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradedex.community.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InspectionNoticeActivity$$ViewBinder<T extends InspectionNoticeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails with an error naming the quoted field or method when the id
   * is absent from the source hierarchy, so the activity's layout must contain every id listed
   * here.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The same local view is reused for every lookup; each cast checks the found view against the
    // target field's type and reports the quoted field name if it does not match.
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = (TextView) finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.img_triangle, "field 'imgTriangle'");
    target.imgTriangle = (AppCompatImageView) finder.castView(view, R.id.img_triangle, "field 'imgTriangle'");
    view = finder.findRequiredView(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'");
    target.smartRefreshLayout = (SmartRefreshLayout) finder.castView(view, R.id.smart_refresh_layout, "field 'smartRefreshLayout'");
    view = finder.findRequiredView(source, R.id.ll_triangle, "field 'llTriangle' and method 'onViewClicked'");
    target.llTriangle = (LinearLayout) finder.castView(view, R.id.ll_triangle, "field 'llTriangle'");
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a double tap opens the filter popup only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_title_bar_line, "field 'layoutTitleBarLine'");
    target.layoutTitleBarLine = (TextView) finder.castView(view, R.id.layout_title_bar_line, "field 'layoutTitleBarLine'");
    view = finder.findRequiredView(source, R.id.layout_titlebar, "field 'layoutTitlebar'");
    target.layoutTitlebar = (RelativeLayout) finder.castView(view, R.id.layout_titlebar, "field 'layoutTitlebar'");
    view = finder.findRequiredView(source, R.id.rv, "field 'rv'");
    target.rv = (RecyclerView) finder.castView(view, R.id.rv, "field 'rv'");
    view = finder.findRequiredView(source, R.id.base_title_root_view, "field 'baseTitleRootView'");
    target.baseTitleRootView = (LinearLayout) finder.castView(view, R.id.base_title_root_view, "field 'baseTitleRootView'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (AppCompatTextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.button, "field 'button'");
    target.button = (TextView) finder.castView(view, R.id.button, "field 'button'");
    // img_back is looked up only to attach the click handler; no field holds it, which is why
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Only the ten bound fields are reset to null, releasing the activity's references to its views;
   * the click listeners stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.textTitle = null;
    target.imgTriangle = null;
    target.smartRefreshLayout = null;
    target.llTriangle = null;
    target.layoutTitleBarLine = null;
    target.layoutTitlebar = null;
    target.rv = null;
    target.baseTitleRootView = null;
    target.tvTitle = null;
    target.button = null;
  }
}
