/*
 * Connects LocalMediaListActivity's recycle_media_local field to its RecyclerView, found in the
 * given root view or by default the window's decor view, and clears it again on unbind.
 */
package com.bradedex.community.ui.activity.media;

import android.view.View;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.community.R;

public class LocalMediaListActivity_ViewBinding implements Unbinder {
  private LocalMediaListActivity target;

  public LocalMediaListActivity_ViewBinding(LocalMediaListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LocalMediaListActivity_ViewBinding(LocalMediaListActivity target, View source) {
    this.target = target;

    target.recycle_media_local = Utils.findRequiredViewAsType(source, R.id.recycle_media_local, "field 'recycle_media_local'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LocalMediaListActivity target = this.target;
    // A second unbind call throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle_media_local = null;
  }
}
