/*
 * Connects the invoice screen's fields to the views in its inflated layout and routes clicks on
 * five of those views, through debounced listeners, to the activity's single onViewClicked(View)
 * method, which branches on the view id. bind is meant to run once the layout exists, and unbind
 * afterwards clears the field references. Three clickable views get only a listener and no field,
 * so the activity never holds them directly.
 */
package com.bradedex.community.ui.activity.onlineInvoice;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradedex.community.R;

public class OnlineInvoiceActivity$$ViewBinder<T extends OnlineInvoiceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    // One local is reused for every lookup; each findRequiredView fails with the quoted
    // description when the id is missing from the layout, rather than leaving a field null.
    View view;
    view = finder.findRequiredView(source, R.id.tv_houseName, "field 'tvHouseName'");
    target.tvHouseName = finder.castView(view, R.id.tv_houseName, "field 'tvHouseName'");
    view = finder.findRequiredView(source, R.id.tv_select, "field 'tvSelect'");
    target.tvSelect = finder.castView(view, R.id.tv_select, "field 'tvSelect'");
    // The same view gets both a field and a click listener, which is why the description names the
    // field and the method together.
    view = finder.findRequiredView(source, R.id.rl_selectHouse, "field 'rlSelectHouse' and method 'onViewClicked'");
    target.rlSelectHouse = finder.castView(view, R.id.rl_selectHouse, "field 'rlSelectHouse'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.lv_invoice, "field 'lvInvoice'");
    target.lvInvoice = finder.castView(view, R.id.lv_invoice, "field 'lvInvoice'");
    view = finder.findRequiredView(source, R.id.loadingLayout, "field 'loadingLayout'");
    target.loadingLayout = finder.castView(view, R.id.loadingLayout, "field 'loadingLayout'");
    view = finder.findRequiredView(source, R.id.tv_payNumber, "field 'tvPayNumber'");
    target.tvPayNumber = finder.castView(view, R.id.tv_payNumber, "field 'tvPayNumber'");
    view = finder.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = finder.castView(view, R.id.tv_next, "field 'tvNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_bottomArea, "field 'rlBottomArea'");
    target.rlBottomArea = finder.castView(view, R.id.rl_bottomArea, "field 'rlBottomArea'");
    // History, apply and notice buttons are looked up only to attach listeners; they have no
    // matching field on the activity.
    view = finder.findRequiredView(source, R.id.tv_historyInvoice, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_getOnlineInvoice, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_getInvoiceNotice, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Only the eight bound fields are nulled; the click listeners stay attached to their views.
   */
  @Override
  public void unbind(T target) {
    target.tvHouseName = null;
    target.tvSelect = null;
    target.rlSelectHouse = null;
    target.lvInvoice = null;
    target.loadingLayout = null;
    target.tvPayNumber = null;
    target.tvNext = null;
    target.rlBottomArea = null;
  }
}
