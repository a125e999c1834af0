/*
 * Connects the web view, progress bar and root layout fields of a WebBannerActivity to views in
 * its layout on bind, and clears them again on unbind.
 */
package com.bradedex.community.ui.activity.advertising;

import butterknife.ButterKnife;

import com.bradedex.community.R;

public class WebBannerActivity$$ViewBinder <T extends WebBannerActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted field text if the id is missing from the layout,
        // and castView then converts the found view to the field's type.
        target.mWebView = finder.castView(finder.findRequiredView(source, R.id.web_banner, "field 'mWebView'"), R.id.web_banner, "field 'mWebView'");
        target.web_progress = finder.castView(finder.findRequiredView(source, R.id.web_progress, "field 'web_progress'"), R.id.web_progress, "field 'web_progress'");
        target.rlRoot = finder.castView(finder.findRequiredView(source, R.id.rl_root, "field 'rlRoot'"), R.id.rl_root, "field 'rlRoot'");
    }

    @Override
    public void unbind(T target) {
        // Once these fields are null, any later callback that touches them must check for null
        // first.
        target.mWebView = null;
        target.web_progress = null;
        target.rlRoot = null;
    }
}
