/*
 * Wires the six timeline views of ReportProcessHeadHolder. bind finds each required view by id in
 * the source, assigns viewStart and viewEnd as plain Views and casts the other four to their
 * declared field types. unbind nulls all six fields.
 */
package com.bradedex.community.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bradedex.community.R;

public class ReportProcessHeadAdapter$ReportProcessHeadHolder$$ViewBinder<T extends ReportProcessHeadAdapter.ReportProcessHeadHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_start, "field 'viewStart'");
    // viewStart and viewEnd are declared as View, so they are assigned without a cast.
    target.viewStart = view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.view_circle, "field 'viewCircle'");
    target.viewCircle = finder.castView(view, R.id.view_circle, "field 'viewCircle'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.line = finder.castView(view, R.id.line, "field 'line'");
    view = finder.findRequiredView(source, R.id.view_end, "field 'viewEnd'");
    target.viewEnd = view;
  }

  @Override
  public void unbind(T target) {
    target.viewStart = null;
    target.tvTime = null;
    target.viewCircle = null;
    target.tvContent = null;
    target.line = null;
    target.viewEnd = null;
  }
}
