/*
 * Binds the many widgets of PrepaidExpensesActivity: texts, money rows, layouts and a divider
 * line. It wires three of them, the search text, the money detail icon and the pay text, to the
 * activity's onClick. Widgets are looked up one by one from a single root. Lookups with a listener
 * fetch the view once and then cast it, so the field and the listener share one view. unbind first
 * clears all fifteen fields on the activity and then detaches the three listeners through the
 * binding's own references. It throws if the binding was already released.
 */
package com.bradedex.community.ui.activity.payment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.community.R;
import com.bradedex.community.ui.widget.LoadingLayout;

public class PrepaidExpensesActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, and null afterwards.
     */
    private PrepaidExpensesActivity target;

    /**
     * The three listener views are kept apart from the activity's fields so they can still be
     * reached after those fields are nulled.
     */
    private View txSearchView;
    private View ivMoneyDetailView;
    private View tvPayMoneyView;

    public PrepaidExpensesActivity_ViewBinding(PrepaidExpensesActivity target) {
        // Looks views up from the window's decor view, so the activity must have set its content
        // view first.
        this(target, target.getWindow().getDecorView());
    }

    public PrepaidExpensesActivity_ViewBinding(final PrepaidExpensesActivity target, View source) {
        this.target = target;

        target.tx_projectName = Utils.findRequiredViewAsType(source, R.id.tx_projectName, "field 'tx_projectName'", TextView.class);
        target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
        target.tv_totalMoney = Utils.findRequiredViewAsType(source, R.id.tv_totalMoney, "field 'tv_totalMoney'", TextView.class);
        target.txLeft = Utils.findRequiredViewAsType(source, R.id.tx_left, "field 'txLeft'", TextView.class);
        View view;
        // A missing id throws here, naming both the field and the method in the message.
        view = Utils.findRequiredView(source, R.id.tx_search, "field 'txSearch' and method 'onClick'");
        // Throws if the view found under this id is not a TextView.
        target.txSearch = Utils.castView(view, R.id.tx_search, "field 'txSearch'", TextView.class);
        txSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Bound as a plain View, so any view type under this id is accepted.
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.totalCostText = Utils.findRequiredViewAsType(source, R.id.total_cost_text, "field 'totalCostText'", TextView.class);
        target.txMoney = Utils.findRequiredViewAsType(source, R.id.tx_money, "field 'txMoney'", TextView.class);
        target.tvMoneyIcon = Utils.findRequiredViewAsType(source, R.id.tv_moneyIcon, "field 'tvMoneyIcon'", TextView.class);
        target.llMoney = Utils.findRequiredViewAsType(source, R.id.ll_money, "field 'llMoney'", LinearLayout.class);
        // The detail icon is an ImageView, unlike the other two clickable views, which are text
        // views.
        view = Utils.findRequiredView(source, R.id.iv_moneyDetail, "field 'ivMoneyDetail' and method 'onClick'");
        target.ivMoneyDetail = Utils.castView(view, R.id.iv_moneyDetail, "field 'ivMoneyDetail'", ImageView.class);
        ivMoneyDetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.wrap = Utils.findRequiredViewAsType(source, R.id.wrap, "field 'wrap'", LinearLayout.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        // The pay action goes to the same onClick as search and detail, so the handler must branch
        // on the view it receives.
        view = Utils.findRequiredView(source, R.id.tv_payMoney, "field 'tvPayMoney' and method 'onClick'");
        target.tvPayMoney = Utils.castView(view, R.id.tv_payMoney, "field 'tvPayMoney'", TextView.class);
        tvPayMoneyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Bound after the listeners, which has no effect on behavior because every lookup is
        // independent.
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    }

    @Override
    public void unbind() {
        PrepaidExpensesActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the stored activity first makes any later unbind hit the check above.
        this.target = null;

        target.tx_projectName = null;
        target.loadingLayout = null;
        target.tv_totalMoney = null;
        target.txLeft = null;
        target.txSearch = null;
        target.line = null;
        target.totalCostText = null;
        target.txMoney = null;
        target.tvMoneyIcon = null;
        target.llMoney = null;
        target.ivMoneyDetail = null;
        target.wrap = null;
        target.llBottom = null;
        target.tvPayMoney = null;
        target.tvMoney = null;

        // Detaching the listeners frees the activity, since each listener captures it.
        txSearchView.setOnClickListener(null);
        txSearchView = null;
        ivMoneyDetailView.setOnClickListener(null);
        ivMoneyDetailView = null;
        tvPayMoneyView.setOnClickListener(null);
        tvPayMoneyView = null;
    }
}
