/*
 * Binds WebViewActivity's progress bar and web view from its layout; unbind nulls both and throws
 * if called twice.
 */
package com.bradedex.community.ui.activity.tapping;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.community.R;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  /**
   * Searches under the window's decor view; each lookup throws if the id is missing or has another
   * type.
   */
  public WebViewActivity_ViewBinding(WebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    this.target = target;

    target.progbu = Utils.findRequiredViewAsType(source, R.id.progbu, "field 'progbu'", ProgressBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progbu = null;
    target.webView = null;
  }
}
