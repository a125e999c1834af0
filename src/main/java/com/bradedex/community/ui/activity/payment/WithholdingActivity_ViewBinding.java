/*
 * Binds the withholding payment screen. It stores the address and total texts, a row and a
 * selection image for each payment option, the two balance texts, the title bar and the confirm
 * text on the activity. Taps on seven views go to one onClick: five option or check views that are
 * also stored as fields, plus the back icon and ticket row, which are not. The binder keeps its
 * own reference to all seven so unbind can detach every listener, including those on views the
 * activity never sees. Lookups and listener setup happen in the constructor, and unbind may run
 * once.
 */
package com.bradedex.community.ui.activity.payment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.community.R;

public class WithholdingActivity_ViewBinding implements Unbinder {
  private WithholdingActivity target;

  private View viewWeLayout;

  private View viewAliLayout;

  private View viewSuLayout;

  private View viewGoldLayout;

  private View viewAlipayCheck;

  private View viewIvBack;

  private View viewTicketLayout;

  public WithholdingActivity_ViewBinding(WithholdingActivity target) {
    // The decor view is searched for every id, so the content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public WithholdingActivity_ViewBinding(final WithholdingActivity target, View source) {
    this.target = target;

    View view;
    // Any missing id or mismatched view type throws IllegalStateException quoting the field
    // string. Lookups before the failure stay assigned.
    target.txContentAddress = Utils.findRequiredViewAsType(source, R.id.tx_fee_content_address, "field 'txContentAddress'", TextView.class);
    target.txTotalMoney = Utils.findRequiredViewAsType(source, R.id.tx_total_money, "field 'txTotalMoney'", TextView.class);
    target.wxImage = Utils.findRequiredViewAsType(source, R.id.we_select_image, "field 'wxImage'", ImageView.class);
    target.payImage = Utils.findRequiredViewAsType(source, R.id.ali_select_image, "field 'payImage'", ImageView.class);
    target.txSure = Utils.findRequiredViewAsType(source, R.id.tx_sure_pay, "field 'txSure'", TextView.class);
    // The view is found once and then cast to RelativeLayout. Field, listener and saved reference
    // share that one instance.
    view = Utils.findRequiredView(source, R.id.we_layout, "field 'rlWChat' and method 'onClick'");
    target.rlWChat = Utils.castView(view, R.id.we_layout, "field 'rlWChat'", RelativeLayout.class);
    viewWeLayout = view;
    // The debounce state is shared by every debounced listener. A tap on any of these seven views
    // briefly blocks taps on the others until the main thread re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ali_layout, "field 'rlAli' and method 'onClick'");
    target.rlAli = Utils.castView(view, R.id.ali_layout, "field 'rlAli'", RelativeLayout.class);
    viewAliLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // For su_layout the field keeps its name as written, so the activity must declare a
    // RelativeLayout field with exactly that name.
    view = Utils.findRequiredView(source, R.id.su_layout, "field 'su_layout' and method 'onClick'");
    target.su_layout = Utils.castView(view, R.id.su_layout, "field 'su_layout'", RelativeLayout.class);
    viewSuLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The balance texts and selection images are only displayed and read by the activity, so they
    // get fields without listeners.
    target.tx_gold_yu = Utils.findRequiredViewAsType(source, R.id.tx_gold_yu, "field 'tx_gold_yu'", TextView.class);
    target.su_select_image = Utils.findRequiredViewAsType(source, R.id.su_select_image, "field 'su_select_image'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.gold_layout, "field 'gold_layout' and method 'onClick'");
    target.gold_layout = Utils.castView(view, R.id.gold_layout, "field 'gold_layout'", RelativeLayout.class);
    viewGoldLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    target.gold_select_image = Utils.findRequiredViewAsType(source, R.id.gold_select_image, "field 'gold_select_image'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.alipayCheck, "field 'alipayCheck' and method 'onClick'");
    target.alipayCheck = Utils.castView(view, R.id.alipayCheck, "field 'alipayCheck'", TextView.class);
    viewAlipayCheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tx_ticket_yu = Utils.findRequiredViewAsType(source, R.id.tx_ticket_yu, "field 'tx_ticket_yu'", TextView.class);
    target.ticket_select_image = Utils.findRequiredViewAsType(source, R.id.ticket_select_image, "field 'ticket_select_image'", ImageView.class);
    // The back icon is only a click target, not a field, so viewIvBack is the one reference unbind
    // can use to remove its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Like the back icon, the ticket row exists only here and in the activity's onClick, which
    // receives it as the clicked view.
    view = Utils.findRequiredView(source, R.id.ticket_layout, "method 'onClick'");
    viewTicketLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WithholdingActivity target = this.target;
    // After the first unbind, target is null, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All sixteen activity fields are nulled, so the activity no longer references views after
    // unbinding.
    target.txContentAddress = null;
    target.txTotalMoney = null;
    target.wxImage = null;
    target.payImage = null;
    target.txSure = null;
    target.rlWChat = null;
    target.rlAli = null;
    target.su_layout = null;
    target.tx_gold_yu = null;
    target.su_select_image = null;
    target.gold_layout = null;
    target.rl_title = null;
    target.gold_select_image = null;
    target.alipayCheck = null;
    target.tx_ticket_yu = null;
    target.ticket_select_image = null;

    // All seven listeners, each capturing the activity, are removed, so the views stop referencing
    // it.
    viewWeLayout.setOnClickListener(null);
    viewWeLayout = null;
    viewAliLayout.setOnClickListener(null);
    viewAliLayout = null;
    viewSuLayout.setOnClickListener(null);
    viewSuLayout = null;
    viewGoldLayout.setOnClickListener(null);
    viewGoldLayout = null;
    viewAlipayCheck.setOnClickListener(null);
    viewAlipayCheck = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTicketLayout.setOnClickListener(null);
    viewTicketLayout = null;
  }
}
