/*
 * Looks up the four views of FitmentApply3Fragment by id, casts them into its fields, and routes
 * clicks on the sign and submit views to the fragment's single onClick. bind has to run before any
 * field is used, and unbind clears the fields afterwards.
 */
package com.bradedex.community.ui.fitment.ui.fitment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradedex.community.R;

public class FitmentApply3Fragment$$ViewBinder<T extends FitmentApply3Fragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_sign, "field 'ivSign'");
    target.ivSign = finder.castView(view, R.id.iv_sign, "field 'ivSign'");
    view = finder.findRequiredView(source, R.id.tv_sign, "field 'tvSign' and method 'onClick'");
    target.tvSign = finder.castView(view, R.id.tv_sign, "field 'tvSign'");
    // DebouncingOnClickListener ignores repeat clicks until the main thread re-enables it after
    // the first one, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = finder.castView(view, R.id.tv_submit, "field 'btnSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Nulls every bound field so the fragment keeps no view references after unbind.
   */
  @Override
  public void unbind(T target) {
    target.ivSign = null;
    target.tvSign = null;
    target.webView = null;
    target.btnSubmit = null;
  }
}
