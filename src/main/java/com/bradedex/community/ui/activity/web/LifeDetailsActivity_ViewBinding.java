/*
 * Butter Knife binding that fills LifeDetailsActivity's progress bar and BridgeWebView fields from
 * the layout, searching the decor view unless another root is given. unbind nulls both fields and
 * drops the activity reference, so calling it twice throws IllegalStateException.
 */
package com.bradedex.community.ui.activity.web;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.bradedex.community.R;

public class LifeDetailsActivity_ViewBinding implements Unbinder {
  private LifeDetailsActivity target;

  public LifeDetailsActivity_ViewBinding(LifeDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LifeDetailsActivity_ViewBinding(LifeDetailsActivity target, View source) {
    this.target = target;

    // Both views are required: a missing id or a view of the wrong type makes binding fail at once
    // rather than leaving a null field.
    target.myProgressBar = Utils.findRequiredViewAsType(source, R.id.myProgressBar, "field 'myProgressBar'", ProgressBar.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.bridge_WebView, "field 'mWebView'", BridgeWebView.class);
  }

  @Override
  public void unbind() {
    LifeDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myProgressBar = null;
    target.mWebView = null;
  }
}
