/*
 * Looks up ThirdAuthorizationActivity's progress bar and bridge web view into its fields and
 * routes clicks on the agree and disagree images to its onClick. unbind reverses both, so the
 * activity and its views can be released.
 */
package com.bradedex.community.ui.activity.web;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.bradedex.community.R;

public class ThirdAuthorizationActivity_ViewBinding implements Unbinder {
    private ThirdAuthorizationActivity target;

    private View imgAuthorDisagree;
    private View imgAuthorAgree;

    public ThirdAuthorizationActivity_ViewBinding(ThirdAuthorizationActivity target) {
        // The one-argument form searches the whole window from the decor view, so it must run
        // after the content view is set.
        this(target, target.getWindow().getDecorView());
    }

    public ThirdAuthorizationActivity_ViewBinding(final ThirdAuthorizationActivity target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the quoted field when the id is missing from the
        // layout or has another view type.
        target.myProgressBar = Utils.findRequiredViewAsType(source, R.id.myProgressBar, "field 'myProgressBar'", ProgressBar.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.bridge_WebView, "field 'mWebView'", BridgeWebView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.img_author_disagree, "method 'onClick'");
        // Kept so unbind can remove the listener later.
        imgAuthorDisagree = view;
        // The debouncing listener ignores further clicks until the main thread has run after the
        // first, so one burst of taps reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_author_agree, "method 'onClick'");
        imgAuthorAgree = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ThirdAuthorizationActivity target = this.target;
        // A second unbind throws rather than running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myProgressBar = null;
        target.mWebView = null;

        imgAuthorDisagree.setOnClickListener(null);
        imgAuthorDisagree = null;
        imgAuthorAgree.setOnClickListener(null);
        imgAuthorAgree = null;
    }
}
