/*
 * Connects ThirdPlatformActivity's agree and disagree images to its fields and sends their clicks
 * to its onClick; unbind clears the fields and then the listeners.
 */
package com.bradedex.community.ui.activity.web;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.community.R;

public class ThirdPlatformActivity_ViewBinding implements Unbinder {
    private ThirdPlatformActivity target;

    private View imgThirdPlatformAgree;
    private View imgThirdPlatformDisagree;

    public ThirdPlatformActivity_ViewBinding(ThirdPlatformActivity target) {
        // Lookups start from the window's decor view, so the layout must already be inflated.
        this(target, target.getWindow().getDecorView());
    }

    public ThirdPlatformActivity_ViewBinding(final ThirdPlatformActivity target, View source) {
        this.target = target;

        View view;
        // Each image is both stored in a field and wired for clicks, so the view is fetched once
        // and then cast to ImageView, failing with the quoted description if it is missing or of
        // another type.
        view = Utils.findRequiredView(source, R.id.img_third_platform_agree, "field 'img_third_platform_agree' and method 'onClick'");
        target.img_third_platform_agree = Utils.castView(view, R.id.img_third_platform_agree, "field 'img_third_platform_agree'", ImageView.class);
        imgThirdPlatformAgree = view;
        // Repeated taps before the main thread runs again are ignored, so onClick fires once per
        // burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_third_platform_disagree, "field 'img_third_platform_disagree' and method 'onClick'");
        target.img_third_platform_disagree = Utils.castView(view, R.id.img_third_platform_disagree, "field 'img_third_platform_disagree'", ImageView.class);
        imgThirdPlatformDisagree = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ThirdPlatformActivity target = this.target;
        // Throws if unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img_third_platform_agree = null;
        target.img_third_platform_disagree = null;

        // Removing the listeners drops their reference to the activity.
        imgThirdPlatformAgree.setOnClickListener(null);
        imgThirdPlatformAgree = null;
        imgThirdPlatformDisagree.setOnClickListener(null);
        imgThirdPlatformDisagree = null;
    }
}
