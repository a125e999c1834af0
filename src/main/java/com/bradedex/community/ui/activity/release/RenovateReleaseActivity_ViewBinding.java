/*
 * Binds RenovateReleaseActivity's five TextViews and sends clicks on the submit, begin-time,
 * end-time, back, record and house-choice views to target.onClick. Each clickable view is held in
 * its own field so unbind can remove its listener, and unbind also nulls the activity's view
 * fields. A second unbind throws, because target has already been cleared.
 */
package com.bradedex.community.ui.activity.release;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.community.R;

public class RenovateReleaseActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; null marks the binding as released.
   */
  private RenovateReleaseActivity target;

  private View view7f070053;

  private View view7f07005a;

  private View view7f070064;

  private View view7f070097;

  private View view7f0700f5;

  private View view7f070148;

  public RenovateReleaseActivity_ViewBinding(RenovateReleaseActivity target) {
    // Searches the whole window by starting from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public RenovateReleaseActivity_ViewBinding(final RenovateReleaseActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at bind time if the id is absent or the view found is not a TextView, so
    // the layout must hold all five.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.community = Utils.findRequiredViewAsType(source, R.id.id_community, "field 'community'", TextView.class);
    target.unit = Utils.findRequiredViewAsType(source, R.id.id_unit, "field 'unit'", TextView.class);
    target.tvBeginTime = Utils.findRequiredViewAsType(source, R.id.id_tv_begin_time, "field 'tvBeginTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.id_end_time, "field 'tvEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_to_share, "method 'onClick'");
    view7f070064 = view;
    // Clicks go through a debouncing listener. It drops further clicks until a re-enable step
    // posted to the main thread has run, which guards against a quick double tap on submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_rl_bengin_time, "method 'onClick'");
    view7f07005a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_rl_end_time, "method 'onClick'");
    view7f070053 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_back, "method 'onClick'");
    view7f070097 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_forward_look, "method 'onClick'");
    view7f0700f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_choose_room, "method 'onClick'");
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
    // The local copy lets the activity's fields be nulled after this.target is cleared.
    RenovateReleaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.community = null;
    target.unit = null;
    target.tvBeginTime = null;
    target.tvEndTime = null;

    // Removing each listener drops the reference that the anonymous listener, held by the view,
    // keeps to the activity.
    view7f070064.setOnClickListener(null);
    view7f070064 = null;
    view7f07005a.setOnClickListener(null);
    view7f07005a = null;
    view7f070053.setOnClickListener(null);
    view7f070053 = null;
    view7f070097.setOnClickListener(null);
    view7f070097 = null;
    view7f0700f5.setOnClickListener(null);
    view7f0700f5 = null;
    view7f070148.setOnClickListener(null);
    view7f070148 = null;
  }
}
