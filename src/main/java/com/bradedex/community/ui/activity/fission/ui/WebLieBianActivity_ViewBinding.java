/*
 * Connects three views of WebLieBianActivity's layout to the activity's fields and clears them
 * again. The constructor looks up each id under the source view and stores the view in its field.
 * unbind sets the same fields to null and works only once.
 */
package com.bradedex.community.ui.activity.fission.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.community.R;

public class WebLieBianActivity_ViewBinding implements Unbinder {
    private WebLieBianActivity target;

    public WebLieBianActivity_ViewBinding(WebLieBianActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set when this runs, or the lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public WebLieBianActivity_ViewBinding(WebLieBianActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException naming the field when the id is
        // missing or the view has another type, so a layout mismatch fails here and not later as a
        // null.
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_banner, "field 'mWebView'", WebView.class);
        target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", LinearLayout.class);
        target.web_progress = Utils.findRequiredViewAsType(source, R.id.web_progress, "field 'web_progress'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        WebLieBianActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields makes any second unbind call reach the exception
        // above.
        this.target = null;

        target.mWebView = null;
        target.rlRoot = null;
        target.web_progress = null;
    }
}
