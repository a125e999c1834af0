/*
 * Binds AreaMonitoringActivity's refresh container, camera list and loading layout fields to views
 * by id when bind runs, casting each view to its field's type, and sets all three back to null in
 * unbind. Each view is required, so a layout without one of these ids fails at bind time instead
 * of leaving a null field.
 */
package com.bradedex.community.ui.activity.video;

import android.view.View;

import butterknife.ButterKnife;

import com.bradedex.community.R;

@SuppressWarnings("unchecked")
public class AreaMonitoringActivity$$ViewBinder<T extends AreaMonitoringActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {

        target.smart_view = finder.castView((View) finder.findRequiredView(source, R.id.smart_view,
                "field 'smart_view'"), R.id.smart_view, "field 'smart_view'");
        target.lv_monitoring_list = finder.castView((View) finder.findRequiredView(source, R.id.lv_monitoring_list,
                "field 'lv_monitoring_list'"), R.id.lv_monitoring_list, "field 'lv_monitoring_list'");
        target.layout = finder.castView((View) finder.findRequiredView(source, R.id.layout,
                "field 'layout'"), R.id.layout, "field 'layout'");
    }

    @Override
    public void unbind(T target) {

        target.smart_view = null;
        target.lv_monitoring_list = null;
        target.layout = null;
    }
}
