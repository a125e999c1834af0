/*
 * Connects BrokeStageActivity to its layout for ButterKnife. The constructor stores the address
 * row, the two text labels, the list, the pull-to-refresh scroll view and the loading layout in
 * the activity's fields. The address row and the add button are also stored here, with debounced
 * listeners that forward clicks to the activity's onClick. unbind clears every activity field and
 * detaches both listeners, and it may run only once.
 */
package com.bradedex.community.ui.activity.broken;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.community.R;
import com.bradedex.community.ui.widget.FillRecyclerView;
import com.bradedex.community.ui.widget.LoadingLayout;

import www.jinke.com.library.pulltorefresh.PullToRefreshScrollView;

public class BrokeStageActivity_ViewBinding implements Unbinder {
  private BrokeStageActivity target;

  private View rlAddressView;

  private View txAddBreakView;

  /**
   * The decor-view constructor requires setContentView to have run, because every lookup here is
   * mandatory.
   */
  public BrokeStageActivity_ViewBinding(BrokeStageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BrokeStageActivity_ViewBinding(final BrokeStageActivity target, View source) {
    this.target = target;

    View view;
    // This view is both a field and a click target, so it is found once, cast for the field and
    // kept for listener removal.
    view = Utils.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onClick'");
    target.rlAddress = Utils.castView(view, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    rlAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views are only stored in fields and get no listener, so unbind just nulls them.
    target.txAddress = Utils.findRequiredViewAsType(source, R.id.tx_address, "field 'txAddress'", TextView.class);
    target.txSelect = Utils.findRequiredViewAsType(source, R.id.tx_select, "field 'txSelect'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", FillRecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", PullToRefreshScrollView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
    // Like rl_address, the add button is both assigned to txAddBreak and wired to onClick.
    view = Utils.findRequiredView(source, R.id.tx_add_break, "field 'txAddBreak' and method 'onClick'");
    target.txAddBreak = Utils.castView(view, R.id.tx_add_break, "field 'txAddBreak'", TextView.class);
    txAddBreakView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BrokeStageActivity target = this.target;
    // After unbind the activity's view fields are null, so code that runs later must not touch
    // them.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlAddress = null;
    target.txAddress = null;
    target.txSelect = null;
    target.listView = null;
    target.scrollView = null;
    target.loadingLayout = null;
    target.txAddBreak = null;

    // Removing the listeners drops the anonymous classes' hold on the activity.
    rlAddressView.setOnClickListener(null);
    rlAddressView = null;
    txAddBreakView.setOnClickListener(null);
    txAddBreakView = null;
  }
}
