/*
 * Wires a click handler onto the agreement-message view of PeopleMessageActivity and removes it
 * again in unbind. The constructor looks the view up under the given root and keeps it in
 * view7f070056 so unbind can reach it. Debounced clicks on that view are forwarded to
 * target.onClick.
 */
package com.bradedex.community.ui.activity.release;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.community.R;

public class PeopleMessageActivity_ViewBinding implements Unbinder {
  private PeopleMessageActivity target;

  private View view7f070056;

  public PeopleMessageActivity_ViewBinding(PeopleMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PeopleMessageActivity_ViewBinding(final PeopleMessageActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.id_tv_agreement_message, "method 'onClick'");
    view7f070056 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f070056.setOnClickListener(null);
    view7f070056 = null;
  }
}
