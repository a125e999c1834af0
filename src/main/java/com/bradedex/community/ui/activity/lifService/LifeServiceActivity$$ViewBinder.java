/*
 * Connects LifeServiceActivity's recycler view and loading layout to their fields. bind finds each
 * required view by id in the source and casts it to the field's type, failing if either view is
 * missing. unbind nulls both fields so the activity stops referencing the views.
 */
package com.bradedex.community.ui.activity.lifService;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.bradedex.community.R;
import com.bradedex.community.ui.widget.LoadingLayout;

public class LifeServiceActivity$$ViewBinder <T extends LifeServiceActivity> implements ButterKnife.ViewBinder<T> {

    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field \'mRecyclerView\'"), R.id.recyclerView, "field \'mRecyclerView\'");
        target.loadingLayout = (LoadingLayout) finder.castView((View) finder.findRequiredView(source, R.id.loading_layout, "field \'loadingLayout\'"), R.id.loading_layout, "field \'loadingLayout\'");
    }

    public void unbind(T target) {
        target.mRecyclerView = null;
        target.loadingLayout = null;
    }
}
