/*
 * Connects ExpensesPayNewActivity's layout to its fields. The constructor finds each view by id
 * and assigns it to the activity. It routes seven clickable views to the activity's single onClick
 * method and also keeps those seven views here, so unbind can detach their listeners. unbind first
 * sets every activity field it assigned to null, then clears the listeners, and it may run only
 * once.
 */
package com.bradedex.community.ui.activity.payment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.community.R;

public class ExpensesPayNewActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; it serves as the marker that the bindings are already released.
   */
  private ExpensesPayNewActivity target;

  /**
   * This field and the six view fields below exist only so unbind can detach the listeners.
   */
  private View txForwardView;

  private View rlWChatView;

  private View rlAliView;

  private View suLayoutView;

  private View goldLayoutView;

  private View discountNoticeView;

  private View ticketLayoutView;

  public ExpensesPayNewActivity_ViewBinding(ExpensesPayNewActivity target) {
    // Searches the whole window from its decor view, so the content view must be set before this
    // constructor is called.
    this(target, target.getWindow().getDecorView());
  }

  public ExpensesPayNewActivity_ViewBinding(final ExpensesPayNewActivity target, View source) {
    this.target = target;

    // Non-clickable views are fetched with a type check, so an id that points to a different
    // widget class throws instead of assigning the wrong type.
    target.wxImage = Utils.findRequiredViewAsType(source, R.id.we_select_image, "field 'wxImage'", ImageView.class);
    target.su_select_image = Utils.findRequiredViewAsType(source, R.id.su_select_image, "field 'su_select_image'", ImageView.class);
    target.gold_select_image = Utils.findRequiredViewAsType(source, R.id.gold_select_image, "field 'gold_select_image'", ImageView.class);
    target.payImage = Utils.findRequiredViewAsType(source, R.id.ali_select_image, "field 'payImage'", ImageView.class);
    View view;
    // These five clickable views are assigned without castView, which means the activity declares
    // their fields as plain View.
    view = Utils.findRequiredView(source, R.id.forward_text, "field 'txForward' and method 'onClick'");
    target.txForward = view;
    txForwardView = view;
    // Every listener forwards the tapped view to the same onClick, which can then tell which of
    // the seven views fired. The debouncing base drops rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.we_layout, "field 'rlWChat' and method 'onClick'");
    target.rlWChat = view;
    rlWChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ali_layout, "field 'rlAli' and method 'onClick'");
    target.rlAli = view;
    rlAliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.su_layout, "field 'su_layout' and method 'onClick'");
    target.su_layout = view;
    suLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gold_layout, "field 'gold_layout' and method 'onClick'");
    target.gold_layout = view;
    goldLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.wrap = Utils.findRequiredViewAsType(source, R.id.wrap, "field 'wrap'", ViewGroup.class);
    target.tx_gold_yu = Utils.findRequiredViewAsType(source, R.id.tx_gold_yu, "field 'tx_gold_yu'", TextView.class);
    target.houseName = Utils.findRequiredViewAsType(source, R.id.houseName, "field 'houseName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.discountNotice, "field 'discountNotice' and method 'onClick'");
    // Clickable views that the activity holds as a specific type go through castView. It checks
    // the type of the view already found instead of looking it up a second time.
    target.discountNotice = Utils.castView(view, R.id.discountNotice, "field 'discountNotice'", ImageView.class);
    discountNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.discount = Utils.findRequiredViewAsType(source, R.id.discount, "field 'discount'", TextView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    target.txSuPay = Utils.findRequiredViewAsType(source, R.id.tx_suPay, "field 'txSuPay'", TextView.class);
    target.ticketImage = Utils.findRequiredViewAsType(source, R.id.ticket_image, "field 'ticketImage'", ImageView.class);
    target.txTicketPay = Utils.findRequiredViewAsType(source, R.id.tx_ticketPay, "field 'txTicketPay'", TextView.class);
    target.tx_ticket_yu = Utils.findRequiredViewAsType(source, R.id.tx_ticket_yu, "field 'tx_ticket_yu'", TextView.class);
    target.ticket_select_image = Utils.findRequiredViewAsType(source, R.id.ticket_select_image, "field 'ticket_select_image'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ticket_layout, "field 'ticket_layout' and method 'onClick'");
    // If any id above is missing, the constructor stops partway through, with the earlier fields
    // and listeners already set and the later ones unset.
    target.ticket_layout = Utils.castView(view, R.id.ticket_layout, "field 'ticket_layout'", RelativeLayout.class);
    ticketLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExpensesPayNewActivity target = this.target;
    // The field was first copied into a local so it can be set to null before the fields are
    // cleared; a second call then fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity fields are cleared first. The listener removal below uses this object's stored
    // views, which are still valid after the activity fields become null.
    target.wxImage = null;
    target.su_select_image = null;
    target.gold_select_image = null;
    target.payImage = null;
    target.txForward = null;
    target.rlWChat = null;
    target.rlAli = null;
    target.su_layout = null;
    target.gold_layout = null;
    target.wrap = null;
    target.tx_gold_yu = null;
    target.houseName = null;
    target.discountNotice = null;
    target.discount = null;
    target.total = null;
    target.txSuPay = null;
    target.ticketImage = null;
    target.txTicketPay = null;
    target.tx_ticket_yu = null;
    target.ticket_select_image = null;
    target.ticket_layout = null;

    txForwardView.setOnClickListener(null);
    txForwardView = null;
    rlWChatView.setOnClickListener(null);
    rlWChatView = null;
    rlAliView.setOnClickListener(null);
    rlAliView = null;
    suLayoutView.setOnClickListener(null);
    suLayoutView = null;
    goldLayoutView.setOnClickListener(null);
    goldLayoutView = null;
    discountNoticeView.setOnClickListener(null);
    discountNoticeView = null;
    ticketLayoutView.setOnClickListener(null);
    ticketLayoutView = null;
  }
}
