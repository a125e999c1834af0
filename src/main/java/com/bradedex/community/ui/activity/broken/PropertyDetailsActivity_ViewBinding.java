/*
 * Fills PropertyDetailsActivity's view fields from a layout and sends one view's clicks to the
 * activity's onClick, then undoes both in unbind. The constructor looks up each required view by
 * id, casts it to the declared type and stores it in a field of the activity. unbind nulls those
 * fields and removes the click listener. The binding holds the activity in target until unbind,
 * and unbind may run only once.
 */
package com.bradedex.community.ui.activity.broken;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.community.R;
import com.bradedex.community.ui.widget.FillGridView;

public class PropertyDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled here; unbind sets it to null so that a second unbind can be
   * detected and this object no longer holds the activity.
   */
  private PropertyDetailsActivity target;

  /**
   * Keeps the clickable view so unbind can remove its listener later; this view is not stored on
   * the activity.
   */
  private View view2131624127;

  /**
   * Searches from the window's decor view, so every id must exist in the activity's current
   * content; call this only after the content view has been set.
   */
  public PropertyDetailsActivity_ViewBinding(PropertyDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing or the view has another type, naming the quoted field
   * in the message, so a layout edit that drops or retypes one of these views fails here at bind
   * time.
   */
  public PropertyDetailsActivity_ViewBinding(final PropertyDetailsActivity target,
      View source) {
    this.target = target;

    target.txState = Utils.findRequiredViewAsType(source, R.id.tx_state, "field 'txState'", TextView.class);
    target.imageState = Utils.findRequiredViewAsType(source, R.id.image_state, "field 'imageState'", ImageView.class);
    target.txTime = Utils.findRequiredViewAsType(source, R.id.tx_time, "field 'txTime'", TextView.class);
    target.txId = Utils.findRequiredViewAsType(source, R.id.tx_id, "field 'txId'", TextView.class);
    target.txContext = Utils.findRequiredViewAsType(source, R.id.tx_content, "field 'txContext'", TextView.class);
    target.picGridView = Utils.findRequiredViewAsType(source, R.id.fill_grid_view, "field 'picGridView'", FillGridView.class);
    target.rlAccess = Utils.findRequiredViewAsType(source, R.id.rl_access, "field 'rlAccess'", RelativeLayout.class);
    target.satisfactionGridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'satisfactionGridView'", FillGridView.class);
    target.txatisfaction = Utils.findRequiredViewAsType(source, R.id.tx_service_satisfaction, "field 'txatisfaction'", TextView.class);
    target.txAccess = Utils.findRequiredViewAsType(source, R.id.tx_access, "field 'txAccess'", TextView.class);
    target.txHouse = Utils.findRequiredViewAsType(source, R.id.tx_house, "field 'txHouse'", TextView.class);
    // Looked up but not cast or stored on the activity, because the view is needed only to attach
    // the click handler.
    view2131624127 = Utils.findRequiredView(source, R.id.tx_housekeeper, "method 'onClick'");
    // The debouncing listener filters rapid repeat clicks before doClick runs, then passes the
    // clicked view on to the activity's onClick.
    view2131624127.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PropertyDetailsActivity target = this.target;
    // A second call fails with an exception instead of writing to an activity that has already
    // been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field set in the constructor, so any later use of these fields in the activity
    // sees null.
    target.txState = null;
    target.imageState = null;
    target.txTime = null;
    target.txId = null;
    target.txContext = null;
    target.picGridView = null;
    target.rlAccess = null;
    target.satisfactionGridView = null;
    target.txatisfaction = null;
    target.txAccess = null;
    target.txHouse = null;

    // Removing the listener also drops the anonymous listener's captured reference to the
    // activity.
    view2131624127.setOnClickListener(null);
    view2131624127 = null;
  }
}
