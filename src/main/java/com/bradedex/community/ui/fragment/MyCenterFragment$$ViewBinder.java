/*
 * Wires a MyCenterFragment's views through ButterKnife. bind finds four views inside source, casts
 * them and stores them in the fragment's fields. It also attaches a debouncing click listener to
 * eight views, and every one of them forwards to onViewClicked. unbind clears only the four stored
 * fields, so the click listeners stay on their views. Every lookup uses findRequiredView, so bind
 * expects each listed id to exist in the layout and throws if one is missing.
 */
package com.bradedex.community.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradedex.community.R;
import com.bradedex.community.ui.widget.CircleImageView;

public class MyCenterFragment$$ViewBinder<T extends MyCenterFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // castView checks the found view against the type of the target field. The description string
    // names the field, so a missing or mismatched view is reported by that name.
    target.mSimpleDraweeView = finder.castView((View) finder.findRequiredView(source, R.id.simple_drawee_view, "field 'mSimpleDraweeView'"), R.id.simple_drawee_view, "field 'mSimpleDraweeView'");
    target.mTxName = finder.castView((View) finder.findRequiredView(source, R.id.tx_name, "field 'mTxName'"), R.id.tx_name, "field 'mTxName'");
    target.tv_goldNum = finder.castView((View) finder.findRequiredView(source, R.id.tv_goldNum, "field 'tv_goldNum'"), R.id.tv_goldNum, "field 'tv_goldNum'");
    target.tv_intNum = finder.castView((View) finder.findRequiredView(source, R.id.tv_intNum, "field 'tv_intNum'"), R.id.tv_intNum, "field 'tv_intNum'");
    // One local is reused for all eight click targets, because these ids only need a listener and
    // are never stored on the fragment.
    View view;
    view = finder.findRequiredView(source, R.id.tv_normalQuestion, "method 'onViewClicked'");
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled on the main thread, so a quick double tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_suggest, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_query, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_servicePhone, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_setting, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_gold, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_int, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_userInfo, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulling the stored fields keeps the fragment from holding views after its layout is gone; the
   * ids that were only given listeners have nothing to clear.
   */
  @Override public void unbind(T target) {
    target.mSimpleDraweeView = null;
    target.mTxName = null;
    target.tv_goldNum = null;
    target.tv_intNum = null;
  }
}
