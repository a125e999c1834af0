/*
 * Wires the fragment's layout to its fields and click handler. bind looks up each required view in
 * source by resource id, casts it to the field's declared type and assigns it to target. It also
 * attaches debounced listeners that forward clicks on three views to target.onViewClicked. unbind
 * clears the seven view fields.
 */
package com.bradedex.community.ui.activity.payment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradedex.community.R;
import com.qiyukf.unicorn.widget.flowlayout.FlowLayout;

public class PrepaidExpensesSelectFragment$$ViewBinder<T extends PrepaidExpensesSelectFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from source; the quoted text only names the
    // field or method in that error.
    view = finder.findRequiredView(source, R.id.et_inputMoney, "field 'mEtInputMoney'");
    target.mEtInputMoney = (EditText) finder.castView(view, R.id.et_inputMoney, "field 'mEtInputMoney'");
    view = finder.findRequiredView(source, R.id.rl_inputMoneyArea, "field 'mRlInputMoneyArea'");
    target.mRlInputMoneyArea = (RelativeLayout) finder.castView(view, R.id.rl_inputMoneyArea, "field 'mRlInputMoneyArea'");
    view = finder.findRequiredView(source, R.id.tv_notice, "field 'tv_notice'");
    target.tv_notice = (TextView) finder.castView(view, R.id.tv_notice, "field 'tv_notice'");
    view = finder.findRequiredView(source, R.id.contentWrap, "field 'contentWrap'");
    // No cast here because contentWrap is declared as a plain View.
    target.contentWrap = view;
    // This view is both stored in a field and given a listener, so its description names both.
    view = finder.findRequiredView(source, R.id.tv_diyMoney, "field 'mTvDiyMoney' and method 'onViewClicked'");
    target.mTvDiyMoney = (TextView) finder.castView(view, R.id.tv_diyMoney, "field 'mTvDiyMoney'");
    // Every forwarded click reaches the same onViewClicked, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.monthWrap, "field 'monthWrap'");
    target.monthWrap = (FlowLayout) finder.castView(view, R.id.monthWrap, "field 'monthWrap'");
    view = finder.findRequiredView(source, R.id.arrow, "field 'arrow'");
    target.arrow = (ImageView) finder.castView(view, R.id.arrow, "field 'arrow'");
    // title and tv_cancelMoney have no field; only their listeners are set.
    view = finder.findRequiredView(source, R.id.title, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cancelMoney, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only fields are cleared; the listeners set in bind stay on the views.
    target.mEtInputMoney = null;
    target.mRlInputMoneyArea = null;
    target.tv_notice = null;
    target.contentWrap = null;
    target.mTvDiyMoney = null;
    target.monthWrap = null;
    target.arrow = null;
  }
}
