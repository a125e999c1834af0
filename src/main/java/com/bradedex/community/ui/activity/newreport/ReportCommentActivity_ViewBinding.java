/*
 * Binds ReportCommentActivity to five required views found under a root view and clears those
 * fields again in unbind(). No listeners are attached, so the activity handles any input itself.
 */
package com.bradedex.community.ui.activity.newreport;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.community.R;
import com.bradedex.community.ui.widget.FillGridView;
import com.bradedex.community.ui.widget.flowlayout.NestedRecyclerView;

public class ReportCommentActivity_ViewBinding implements Unbinder {
    private ReportCommentActivity target;

    public ReportCommentActivity_ViewBinding(ReportCommentActivity target) {
        // Uses the decor view as the root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public ReportCommentActivity_ViewBinding(ReportCommentActivity target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException naming the quoted field if the id is absent or
        // the view has a different class; tag_recyclerView must be a NestedRecyclerView here.
        target.fillGridView = Utils.findRequiredViewAsType(source, R.id.fill_grid_view, "field 'fillGridView'", FillGridView.class);
        target.txServiceSatisfaction = Utils.findRequiredViewAsType(source, R.id.tx_service_satisfaction, "field 'txServiceSatisfaction'", TextView.class);
        target.edPropertyContent = Utils.findRequiredViewAsType(source, R.id.ed_property_content, "field 'edPropertyContent'", EditText.class);
        target.txSatisfaction = Utils.findRequiredViewAsType(source, R.id.tx_satisfaction, "field 'txSatisfaction'", TextView.class);
        target.tagRecyclerView = Utils.findRequiredViewAsType(source, R.id.tag_recyclerView, "field 'tagRecyclerView'", NestedRecyclerView.class);
    }

    @Override
    public void unbind() {
        ReportCommentActivity target = this.target;
        // A second unbind() throws here, because the first has already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fillGridView = null;
        target.txServiceSatisfaction = null;
        target.edPropertyContent = null;
        target.txSatisfaction = null;
        target.tagRecyclerView = null;
    }
}
