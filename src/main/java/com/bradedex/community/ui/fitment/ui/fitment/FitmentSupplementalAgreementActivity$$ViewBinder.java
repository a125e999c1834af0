/*
 * Binds the supplemental agreement screen. bind stores the web view, the scroller, the previous
 * and next texts, the bottom bar and the message text in the activity. It sends taps on previous
 * and next to onViewClicked. unbind nulls all six fields.
 */
package com.bradedex.community.ui.fitment.ui.fitment;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.bradedex.community.R;

public class FitmentSupplementalAgreementActivity$$ViewBinder<T extends FitmentSupplementalAgreementActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Every lookup is required and reports the quoted field or method name when the id is
        // missing or the cast fails.
        target.webView = (WebView) finder.castView((View) finder.findRequiredView(source, R.id.webView, "field 'webView'"), R.id.webView, "field 'webView'");
        target.nested = (ConsecutiveScrollerLayout) finder.castView((View) finder.findRequiredView(source, R.id.nested, "field 'nested'"), R.id.nested, "field 'nested'");
        // Previous and next are each cast into a field and given the same debounced forwarder, so
        // the activity tells them apart by view id.
        View view = (View) finder.findRequiredView(source, R.id.tv_before, "field 'tvBefore' and method 'onViewClicked'");
        target.tvBefore = (TextView) finder.castView(view, R.id.tv_before, "field 'tvBefore'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
        target.tvNext = (TextView) finder.castView(view, R.id.tv_next, "field 'tvNext'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The bottom bar and message text are fields only, with no click handling.
        target.llBottom = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'"), R.id.ll_bottom, "field 'llBottom'");
        target.tvMessage = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_message, "field 'tvMessage'"), R.id.tv_message, "field 'tvMessage'");
    }

    @Override
    public void unbind(T target) {
        // The listeners on previous and next remain attached after this.
        target.webView = null;
        target.nested = null;
        target.tvBefore = null;
        target.tvNext = null;
        target.llBottom = null;
        target.tvMessage = null;
    }
}
