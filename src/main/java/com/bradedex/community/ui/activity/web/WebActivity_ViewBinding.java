/*
 * Fills WebActivity's progress bar, bridge web view and image fields from its layout; with no
 * click handlers bound, unbind only nulls those fields.
 */
package com.bradedex.community.ui.activity.web;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.bradedex.community.R;

public class WebActivity_ViewBinding implements Unbinder {
    private WebActivity target;

    public WebActivity_ViewBinding(WebActivity target) {
        // The root for the lookups is the window's decor view, so the layout has to be set first.
        this(target, target.getWindow().getDecorView());
    }

    public WebActivity_ViewBinding(WebActivity target, View source) {
        this.target = target;

        // A missing id or a wrong view type stops binding with an error naming the field.
        target.myProgressBar = Utils.findRequiredViewAsType(source, R.id.myProgressBar, "field 'myProgressBar'", ProgressBar.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.bridge_WebView, "field 'mWebView'", BridgeWebView.class);
        target.icon_build_code_money = Utils.findRequiredViewAsType(source, R.id.icon_build_code_money, "field 'icon_build_code_money'", ImageView.class);
    }

    @Override
    public void unbind() {
        WebActivity target = this.target;
        // A second unbind throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myProgressBar = null;
        target.mWebView = null;
        target.icon_build_code_money = null;
    }
}
