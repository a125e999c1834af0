/*
 * Wires the gold wallet screen to GoldActivity: four TextViews and four LinearLayouts become
 * fields, and eight views send clicks to a single onClick(View), so that method must switch on the
 * view's id. Three views (llReason, llGold, llOld) are both fields and click targets, five are
 * click targets only, and goldBox is a field only. Each clickable view is remembered in a private
 * field so unbind() can detach its listener after the activity's fields are cleared.
 */
package com.bradedex.community.ui.activity.wallet;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.community.R;

public class GoldActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind(), so it also marks that the bindings are
   * still live.
   */
  private GoldActivity target;

  private View llReasonView;
  private View llGoldView;
  private View llOldView;
  private View txCoinDetailView;
  private View llPrestorView;
  private View llPaymentView;
  private View txMyGoldView;
  private View imvServiceSuperviseView;

  /**
   * Roots the search at the decor view, which holds the inflated content only after
   * setContentView, so bind after that call.
   */
  public GoldActivity_ViewBinding(GoldActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoldActivity_ViewBinding(final GoldActivity target, View source) {
    this.target = target;

    View view;
    target.tx_my_gold_number = Utils.findRequiredViewAsType(source, R.id.tx_my_gold_number, "field 'tx_my_gold_number'", TextView.class);
    target.tx_my_surplus_number = Utils.findRequiredViewAsType(source, R.id.tx_my_surplus_number, "field 'tx_my_surplus_number'", TextView.class);
    target.tx_my_froze_number = Utils.findRequiredViewAsType(source, R.id.tx_my_froze_number, "field 'tx_my_froze_number'", TextView.class);
    target.hint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hint'", TextView.class);
    // Found once as a plain View, then cast for the field. The same object is kept for the
    // listener, so the field and the listener always refer to one view. castView throws if the
    // layout declares llReason as something other than a LinearLayout.
    view = Utils.findRequiredView(source, R.id.llReason, "field 'llReason' and method 'onClick'");
    target.llReason = Utils.castView(view, R.id.llReason, "field 'llReason'", LinearLayout.class);
    llReasonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llGold, "field 'llGold' and method 'onClick'");
    target.llGold = Utils.castView(view, R.id.llGold, "field 'llGold'", LinearLayout.class);
    llGoldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llOld, "field 'llOld' and method 'onClick'");
    target.llOld = Utils.castView(view, R.id.llOld, "field 'llOld'", LinearLayout.class);
    llOldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // goldBox gets no listener, so it has no matching private View field and nothing to detach in
    // unbind().
    target.goldBox = Utils.findRequiredViewAsType(source, R.id.goldBox, "field 'goldBox'", LinearLayout.class);
    // Click-only binding: tx_coin_detail and the views after it are stored only here, not in the
    // activity.
    view = Utils.findRequiredView(source, R.id.tx_coin_detail, "method 'onClick'");
    txCoinDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_prestor, "method 'onClick'");
    llPrestorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_payment, "method 'onClick'");
    llPaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_my_gold, "method 'onClick'");
    txMyGoldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imv_service_supervise, "method 'onClick'");
    imvServiceSuperviseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoldActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null before clearing makes a repeated unbind() throw rather than touch the
    // fields again.
    this.target = null;

    target.tx_my_gold_number = null;
    target.tx_my_surplus_number = null;
    target.tx_my_froze_number = null;
    target.hint = null;
    target.llReason = null;
    target.llGold = null;
    target.llOld = null;
    target.goldBox = null;

    // Listeners are detached after the fields are nulled. The order does not matter, because each
    // View reference here is held separately from the activity's fields.
    llReasonView.setOnClickListener(null);
    llReasonView = null;
    llGoldView.setOnClickListener(null);
    llGoldView = null;
    llOldView.setOnClickListener(null);
    llOldView = null;
    txCoinDetailView.setOnClickListener(null);
    txCoinDetailView = null;
    llPrestorView.setOnClickListener(null);
    llPrestorView = null;
    llPaymentView.setOnClickListener(null);
    llPaymentView = null;
    txMyGoldView.setOnClickListener(null);
    txMyGoldView = null;
    imvServiceSuperviseView.setOnClickListener(null);
    imvServiceSuperviseView = null;
  }
}
