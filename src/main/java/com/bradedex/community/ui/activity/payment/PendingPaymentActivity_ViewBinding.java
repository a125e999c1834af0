/*
 * Binds PendingPaymentActivity's list, pending total, sign-type row, loading layout, pay button,
 * pay-type text and project name. It also sends taps on the pay button, the search view and the
 * sign icon to the activity's onClick. Of these three clickable views, only the pay button is also
 * stored in a field. The search view and the sign icon are kept only inside the binding, so unbind
 * can still detach their listeners. Every lookup is required, so a layout missing any of these ids
 * makes construction throw.
 */
package com.bradedex.community.ui.activity.payment;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.community.R;
import com.bradedex.community.ui.widget.LoadingLayout;

public class PendingPaymentActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. It is cleared by unbind, and a null value blocks a second unbind.
     */
    private PendingPaymentActivity target;

    private View payBtnView;
    private View txSearchView;
    private View iconSignUnView;

    public PendingPaymentActivity_ViewBinding(PendingPaymentActivity target) {
        // The decor view is only complete after setContentView, so this constructor must not run
        // before it.
        this(target, target.getWindow().getDecorView());
    }

    public PendingPaymentActivity_ViewBinding(final PendingPaymentActivity target, View source) {
        this.target = target;

        target.expandableListView = Utils.findRequiredViewAsType(source, R.id.expandableListView, "field 'expandableListView'", ExpandableListView.class);
        target.totalPendingMoney = Utils.findRequiredViewAsType(source, R.id.total_pending_text, "field 'totalPendingMoney'", TextView.class);
        // The RelativeLayout type is checked at bind time, so changing the layout's element type
        // needs a matching field type.
        target.signTypeView = Utils.findRequiredViewAsType(source, R.id.rl_sign_type, "field 'signTypeView'", RelativeLayout.class);
        target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
        View view;
        // Gets the view for the pay button field and its click handler together, so both refer to
        // the same view.
        view = Utils.findRequiredView(source, R.id.pay_immediately_text, "field 'payBtn' and method 'onClick'");
        target.payBtn = Utils.castView(view, R.id.pay_immediately_text, "field 'payBtn'", TextView.class);
        payBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.txPayType = Utils.findRequiredViewAsType(source, R.id.payment_sign_title, "field 'txPayType'", TextView.class);
        target.tx_projectName = Utils.findRequiredViewAsType(source, R.id.tx_projectName, "field 'tx_projectName'", TextView.class);
        // Bound for the click only. No activity field receives this view, so it exists only in
        // txSearchView.
        view = Utils.findRequiredView(source, R.id.tx_search, "method 'onClick'");
        txSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Also bound only for its click. All three listeners share onClick, which gets the tapped
        // view to tell them apart.
        view = Utils.findRequiredView(source, R.id.icon_sign_un, "method 'onClick'");
        iconSignUnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PendingPaymentActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the field before clearing anything means an unbind that fails partway still
        // counts as done.
        this.target = null;

        target.expandableListView = null;
        target.totalPendingMoney = null;
        target.signTypeView = null;
        target.loadingLayout = null;
        target.payBtn = null;
        target.txPayType = null;
        target.tx_projectName = null;

        // Each listener is removed through the binding's own reference, which is the only
        // reference left for the search and sign views.
        payBtnView.setOnClickListener(null);
        payBtnView = null;
        txSearchView.setOnClickListener(null);
        txSearchView = null;
        iconSignUnView.setOnClickListener(null);
        iconSignUnView = null;
    }
}
