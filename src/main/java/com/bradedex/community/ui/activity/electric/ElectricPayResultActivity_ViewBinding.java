/*
 * Fills ElectricPayResultActivity's result icon, result text and amount text fields from its
 * layout. It fails at once if any required id is absent. unbind nulls those fields.
 */
package com.bradedex.community.ui.activity.electric;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.community.R;

public class ElectricPayResultActivity_ViewBinding implements Unbinder {
  private ElectricPayResultActivity target;

  public ElectricPayResultActivity_ViewBinding(ElectricPayResultActivity target) {
    // The one-argument form searches from the window's decor view, so it needs the content view
    // already set.
    this(target, target.getWindow().getDecorView());
  }

  public ElectricPayResultActivity_ViewBinding(ElectricPayResultActivity target, View source) {
    this.target = target;

    target.ivResultMark = Utils.findRequiredViewAsType(source, R.id.iv_result_mark, "field 'ivResultMark'", ImageView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    target.tvMoneyNumber = Utils.findRequiredViewAsType(source, R.id.tv_money_number, "field 'tvMoneyNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    ElectricPayResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later unbind call hits the exception above.
    this.target = null;

    target.ivResultMark = null;
    target.tvResult = null;
    target.tvMoneyNumber = null;
  }
}
