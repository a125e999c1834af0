/*
 * Connects AgreementActivity to its layout: bind finds the required view with id webView in the
 * source and stores it in the activity's webView field, and unbind sets that field back to null.
 */
package com.bradedex.community.ui.activity.payment.creditpay;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.bradedex.community.R;

public class AgreementActivity$$ViewBinder<T extends AgreementActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
  }

  @Override
  public void unbind(T target) {
    target.webView = null;
  }
}
