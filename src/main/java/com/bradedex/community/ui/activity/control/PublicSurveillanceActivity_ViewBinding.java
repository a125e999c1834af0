/*
 * Stores the single WebView from PublicSurveillanceActivity's layout in its webView field, and
 * clears that field on unbind. No click handlers are attached.
 */
package com.bradedex.community.ui.activity.control;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.community.R;

public class PublicSurveillanceActivity_ViewBinding implements Unbinder {
  private PublicSurveillanceActivity target;

  public PublicSurveillanceActivity_ViewBinding(PublicSurveillanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PublicSurveillanceActivity_ViewBinding(PublicSurveillanceActivity target,
      View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a WebView.
    target.webView = Utils.findRequiredViewAsType(source, R.id.wb_public_surveillance_webview, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    PublicSurveillanceActivity target = this.target;
    // unbind may be called only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
