/*
 * Binds ReportListStateFragment to six required views under the root view it is given and nulls
 * those fields in unbind(). There is no decor-view constructor, so the caller must pass the
 * fragment's own inflated view.
 */
package com.bradedex.community.ui.activity.newreport;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.community.R;
import com.bradedex.community.ui.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ReportListStateFragment_ViewBinding implements Unbinder {
    private ReportListStateFragment target;

    public ReportListStateFragment_ViewBinding(ReportListStateFragment target, View source) {
        this.target = target;

        target.rlAddress = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
        target.txAddress = Utils.findRequiredViewAsType(source, R.id.tx_address, "field 'txAddress'", TextView.class);
        target.txSelect = Utils.findRequiredViewAsType(source, R.id.tx_select, "field 'txSelect'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        // The field named scrollView holds a SmartRefreshLayout, and the lookup throws if the view
        // with id scrollView is any other class.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", SmartRefreshLayout.class);
        target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
    }

    @Override
    public void unbind() {
        ReportListStateFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before clearing fields makes a repeat call throw at the check above.
        this.target = null;

        // After this the fragment holds no references to these views, so its code must not use
        // these fields until it is bound again.
        target.rlAddress = null;
        target.txAddress = null;
        target.txSelect = null;
        target.recyclerView = null;
        target.scrollView = null;
        target.loadingLayout = null;
    }
}
