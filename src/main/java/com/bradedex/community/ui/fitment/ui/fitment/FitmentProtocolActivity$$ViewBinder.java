/*
 * Binds FitmentProtocolActivity's views for ButterKnife. bind looks up each required view in
 * source by resource id and casts it into the target's field. Clicks on the sign, cancel and
 * submit views all go to the target's one onClick, which tells them apart by view id. unbind
 * clears the three fields, but the click listeners stay set on the views.
 */
package com.bradedex.community.ui.fitment.ui.fitment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradedex.community.R;

public class FitmentProtocolActivity$$ViewBinder<T extends FitmentProtocolActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.webView, "field 'webView'");
        target.webView = (WebView) finder.castView(view, R.id.webView, "field 'webView'");
        view = (View) finder.findRequiredView(source, R.id.iv_sign, "field 'ivSign'");
        target.ivSign = (ImageView) finder.castView(view, R.id.iv_sign, "field 'ivSign'");
        // tv_sign is both stored in a field and given a click listener, so its description names
        // both uses for the lookup error message.
        view = (View) finder.findRequiredView(source, R.id.tv_sign, "field 'tvSign' and method 'onClick'");
        target.tvSign = (TextView) finder.castView(view, R.id.tv_sign, "field 'tvSign'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // tv_cancel and tv_submit are only clicked, never stored, so no field is assigned;
        // DebouncingOnClickListener filters out rapid repeat clicks before onClick runs.
        view = (View) finder.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields set in bind are cleared here; the listeners stay attached to the views.
        target.webView = null;
        target.ivSign = null;
        target.tvSign = null;
    }
}
