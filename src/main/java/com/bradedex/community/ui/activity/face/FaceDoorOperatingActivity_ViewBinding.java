/*
 * Binds FaceDoorOperatingActivity's guide image and loading layout; it has no click handlers.
 */
package com.bradedex.community.ui.activity.face;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.community.R;
import com.bradedex.community.ui.widget.LoadingLayout;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * Binds two plain fields; no listeners means unbind only clears references.
 */
public class FaceDoorOperatingActivity_ViewBinding implements Unbinder {
  private FaceDoorOperatingActivity target;

  public FaceDoorOperatingActivity_ViewBinding(FaceDoorOperatingActivity target) {
    // Uses the decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public FaceDoorOperatingActivity_ViewBinding(FaceDoorOperatingActivity target, View source) {
    this.target = target;

    // Throws if either id is absent or has the wrong type.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", SubsamplingScaleImageView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    FaceDoorOperatingActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the references lets the views go with the activity.
    target.img = null;
    target.loadingLayout = null;
  }
}
