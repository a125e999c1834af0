/*
 * Binds the payment activity's layout views to its fields and sends their clicks to its single
 * onClick handler. For each of 21 fields, bind looks up the view by id in the source. Where the
 * field has a narrower type than View, it casts the view to that type. Seven of these views
 * (forward_text, we_layout, ali_layout, su_layout, gold_layout, discountNotice, ticket_layout)
 * also get a click listener that forwards to target.onClick. unbind clears the same 21 fields, so
 * the activity holds no view references after it is unbound.
 */
package com.bradedex.community.ui.activity.payment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradedex.community.R;

public class ExpensesPayNewActivity$$ViewBinder<T extends ExpensesPayNewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. The listener below each lookup must therefore be
    // attached before the next assignment overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.we_select_image, "field 'wxImage'");
    target.wxImage = finder.castView(view, R.id.we_select_image, "field 'wxImage'");
    view = finder.findRequiredView(source, R.id.su_select_image, "field 'su_select_image'");
    target.su_select_image = finder.castView(view, R.id.su_select_image, "field 'su_select_image'");
    view = finder.findRequiredView(source, R.id.gold_select_image, "field 'gold_select_image'");
    target.gold_select_image = finder.castView(view, R.id.gold_select_image, "field 'gold_select_image'");
    view = finder.findRequiredView(source, R.id.ali_select_image, "field 'payImage'");
    target.payImage = finder.castView(view, R.id.ali_select_image, "field 'payImage'");
    view = finder.findRequiredView(source, R.id.forward_text, "field 'txForward' and method 'onClick'");
    // The field is declared as a plain View, so it is assigned without a cast.
    target.txForward = view;
    // DebouncingOnClickListener drops a further click that arrives before the previous one has
    // been dispatched. A quick double tap on the pay button therefore reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.we_layout, "field 'rlWChat' and method 'onClick'");
    target.rlWChat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ali_layout, "field 'rlAli' and method 'onClick'");
    target.rlAli = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.su_layout, "field 'su_layout' and method 'onClick'");
    target.su_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.gold_layout, "field 'gold_layout' and method 'onClick'");
    target.gold_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.wrap, "field 'wrap'");
    target.wrap = finder.castView(view, R.id.wrap, "field 'wrap'");
    view = finder.findRequiredView(source, R.id.tx_gold_yu, "field 'tx_gold_yu'");
    target.tx_gold_yu = finder.castView(view, R.id.tx_gold_yu, "field 'tx_gold_yu'");
    view = finder.findRequiredView(source, R.id.houseName, "field 'houseName'");
    target.houseName = finder.castView(view, R.id.houseName, "field 'houseName'");
    view = finder.findRequiredView(source, R.id.discountNotice, "field 'discountNotice' and method 'onClick'");
    // This view is both cast into an ImageView field and given a listener, and both use the same
    // looked-up instance.
    target.discountNotice = finder.castView(view, R.id.discountNotice, "field 'discountNotice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.discount, "field 'discount'");
    target.discount = finder.castView(view, R.id.discount, "field 'discount'");
    view = finder.findRequiredView(source, R.id.total, "field 'total'");
    target.total = finder.castView(view, R.id.total, "field 'total'");
    view = finder.findRequiredView(source, R.id.tx_suPay, "field 'txSuPay'");
    target.txSuPay = finder.castView(view, R.id.tx_suPay, "field 'txSuPay'");
    view = finder.findRequiredView(source, R.id.ticket_image, "field 'ticketImage'");
    target.ticketImage = finder.castView(view, R.id.ticket_image, "field 'ticketImage'");
    view = finder.findRequiredView(source, R.id.tx_ticketPay, "field 'txTicketPay'");
    target.txTicketPay = finder.castView(view, R.id.tx_ticketPay, "field 'txTicketPay'");
    view = finder.findRequiredView(source, R.id.tx_ticket_yu, "field 'tx_ticket_yu'");
    target.tx_ticket_yu = finder.castView(view, R.id.tx_ticket_yu, "field 'tx_ticket_yu'");
    view = finder.findRequiredView(source, R.id.ticket_select_image, "field 'ticket_select_image'");
    target.ticket_select_image = finder.castView(view, R.id.ticket_select_image, "field 'ticket_select_image'");
    view = finder.findRequiredView(source, R.id.ticket_layout, "field 'ticket_layout' and method 'onClick'");
    target.ticket_layout = finder.castView(view, R.id.ticket_layout, "field 'ticket_layout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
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
  }
}
