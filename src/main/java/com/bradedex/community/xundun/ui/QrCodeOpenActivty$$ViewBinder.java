/*
 * Binds the QR image view and loading layout of QrCodeOpenActivty from its layout by resource id,
 * throwing through the finder if either is missing, and clears both fields on unbind.
 */
package com.bradedex.community.xundun.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.bradedex.community.R;

public class QrCodeOpenActivty$$ViewBinder<T extends QrCodeOpenActivty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_qrcode, "field 'ivQrcode'");
    target.ivQrcode = finder.castView(view, R.id.iv_qrcode, "field 'ivQrcode'");
    view = finder.findRequiredView(source, R.id.loadingLayout, "field 'loadingLayout'");
    target.loadingLayout = finder.castView(view, R.id.loadingLayout, "field 'loadingLayout'");
  }

  /**
   * Afterwards both fields read null.
   */
  @Override public void unbind(T target) {
    target.ivQrcode = null;
    target.loadingLayout = null;
  }
}
