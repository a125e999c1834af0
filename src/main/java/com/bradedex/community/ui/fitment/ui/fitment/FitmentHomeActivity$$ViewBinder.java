/*
 * Connects the fitment home screen's layout views to its fields and click handler. bind looks up
 * seven views by id, stores five of them in the activity's TextView fields, and routes clicks on
 * six of them to the single onClick method, which tells them apart by view id. unbind clears only
 * the five stored fields.
 */
package com.bradedex.community.ui.fitment.ui.fitment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradedex.community.R;

public class FitmentHomeActivity$$ViewBinder<T extends FitmentHomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field and method this view serves, so a missing view in the
    // layout is reported against the binding that needed it.
    view = finder.findRequiredView(source, R.id.tv_licence, "field 'tvLicence' and method 'onClick'");
    target.tvLicence = finder.castView(view, R.id.tv_licence, "field 'tvLicence'");
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap does not launch
    // the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_first, "field 'tvFirst' and method 'onClick'");
    target.tvFirst = finder.castView(view, R.id.tv_first, "field 'tvFirst'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_retry, "field 'tvRetry' and method 'onClick'");
    target.tvRetry = finder.castView(view, R.id.tv_retry, "field 'tvRetry'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tv_name is display-only, so it gets a field but no listener.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_reset, "field 'tvReset' and method 'onClick'");
    target.tvReset = finder.castView(view, R.id.tv_reset, "field 'tvReset'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tv_apply and tv_switch get listeners but no field, so the activity can only reach them
    // through the View passed to onClick.
    view = finder.findRequiredView(source, R.id.tv_apply, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_switch, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the five stored fields are nulled; the listeners set in bind stay on the views.
    target.tvLicence = null;
    target.tvFirst = null;
    target.tvRetry = null;
    target.tvName = null;
    target.tvReset = null;
  }
}
