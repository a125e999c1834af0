/*
 * Connects JDLogisticActivity's four annotated view fields to its layout. bind looks up each view
 * by id through the finder and casts it into the matching field. unbind nulls the same fields so
 * the activity stops holding the views.
 */
package com.bradedex.community.ui.activity.integralNew;

import android.view.View;

import butterknife.ButterKnife;

import com.bradedex.community.R;

public class JDLogisticActivity$$ViewBinder<T extends JDLogisticActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent from the layout; the quoted field name only
        // labels that failure.
        view = finder.findRequiredView(source, R.id.rv_Logistics, "field 'rv_Logistics'");
        target.rv_Logistics = finder.castView(view, R.id.rv_Logistics, "field 'rv_Logistics'");
        view = finder.findRequiredView(source, R.id.ll_number, "field 'll_number'");
        target.ll_number = finder.castView(view, R.id.ll_number, "field 'll_number'");
        view = finder.findRequiredView(source, R.id.ll_number_name, "field 'll_number_name'");
        target.ll_number_name = finder.castView(view, R.id.ll_number_name, "field 'll_number_name'");
        view = finder.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'");
        target.loadingLayout = finder.castView(view, R.id.loading_layout, "field 'loadingLayout'");
    }

    @Override
    public void unbind(T target) {
        target.rv_Logistics = null;
        target.ll_number = null;
        target.ll_number_name = null;
        target.loadingLayout = null;
    }
}
