/*
 * Connects BrokenDetailsActivity to its layout for ButterKnife. It has no click handling. The
 * constructor only stores seven views in the activity: the image, title, time, state, content,
 * picture grid and loading layout. unbind nulls those fields and throws if the binding was already
 * cleared.
 */
package com.bradedex.community.ui.activity.broken;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.bradedex.community.R;
import com.bradedex.community.ui.widget.LoadingLayout;

public class BrokenDetailsActivity_ViewBinding implements Unbinder {
  private BrokenDetailsActivity target;

  public BrokenDetailsActivity_ViewBinding(BrokenDetailsActivity target) {
    // The decor view is the root, so the views are found only once the activity's content view
    // exists.
    this(target, target.getWindow().getDecorView());
  }

  public BrokenDetailsActivity_ViewBinding(BrokenDetailsActivity target, View source) {
    this.target = target;

    // Each lookup is required, and a missing id or wrong widget type stops the binding with an
    // exception.
    target.itemDetailsImage = Utils.findRequiredViewAsType(source, R.id.item_details_image, "field 'itemDetailsImage'", SimpleDraweeView.class);
    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_details_title, "field 'itemTitle'", TextView.class);
    target.itemDetailsTime = Utils.findRequiredViewAsType(source, R.id.item_details_time, "field 'itemDetailsTime'", TextView.class);
    target.propertyState = Utils.findRequiredViewAsType(source, R.id.property_state, "field 'propertyState'", TextView.class);
    target.txBrokenContent = Utils.findRequiredViewAsType(source, R.id.tx_broken_content, "field 'txBrokenContent'", TextView.class);
    target.gvBrokenList = Utils.findRequiredViewAsType(source, R.id.gv_broken_list, "field 'gvBrokenList'", GridView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    BrokenDetailsActivity target = this.target;
    // With no listeners to detach, unbind only checks for a repeat call and clears the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemDetailsImage = null;
    target.itemTitle = null;
    target.itemDetailsTime = null;
    target.propertyState = null;
    target.txBrokenContent = null;
    target.gvBrokenList = null;
    target.loadingLayout = null;
  }
}
