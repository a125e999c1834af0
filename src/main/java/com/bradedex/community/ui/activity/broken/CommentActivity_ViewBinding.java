/*
 * Connects CommentActivity to its layout for ButterKnife. The constructor stores the picture grid,
 * the satisfaction label and the comment editor in the activity. unbind nulls them and throws if
 * called a second time.
 */
package com.bradedex.community.ui.activity.broken;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.community.R;
import com.bradedex.community.ui.widget.FillGridView;

public class CommentActivity_ViewBinding implements Unbinder {
  private CommentActivity target;

  /**
   * Passing the decor view means this must run after the activity has set its content view.
   */
  public CommentActivity_ViewBinding(CommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommentActivity_ViewBinding(CommentActivity target, View source) {
    this.target = target;

    target.fillGridView = Utils.findRequiredViewAsType(source, R.id.fill_grid_view, "field 'fillGridView'", FillGridView.class);
    target.txServiceSatisfaction = Utils.findRequiredViewAsType(source, R.id.tx_service_satisfaction, "field 'txServiceSatisfaction'", TextView.class);
    target.edPropertyContent = Utils.findRequiredViewAsType(source, R.id.ed_property_content, "field 'edPropertyContent'", EditText.class);
  }

  @Override
  public void unbind() {
    CommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields is what makes any later unbind call throw.
    this.target = null;

    target.fillGridView = null;
    target.txServiceSatisfaction = null;
    target.edPropertyContent = null;
  }
}
