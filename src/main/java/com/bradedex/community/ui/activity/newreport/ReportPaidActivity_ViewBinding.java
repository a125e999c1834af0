/*
 * Connects ReportPaidActivity's view fields to the views with matching ids in a source view and
 * routes the pay button's clicks to target.onClick. unbind undoes this: it nulls every field and
 * detaches the click listener. It can run only once per binding.
 */
package com.bradedex.community.ui.activity.newreport;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.community.R;
import com.bradedex.community.ui.widget.FillGridView;
import com.bradedex.community.ui.widget.LoadingLayout;

public class ReportPaidActivity_ViewBinding implements Unbinder {
    private ReportPaidActivity target;
    /**
     * Keeps the pay button view so unbind can remove its listener after the target is gone.
     */
    private View view2131296400;

    public ReportPaidActivity_ViewBinding(ReportPaidActivity target) {
        // With no source given, the views are looked up in the activity's window decor view.
        this(target, target.getWindow().getDecorView());
    }

    public ReportPaidActivity_ViewBinding(final ReportPaidActivity target, View source) {
        this.target = target;
        // Each required lookup throws if the source has no view with that id or the view is of
        // another type, so the layout must contain all these ids.
        target.llMsg = Utils.findRequiredViewAsType(source, R.id.ll_msg, "field 'llMsg'", LinearLayout.class);
        target.fillGridView = Utils.findRequiredViewAsType(source, R.id.fill_grid_view, "field 'fillGridView'", FillGridView.class);
        target.tvMaterialFee = Utils.findRequiredViewAsType(source, R.id.tv_materialFee, "field 'tvMaterialFee'", TextView.class);
        target.tvLaborCost = Utils.findRequiredViewAsType(source, R.id.tv_laborCost, "field 'tvLaborCost'", TextView.class);
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.imgSign = Utils.findRequiredViewAsType(source, R.id.img_sign, "field 'imgSign'", ImageView.class);
        target.llSign = Utils.findRequiredViewAsType(source, R.id.ll_sign, "field 'llSign'", LinearLayout.class);
        // The pay button is found as a plain View first, so that the same instance can be cast for
        // the field and kept for the listener.
        View view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onClick'");
        target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", TextView.class);
        view2131296400 = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so one tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
        target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
        target.audioRecyclerView = Utils.findRequiredViewAsType(source, R.id.audio_recyclerView, "field 'audioRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ReportPaidActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is cleared first, so this binding no longer holds the activity.
        this.target = null;

        target.llMsg = null;
        target.fillGridView = null;
        target.tvMaterialFee = null;
        target.tvLaborCost = null;
        target.tvTotal = null;
        target.tvContent = null;
        target.tvTime = null;
        target.imgSign = null;
        target.llSign = null;
        target.btnPay = null;
        target.tvSign = null;
        target.loadingLayout = null;
        target.audioRecyclerView = null;

        // The listener is removed because it refers to the activity, and the view could otherwise
        // keep that activity alive.
        view2131296400.setOnClickListener(null);
        view2131296400 = null;
    }
}
