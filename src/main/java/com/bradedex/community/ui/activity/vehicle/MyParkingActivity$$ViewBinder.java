/*
 * Connects MyParkingActivity's three annotated view fields to views found by resource id when bind
 * runs, and clears them again in unbind. Each lookup is required, so a layout missing one of these
 * ids fails during binding instead of leaving a null field, and castView converts each found view
 * to its field's type.
 */
package com.bradedex.community.ui.activity.vehicle;

import android.view.View;

import butterknife.ButterKnife;

import com.bradedex.community.R;

@SuppressWarnings("unchecked")
public class MyParkingActivity$$ViewBinder<T extends MyParkingActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {

        target.loadingLayout = finder.castView((View) finder.findRequiredView(source, R.id.loadingLayout,
                "field 'loadingLayout'"), R.id.loadingLayout, "field 'loadingLayout'");
        // The scroll view field is bound to the pull_to_refresh_image id, not to an id matching
        // the field's name.
        target.pullToRefreshScrollView = finder.castView((View) finder.findRequiredView(source, R.id.pull_to_refresh_image,
                "field 'pullToRefreshScrollView'"), R.id.pull_to_refresh_image, "field 'pullToRefreshScrollView'");
        target.recycleVehicle = finder.castView((View) finder.findRequiredView(source, R.id.recycle_vehicle,
                "field 'recycleVehicle'"), R.id.recycle_vehicle, "field 'recycleVehicle'");
    }

    @Override
    public void unbind(T target) {

        // Nulling the fields drops the activity's references to views that are being torn down, so
        // any later use of them sees null.
        target.loadingLayout = null;
        target.pullToRefreshScrollView = null;
        target.recycleVehicle = null;
    }
}
