/*
 * Binds the withholding management screen. It stores the date text, the explanation text, a
 * loading layout and a list view on the activity, and forwards taps on the explanation text to its
 * onClick. Only one view has a listener, so one saved reference is enough for unbind to detach it.
 */
package com.bradedex.community.ui.activity.payment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.community.R;
import com.bradedex.community.ui.widget.FillListView;
import com.bradedex.community.ui.widget.LoadingLayout;

public class WithholdingManagementActivity_ViewBinding implements Unbinder {
  private WithholdingManagementActivity target;

  private View viewExplain;

  public WithholdingManagementActivity_ViewBinding(WithholdingManagementActivity target) {
    // The lookups run against the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public WithholdingManagementActivity_ViewBinding(final WithholdingManagementActivity target,
      View source) {
    this.target = target;

    View view;
    target.txDate = Utils.findRequiredViewAsType(source, R.id.tx_date, "field 'txDate'", TextView.class);
    // The explanation text is found once, cast to TextView, stored as a field and given the
    // debounced listener.
    view = Utils.findRequiredView(source, R.id.tx_explain, "field 'tx_explain' and method 'onClick'");
    target.tx_explain = Utils.castView(view, R.id.tx_explain, "field 'tx_explain'", TextView.class);
    viewExplain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both custom widget types must match the inflated views exactly, or the lookup throws
    // IllegalStateException.
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", FillListView.class);
  }

  @Override
  public void unbind() {
    WithholdingManagementActivity target = this.target;
    // Calling unbind a second time throws, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txDate = null;
    target.tx_explain = null;
    target.loadingLayout = null;
    target.listView = null;

    // Removing the listener drops the view's hold on the activity captured by the anonymous
    // listener.
    viewExplain.setOnClickListener(null);
    viewExplain = null;
  }
}
