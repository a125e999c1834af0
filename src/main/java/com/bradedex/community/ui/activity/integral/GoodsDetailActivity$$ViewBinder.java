/*
 * Connects a GoodsDetailActivity to its layout. bind looks up the gallery and footer views into
 * the target's fields and sends clicks on the back and sure views to target.onClick through a
 * debouncing listener. unbind clears the two fields again. Each lookup uses findRequiredView, so a
 * layout without any of these four ids fails during bind.
 */
package com.bradedex.community.ui.activity.integral;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradedex.community.R;
import com.bradedex.community.ui.widget.MyImgScrollViewPager;

public class GoodsDetailActivity$$ViewBinder<T extends GoodsDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.gallery, "field 'gallery'");
        target.gallery = finder.castView(view, R.id.gallery, "field 'gallery'");
        view = finder.findRequiredView(source, R.id.footer, "field 'footer'");
        target.footer = view;
        view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.sure, "method 'onClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are nulled here; the click listeners set in bind stay on their views.
        target.gallery = null;
        target.footer = null;
    }
}
