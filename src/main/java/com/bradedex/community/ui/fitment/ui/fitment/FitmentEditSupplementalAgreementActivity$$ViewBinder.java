/*
 * Binds the agreement screen's nine views from the layout into the activity's fields and sends
 * clicks on four of them (fl, tv_before, tv_next, tv_submit) to the activity's single
 * onViewClicked handler. bind fills the fields when the screen is set up, and unbind clears them
 * again afterwards.
 */
package com.bradedex.community.ui.fitment.ui.fitment;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradedex.community.R;

public  class FitmentEditSupplementalAgreementActivity$$ViewBinder<T extends com.bradedex.community.ui.fitment.ui.fitment.FitmentEditSupplementalAgreementActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each view is looked up in source by id and then cast to the field's type. ButterKnife fails
     * with the quoted description if a required view is missing or has the wrong type, so the
     * layout must contain all nine ids.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.webView, "field 'webView'");
        target.webView = (WebView) finder.castView(view, R.id.webView, "field 'webView'");
        view = (View) finder.findRequiredView(source, R.id.iv_sign, "field 'ivSign'");
        target.ivSign = (ImageView) finder.castView(view, R.id.iv_sign, "field 'ivSign'");
        view = (View) finder.findRequiredView(source, R.id.tv_sign, "field 'tvSign'");
        target.tvSign = (TextView) finder.castView(view, R.id.tv_sign, "field 'tvSign'");
        view = (View) finder.findRequiredView(source, R.id.fl, "field 'fl' and method 'onViewClicked'");
        target.fl = (FrameLayout) finder.castView(view, R.id.fl, "field 'fl'");
        // The debouncing listener drops a repeat click that arrives before the earlier one has
        // been handled, so a double tap on fl starts only one signature screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_before, "field 'tvBefore' and method 'onViewClicked'");
        target.tvBefore = (TextView) finder.castView(view, R.id.tv_before, "field 'tvBefore'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
        target.tvNext = (TextView) finder.castView(view, R.id.tv_next, "field 'tvNext'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = (TextView) finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
        target.llBottom = (LinearLayout) finder.castView(view, R.id.ll_bottom, "field 'llBottom'");
        view = (View) finder.findRequiredView(source, R.id.tv_message, "field 'tvMessage'");
        target.tvMessage = (TextView) finder.castView(view, R.id.tv_message, "field 'tvMessage'");
    }

    /**
     * Nulling every bound field drops the activity's references to its views once binding ends;
     * any view access after this would hit null.
     */
    @Override public void unbind(T target) {
        target.webView =null;
        target.ivSign =null;
        target.tvSign =null;
        target.fl =null;
        target.tvBefore =null;
        target.tvNext =null;
        target.tvSubmit =null;
        target.llBottom =null;
        target.tvMessage =null;
    }
}
