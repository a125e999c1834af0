/*
 * Binds the activity's videoMonitoring field to the R.id.video_monitoring view on bind and sets it
 * back to null on unbind. The field can only be used between those two calls.
 */
package com.bradedex.community.ui.activity.video;

import android.view.View;

import butterknife.ButterKnife;

import com.bradedex.community.R;

public class MonitoringDetailNewActivity$$ViewBinder<T extends MonitoringDetailNewActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given field description when the layout has no view with
        // this id.
        view = finder.findRequiredView(source, R.id.video_monitoring, "field 'videoMonitoring'");
        target.videoMonitoring = finder.castView(view, R.id.video_monitoring, "field 'videoMonitoring'");
    }

    @Override
    public void unbind(T target) {
        target.videoMonitoring = null;
    }
}
