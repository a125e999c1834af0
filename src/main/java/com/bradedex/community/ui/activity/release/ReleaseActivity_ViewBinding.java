/*
 * Binds ReleaseActivity's views: it fills buttonForwartBtn and sends clicks on the people, goods,
 * car and back views to target.onClick. Each clickable view is kept in its own field so unbind can
 * detach its listener. unbind also nulls the activity's button field, and the object can be
 * unbound only once, since a second unbind throws.
 */
package com.bradedex.community.ui.activity.release;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.community.R;

public class ReleaseActivity_ViewBinding implements Unbinder {
  private ReleaseActivity target;

  private View view7f070113;

  private View view7f070117;

  private View view7f070121;

  private View view7f070148;

  /**
   * Uses the window's decor view as the root, so each id is searched across the whole activity
   * window.
   */
  public ReleaseActivity_ViewBinding(ReleaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReleaseActivity_ViewBinding(final ReleaseActivity target, View source) {
    this.target = target;

    View view;
    // The lookup fails at bind time if the id is missing or the view found is not a TextView.
    target.buttonForwartBtn = Utils.findRequiredViewAsType(source, R.id.button_forward_btn, "field 'buttonForwartBtn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_rl_people, "method 'onClick'");
    view7f070117 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_rl_goods, "method 'onClick'");
    view7f070113 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_rl_car, "method 'onClick'");
    view7f070121 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_image_back, "method 'onClick'");
    view7f070148 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target into a local before clearing the field, so the activity's button field can
    // still be nulled below.
    ReleaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonForwartBtn = null;

    view7f070117.setOnClickListener(null);
    view7f070117 = null;
    view7f070113.setOnClickListener(null);
    view7f070113 = null;
    view7f070121.setOnClickListener(null);
    view7f070121 = null;
    view7f070148.setOnClickListener(null);
    view7f070148 = null;
  }
}
