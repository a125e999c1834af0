/*
 * Fills StorageServiceActivity's image, add-order text, call row and loading-layout fields. Clicks
 * on the call row and on the add-order text go to onViewClicked. The two click views are kept so
 * that unbind can take their listeners off after nulling the fields.
 */
package com.bradedex.community.ui.activity.storage;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.bradedex.community.ui.widget.LoadingLayout;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.community.R;

/**
 * Binds the views and click handlers of StorageServiceActivity (written for it: none was given).
 */
public class StorageServiceActivity_ViewBinding implements Unbinder {
    private StorageServiceActivity target;
    private View view_ll_call;
    private View view_tv_add_order;

    public StorageServiceActivity_ViewBinding(StorageServiceActivity target, View source) {
        this.target = target;
        View view;
        // img is a SubsamplingScaleImageView, which shows large images in tiles.
        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", SubsamplingScaleImageView.class);
        target.tvAddOrder = Utils.findRequiredViewAsType(source, R.id.tv_add_order, "field 'tvAddOrder'", TextView.class);
        target.llCall = Utils.findRequiredViewAsType(source, R.id.ll_call, "field 'llCall'", LinearLayout.class);
        target.loadLayout = Utils.findRequiredViewAsType(source, R.id.loadLayout, "field 'loadLayout'", LoadingLayout.class);
        // ll_call and tv_add_order are looked up again for their handlers; findRequiredView throws
        // if either id is missing.
        view = Utils.findRequiredView(source, R.id.ll_call, "method 'onViewClicked'");
        view_ll_call = view;
        // Debounced, so a quick second tap is dropped until the first has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add_order, "method 'onViewClicked'");
        view_tv_add_order = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        StorageServiceActivity target = this.target;
        // A second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.img = null;
        target.tvAddOrder = null;
        target.llCall = null;
        target.loadLayout = null;
        // Removing the listeners keeps the views from reaching the activity after unbind.
        view_ll_call.setOnClickListener(null);
        view_ll_call = null;
        view_tv_add_order.setOnClickListener(null);
        view_tv_add_order = null;
    }
}
