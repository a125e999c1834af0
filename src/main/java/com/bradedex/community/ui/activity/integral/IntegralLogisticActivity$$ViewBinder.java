/*
 * Wires IntegralLogisticActivity's loading overlay, logistics list and order-info container to
 * their layout views on bind, and clears all three fields on unbind. Each lookup is required, so a
 * layout missing any of these ids fails at bind time instead of leaving a null field.
 */
package com.bradedex.community.ui.activity.integral;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.bradedex.community.R;
import com.bradedex.community.ui.widget.LoadingLayout;

public class IntegralLogisticActivity$$ViewBinder<T extends IntegralLogisticActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.loadingLayout = (LoadingLayout)finder.castView((View)finder.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'"), R.id.loading_layout, "field 'loadingLayout'");
        target.rv_Logistics = (RecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.rv_Logistics, "field 'rv_Logistics'"), R.id.rv_Logistics, "field 'rv_Logistics'");
        target.ll_order_info = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_order_info, "field 'll_order_info'"), R.id.ll_order_info, "field 'll_order_info'");
    }

    @Override
    public void unbind(T target) {
        // Dropping the view references means the activity no longer holds its old views after
        // unbind.
        target.loadingLayout = null;
        target.rv_Logistics = null;
        target.ll_order_info = null;
    }
}
