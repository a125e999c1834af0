/*
 * Connects the payment record screen's widgets to fields on PaymentRecordActivity and sends taps
 * on the search view to the activity's onClick. The constructor looks up every widget from one
 * root view. It keeps the search view so that unbind can later detach that view's listener and
 * null each field. Binding has to happen before the fields are read, and unbind may run only once.
 */
package com.bradedex.community.ui.activity.payment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.community.R;
import com.bradedex.community.ui.widget.FillListView;
import com.bradedex.community.ui.widget.LoadingLayout;

import www.jinke.com.library.pulltorefresh.PullToRefreshScrollView;

public class PaymentRecordActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind. Null means the binding is already released, so
     * a second unbind throws.
     */
    private PaymentRecordActivity target;

    private View txSearchView;

    public PaymentRecordActivity_ViewBinding(PaymentRecordActivity target) {
        // Looks views up from the window's decor view, so the activity's content view must already
        // be set or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public PaymentRecordActivity_ViewBinding(final PaymentRecordActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing or the view has another type. The
        // quoted text names the field in that error.
        target.tx_projectName = Utils.findRequiredViewAsType(source, R.id.tx_projectName, "field 'tx_projectName'", TextView.class);
        target.recordFillListView = Utils.findRequiredViewAsType(source, R.id.record_fillListView, "field 'recordFillListView'", FillListView.class);
        target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", PullToRefreshScrollView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tx_search, "method 'onClick'");
        txSearchView = view;
        // The debouncing listener ignores a click that arrives while an earlier click from any
        // such listener is still being handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PaymentRecordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tx_projectName = null;
        target.recordFillListView = null;
        target.loadingLayout = null;
        target.scrollView = null;

        // Detaching the listener stops the view from holding the listener, which captures the
        // activity.
        txSearchView.setOnClickListener(null);
        txSearchView = null;
    }
}
