/*
 * Connects BusinessSidelineActivity's annotated fields to views in a layout tree and routes clicks
 * on five of them to onViewClicked. The constructor looks up each required view by id, casts it to
 * the field's type and stores it on the activity. Clickable views also get a debouncing listener
 * and are kept in private fields. unbind clears the activity's fields and detaches those
 * listeners, and it may run only once per binding.
 */
package com.bradedex.community.ui.activity.fission.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.community.R;

public class BusinessSidelineActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; unbind sets it to null, which marks this binding as already cleared.
     */
    private BusinessSidelineActivity target;

    /**
     * These hold the five clickable views so unbind can remove their listeners after the
     * activity's own fields have been nulled.
     */
    private View view7f090c8b;
    private View view7f090bd7;
    private View view7f090b51;
    private View view7f090b97;
    private View view7f090cb9;

    public BusinessSidelineActivity_ViewBinding(BusinessSidelineActivity target) {
        // Uses the window's decor view as the root, so every id is searched across the whole
        // activity window.
        this(target, target.getWindow().getDecorView());
    }

    public BusinessSidelineActivity_ViewBinding(final BusinessSidelineActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is absent from source, and castView then checks that the view is a
        // TextView; the message strings name the field and method for that error.
        view = Utils.findRequiredView(source, R.id.tv_today, "field 'tvToday' and method 'onViewClicked'");
        target.tvToday = Utils.castView(view, R.id.tv_today, "field 'tvToday'", TextView.class);
        view7f090c8b = view;
        // The debouncing listener passes the click to onViewClicked, which tells the five views
        // apart by id. It filters out repeated clicks that arrive too close together.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_month, "field 'tvMonth' and method 'onViewClicked'");
        target.tvMonth = Utils.castView(view, R.id.tv_month, "field 'tvMonth'", TextView.class);
        view7f090bd7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_filter, "field 'tvFilter' and method 'onViewClicked'");
        target.tvFilter = Utils.castView(view, R.id.tv_filter, "field 'tvFilter'", TextView.class);
        view7f090b51 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_invite_qr_code, "field 'tvInviteQrCode' and method 'onViewClicked'");
        target.tvInviteQrCode = Utils.castView(view, R.id.tv_invite_qr_code, "field 'tvInviteQrCode'", TextView.class);
        view7f090b97 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These views take no clicks, so they are only looked up and cast, with no listener and no
        // stored reference.
        target.tvDevelopable = Utils.findRequiredViewAsType(source, R.id.tv_developable, "field 'tvDevelopable'", TextView.class);
        target.tvViscosity = Utils.findRequiredViewAsType(source, R.id.tv_viscosity, "field 'tvViscosity'", TextView.class);
        target.tvExistingCustomers = Utils.findRequiredViewAsType(source, R.id.tv_existing_customers, "field 'tvExistingCustomers'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_withdraw, "field 'tvWithdraw' and method 'onViewClicked'");
        target.tvWithdraw = Utils.castView(view, R.id.tv_withdraw, "field 'tvWithdraw'", TextView.class);
        view7f090cb9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvGold = Utils.findRequiredViewAsType(source, R.id.tv_gold, "field 'tvGold'", TextView.class);
        target.integral = Utils.findRequiredViewAsType(source, R.id.integral, "field 'integral'", TextView.class);
        target.tvCanWithdraw = Utils.findRequiredViewAsType(source, R.id.tv_can_withdraw, "field 'tvCanWithdraw'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        BusinessSidelineActivity target = this.target;
        if(target == null) {
            // A second unbind on the same binding ends here, because the first call already
            // cleared target.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields are nulled, so any later call sees the binding as released
        // even though the activity object is still referenced locally.
        this.target = null;

        target.tvToday = null;
        target.tvMonth = null;
        target.tvFilter = null;
        target.tvInviteQrCode = null;
        target.tvDevelopable = null;
        target.tvViscosity = null;
        target.tvExistingCustomers = null;
        target.tvWithdraw = null;
        target.tvGold = null;
        target.integral = null;
        target.tvCanWithdraw = null;
        target.recyclerView = null;

        // Detaching the listeners drops their reference to the activity, so the views no longer
        // call onViewClicked after unbind.
        view7f090c8b.setOnClickListener(null);
        view7f090c8b = null;
        view7f090bd7.setOnClickListener(null);
        view7f090bd7 = null;
        view7f090b51.setOnClickListener(null);
        view7f090b51 = null;
        view7f090b97.setOnClickListener(null);
        view7f090b97 = null;
        view7f090cb9.setOnClickListener(null);
        view7f090cb9 = null;
    }
}
