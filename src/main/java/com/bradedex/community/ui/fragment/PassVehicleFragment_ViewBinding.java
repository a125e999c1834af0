/*
 * Wires the views of the PassVehicleFragment layout into that fragment's fields and sends taps on
 * five of them to the fragment's onClick. The constructor looks up each id under the given root
 * view and stores the cast view on the fragment. For each clickable view it also keeps a private
 * reference and attaches a debouncing listener. unbind may run only once: it nulls the fragment's
 * view fields, then removes every listener, and a second call throws.
 */
package com.bradedex.community.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.community.R;

public class PassVehicleFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by the first unbind; unbind treats a null here as proof
     * it already ran.
     */
    private PassVehicleFragment target;

    /**
     * These five references exist only so unbind can reach the views whose listeners it must
     * remove, because by then the fragment's own fields for them have already been nulled.
     */
    private View txRecordClickView;
    private View licenseAddressClickView;
    private View authorizedAddressClickView;
    private View authorizedTimeClickView;
    private View txSureClickView;

    /**
     * Lookups run in the order written. findRequiredView throws IllegalStateException when an id
     * is absent, with the description string in the message, and castView throws when the view is
     * not the requested class. A layout without any of these ids therefore fails here instead of
     * leaving a null field, and no binding is returned.
     */
    public PassVehicleFragment_ViewBinding(final PassVehicleFragment target, View source) {
        this.target = target;

        target.rlRootView = Utils.findRequiredViewAsType(source, R.id.rl_root_view, "field 'rlRootView'", RelativeLayout.class);
        View txRecordView = Utils.findRequiredView(source, R.id.tx_record, "field 'txRecord' and method 'onClick'");
        target.txRecord = Utils.castView(txRecordView, R.id.tx_record, "field 'txRecord'", TextView.class);
        this.txRecordClickView = txRecordView;
        // The listener calls the constructor's final target, not this.target, so clearing the
        // binding's field alone would not stop taps reaching the fragment. The debouncing base
        // class drops a tap that comes in before an earlier tap on any debouncing listener has
        // been handled on the main thread.
        txRecordView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View licenseAddressView = Utils.findRequiredView(source, R.id.tx_license_address, "field 'licenseAddress' and method 'onClick'");
        target.licenseAddress = Utils.castView(licenseAddressView, R.id.tx_license_address, "field 'licenseAddress'", TextView.class);
        this.licenseAddressClickView = licenseAddressView;
        licenseAddressView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.licenseNum = Utils.findRequiredViewAsType(source, R.id.ed_license_num, "field 'licenseNum'", EditText.class);
        View authorizedAddressView = Utils.findRequiredView(source, R.id.tx_authorized_address, "field 'authorizedAddress' and method 'onClick'");
        target.authorizedAddress = Utils.castView(authorizedAddressView, R.id.tx_authorized_address, "field 'authorizedAddress'", TextView.class);
        this.authorizedAddressClickView = authorizedAddressView;
        authorizedAddressView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View authorizedTimeView = Utils.findRequiredView(source, R.id.tx_authorized_time, "field 'authorizedTime' and method 'onClick'");
        target.authorizedTime = Utils.castView(authorizedTimeView, R.id.tx_authorized_time, "field 'authorizedTime'", TextView.class);
        this.authorizedTimeClickView = authorizedTimeView;
        authorizedTimeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The two EditText views get fields but no listeners, so unbind only has to null them.
        target.authorizedName = Utils.findRequiredViewAsType(source, R.id.ed_authorized_name, "field 'authorizedName'", EditText.class);
        target.authorizedPhone = Utils.findRequiredViewAsType(source, R.id.ed_authorized_phone, "field 'authorizedPhone'", EditText.class);
        View txSureView = Utils.findRequiredView(source, R.id.tx_sure, "field 'txSure' and method 'onClick'");
        target.txSure = Utils.castView(txSureView, R.id.tx_sure, "field 'txSure'", TextView.class);
        this.txSureClickView = txSureView;
        txSureView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PassVehicleFragment target = this.target;
        // Clearing this.target right after the check makes the guard work: the first call proceeds
        // and any later call sees null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlRootView = null;
        target.txRecord = null;
        target.licenseAddress = null;
        target.licenseNum = null;
        target.authorizedAddress = null;
        target.authorizedTime = null;
        target.authorizedName = null;
        target.authorizedPhone = null;
        target.txSure = null;

        // Each listener still holds the fragment through its captured target. Removing it stops
        // onClick running after unbind and drops the view's path back to the fragment.
        txRecordClickView.setOnClickListener(null);
        txRecordClickView = null;
        licenseAddressClickView.setOnClickListener(null);
        licenseAddressClickView = null;
        authorizedAddressClickView.setOnClickListener(null);
        authorizedAddressClickView = null;
        authorizedTimeClickView.setOnClickListener(null);
        authorizedTimeClickView = null;
        txSureClickView.setOnClickListener(null);
        txSureClickView = null;
    }
}
