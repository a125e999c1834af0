/*
 * Binds SettingUrlActivity's views. It looks up each required view in source and stores the
 * spinner, the token field and the confirm button in the target's fields. Four views get debounced
 * click listeners that forward to target.onClick. unbind clears only the three stored fields, so
 * the click listeners stay on their views.
 */
package com.bradedex.community.ui.test;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradedex.community.R;

public class SettingUrlActivity$$ViewBinder<T extends SettingUrlActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description string when the id is missing, so the
    // layout must contain every id bound here.
    view = finder.findRequiredView(source, R.id.spinner_url, "field 'spinner_url'");
    target.spinner_url = finder.castView(view, R.id.spinner_url, "field 'spinner_url'");
    view = finder.findRequiredView(source, R.id.ed_url_token, "field 'ed_url_token'");
    target.ed_url_token = finder.castView(view, R.id.ed_url_token, "field 'ed_url_token'");
    view = finder.findRequiredView(source, R.id.tx_url_ensure, "field 'tx_url_ensure' and method 'onClick'");
    target.tx_url_ensure = finder.castView(view, R.id.tx_url_ensure, "field 'tx_url_ensure'");
    // The confirm button is both stored and wired, while the next three views are only wired to
    // onClick and never stored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tx_url_first, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tx_url_connect, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tx_login, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.spinner_url = null;
    target.ed_url_token = null;
    target.tx_url_ensure = null;
  }
}
