/*
 * Wires the five views of the report comment screen into the activity's fields by resource id, and
 * sets those fields back to null on unbind. bind looks each view up in the given source through
 * the finder and casts it to the field's type. unbind is meant to follow bind, so that the
 * activity stops holding the views once its layout is gone.
 */
package com.bradedex.community.ui.activity.newreport;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bradedex.community.R;
import com.bradedex.community.ui.widget.FillGridView;
import com.bradedex.community.ui.widget.flowlayout.NestedRecyclerView;

public class ReportCommentActivity$$ViewBinder<T extends ReportCommentActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // The quoted field description is what the finder reports if the id is absent from the
        // source or the view has the wrong type.
        target.fillGridView = (FillGridView) finder.castView((View) finder.findRequiredView(source, R.id.fill_grid_view, "field 'fillGridView'"), R.id.fill_grid_view, "field 'fillGridView'");
        target.txServiceSatisfaction = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tx_service_satisfaction, "field 'txServiceSatisfaction'"), R.id.tx_service_satisfaction, "field 'txServiceSatisfaction'");
        target.edPropertyContent = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.ed_property_content, "field 'edPropertyContent'"), R.id.ed_property_content, "field 'edPropertyContent'");
        target.txSatisfaction = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tx_satisfaction, "field 'txSatisfaction'"), R.id.tx_satisfaction, "field 'txSatisfaction'");
        target.tagRecyclerView = (NestedRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.tag_recyclerView, "field 'tagRecyclerView'"), R.id.tag_recyclerView, "field 'tagRecyclerView'");
    }

    /**
     * Only the activity's references are cleared; the views themselves are left untouched.
     */
    @Override
    public void unbind(T target) {
        target.fillGridView = null;
        target.txServiceSatisfaction = null;
        target.edPropertyContent = null;
        target.txSatisfaction = null;
        target.tagRecyclerView = null;
    }
}
