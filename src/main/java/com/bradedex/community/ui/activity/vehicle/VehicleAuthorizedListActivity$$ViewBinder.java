/*
 * Binds VehicleAuthorizedListActivity's single listView field to the view with the listView id.
 * Binding fails if the layout lacks that id, and unbind sets the field back to null.
 */
package com.bradedex.community.ui.activity.vehicle;

import android.view.View;

import butterknife.ButterKnife;

import com.bradedex.community.R;

@SuppressWarnings("unchecked")
public class VehicleAuthorizedListActivity$$ViewBinder<T extends VehicleAuthorizedListActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {

        target.listView = finder.castView((View) finder.findRequiredView(source, R.id.listView,
                "field 'listView'"), R.id.listView, "field 'listView'");
    }

    @Override
    public void unbind(T target) {

        target.listView = null;
    }
}
