/*
 * Fills WebPayactivity's webview and progressBar fields from pay_webview and progressBar, and
 * nulls them again on unbind. The one-argument constructor searches from the window's decor view.
 */
package com.bradedex.community.ui.activity.payment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.community.R;

public class WebPayactivity_ViewBinding implements Unbinder {
  private WebPayactivity target;

  public WebPayactivity_ViewBinding(WebPayactivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebPayactivity_ViewBinding(WebPayactivity target, View source) {
    this.target = target;

    target.webview = Utils.findRequiredViewAsType(source, R.id.pay_webview, "field 'webview'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    WebPayactivity target = this.target;
    // A second unbind throws, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
    target.progressBar = null;
  }
}
