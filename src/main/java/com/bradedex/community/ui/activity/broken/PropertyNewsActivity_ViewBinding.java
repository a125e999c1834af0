/*
 * Binds PropertyNewsActivity's edit boxes, counter, grid and house-selection views from a layout
 * and routes clicks on the house row and on the submit view to one onClick. The constructor looks
 * up and casts each view. For the two clickable views it keeps a private reference so that unbind
 * can detach their listeners after nulling the activity's fields. The binding holds the activity
 * until unbind, which may be called only once.
 */
package com.bradedex.community.ui.activity.broken;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.community.R;
import com.bradedex.community.ui.widget.FillGridView;

public class PropertyNewsActivity_ViewBinding implements Unbinder {
  private PropertyNewsActivity target;

  /**
   * Clickable house-selection row, kept so unbind can remove its listener; the same view is also
   * stored on the activity as rlSelectHouse.
   */
  private View view2131624507;

  /**
   * Submit view, kept only for its listener and never assigned to an activity field.
   */
  private View view2131624128;

  public PropertyNewsActivity_ViewBinding(PropertyNewsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PropertyNewsActivity_ViewBinding(final PropertyNewsActivity target,
      View source) {
    this.target = target;

    target.edContent = Utils.findRequiredViewAsType(source, R.id.ed_property_content, "field 'edContent'", EditText.class);
    target.txCounter = Utils.findRequiredViewAsType(source, R.id.tx_counter, "field 'txCounter'", TextView.class);
    target.fillGridView = Utils.findRequiredViewAsType(source, R.id.fill_grid_view, "field 'fillGridView'", FillGridView.class);
    // The row serves both as a field and as a click source, so it is found once and then cast,
    // instead of being looked up twice.
    view2131624507 = Utils.findRequiredView(source, R.id.rl_select_house, "field 'rlSelectHouse' and method 'onClick'");
    // castView throws if the view is not a RelativeLayout, naming rlSelectHouse in the message.
    target.rlSelectHouse = Utils.castView(view2131624507, R.id.rl_select_house, "field 'rlSelectHouse'", RelativeLayout.class);
    // Both clickable views share the activity's onClick, which receives the clicked view as its
    // argument.
    view2131624507.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txTitle = Utils.findRequiredViewAsType(source, R.id.tx_select_house_title, "field 'txTitle'", TextView.class);
    target.txSelect = Utils.findRequiredViewAsType(source, R.id.tx_select, "field 'txSelect'", TextView.class);
    target.edOwner = Utils.findRequiredViewAsType(source, R.id.ed_owner, "field 'edOwner'", EditText.class);
    target.edOwnerPhone = Utils.findRequiredViewAsType(source, R.id.ed_owner_phone, "field 'edOwnerPhone'", EditText.class);
    // Needs only the click handler, so it is not cast and not stored on the activity.
    view2131624128 = Utils.findRequiredView(source, R.id.tx_submit, "method 'onClick'");
    view2131624128.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PropertyNewsActivity target = this.target;
    // Throws on a repeat call, because target was already cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fields in the same order the constructor set them.
    target.edContent = null;
    target.txCounter = null;
    target.fillGridView = null;
    target.rlSelectHouse = null;
    target.txTitle = null;
    target.txSelect = null;
    target.edOwner = null;
    target.edOwnerPhone = null;

    // Detaching both listeners drops the anonymous listeners' references to the activity.
    view2131624507.setOnClickListener(null);
    view2131624507 = null;
    view2131624128.setOnClickListener(null);
    view2131624128 = null;
  }
}
