/*
 * Binds the web shop screen's progress bar, BridgeWebView and one image view to the activity's
 * fields, and nulls them on unbind. By default the views are found in the window's decor view. A
 * missing or wrongly typed view raises an error at bind time rather than at first use.
 */
package com.bradedex.community.ui.activity.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.bradedex.community.R;

public class WebShopActivity_ViewBinding implements Unbinder {
  private WebShopActivity target;

  public WebShopActivity_ViewBinding(WebShopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebShopActivity_ViewBinding(WebShopActivity target, View source) {
    this.target = target;

    target.myProgressBar = Utils.findRequiredViewAsType(source, R.id.myProgressBar, "field 'myProgressBar'", ProgressBar.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.bridge_WebView, "field 'mWebView'", BridgeWebView.class);
    target.icon_build_code_money = Utils.findRequiredViewAsType(source, R.id.icon_build_code_money, "field 'icon_build_code_money'", ImageView.class);
  }

  @Override
  public void unbind() {
    WebShopActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the check above.
    this.target = null;

    target.myProgressBar = null;
    target.mWebView = null;
    target.icon_build_code_money = null;
  }
}
