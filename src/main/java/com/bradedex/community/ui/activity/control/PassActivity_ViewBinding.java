/*
 * Binds PassActivity's ViewPager, top tab view and project-name text, and sends clicks on the
 * search view to onClick. Only the search view is kept privately, so that unbind can remove its
 * listener after clearing the three fields.
 */
package com.bradedex.community.ui.activity.control;

import android.view.View;
import android.widget.TextView;

import android.support.v4.view.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.community.R;
import com.bradedex.community.widget.OpenDoorTopTabView;

public class PassActivity_ViewBinding implements Unbinder {
  private PassActivity target;

  private View view2131624174;

  public PassActivity_ViewBinding(PassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if its id is missing or the view has the wrong type.
   */
  public PassActivity_ViewBinding(final PassActivity target, View source) {
    this.target = target;

    // The pager must be a support-library ViewPager or the cast throws.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'viewPager'", ViewPager.class);
    target.openDoorTopTabView = Utils.findRequiredViewAsType(source, R.id.openDoorTopTabView, "field 'openDoorTopTabView'", OpenDoorTopTabView.class);
    target.tx_projectName = Utils.findRequiredViewAsType(source, R.id.tx_projectName, "field 'tx_projectName'", TextView.class);
    // The search view needs only a click handler, so it is never stored on the activity.
    view2131624174 = Utils.findRequiredView(source, R.id.tx_search, "method 'onClick'");
    view2131624174.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PassActivity target = this.target;
    // A second unbind throws because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.openDoorTopTabView = null;
    target.tx_projectName = null;

    // Detaching the listener drops its captured reference to the activity.
    view2131624174.setOnClickListener(null);
    view2131624174 = null;
  }
}
