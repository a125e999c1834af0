/*
 * Binds the template screen's single web view into the activity and nulls it on unbind; a missing
 * or mistyped view fails with the quoted field description.
 */
package com.bradedex.community.ui.fitment.ui.fitment;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.bradedex.community.R;

public class FitmentTemplateActivity$$ViewBinder<T extends FitmentTemplateActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.webView = (WebView) finder.castView((View) finder.findRequiredView(source, R.id.webView, "field 'webView'"), R.id.webView, "field 'webView'");
    }

    @Override
    public void unbind(T target) {
        target.webView = null;
    }
}
