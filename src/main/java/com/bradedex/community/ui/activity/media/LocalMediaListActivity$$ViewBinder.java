/*
 * Binds LocalMediaListActivity's RecyclerView field to its layout view by resource id, failing if
 * the view is missing, and clears the field in unbind.
 */
package com.bradedex.community.ui.activity.media;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.bradedex.community.R;

public class LocalMediaListActivity$$ViewBinder<T extends LocalMediaListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycle_media_local, "field 'recycle_media_local'");
    target.recycle_media_local = finder.castView(view, R.id.recycle_media_local, "field 'recycle_media_local'");
  }

  @Override public void unbind(T target) {
    target.recycle_media_local = null;
  }
}
