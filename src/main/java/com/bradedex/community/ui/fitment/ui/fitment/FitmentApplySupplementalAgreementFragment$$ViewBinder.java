/*
 * Looks up each of the fragment's thirteen views by resource id and stores it in the matching
 * field of the target fragment. It also routes clicks on five of those views to the fragment's
 * shared onViewClicked handler. bind must run before the fragment touches any of these fields, and
 * after unbind every field is null again.
 */
package com.bradedex.community.ui.fitment.ui.fitment;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.bradedex.community.R;

public class FitmentApplySupplementalAgreementFragment$$ViewBinder<T extends FitmentApplySupplementalAgreementFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required, so a layout that lacks any of these ids fails binding rather than
    // leaving a field null; the quoted description names the field in that failure message.
    view = finder.findRequiredView(source, R.id.rv, "field 'rv'");
    target.rv = finder.castView(view, R.id.rv, "field 'rv'");
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
    view = finder.findRequiredView(source, R.id.iv_sign, "field 'ivSign'");
    target.ivSign = finder.castView(view, R.id.iv_sign, "field 'ivSign'");
    view = finder.findRequiredView(source, R.id.tv_sign, "field 'tvSign'");
    target.tvSign = finder.castView(view, R.id.tv_sign, "field 'tvSign'");
    // For views that are both a field and a click target, the description names the field and the
    // method, so a failed lookup reports both.
    view = finder.findRequiredView(source, R.id.tv_before, "field 'tvBefore' and method 'onViewClicked'");
    target.tvBefore = finder.castView(view, R.id.tv_before, "field 'tvBefore'");
    // DebouncingOnClickListener drops clicks that arrive while a previous one is still being
    // handled, so a quick double tap reaches onViewClicked once. The handler uses the view's id to
    // tell the five sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = finder.castView(view, R.id.tv_next, "field 'tvNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // The frame around the signature area is clickable too; in the fragment, this click opens the
    // signature screen.
    view = finder.findRequiredView(source, R.id.fl, "field 'fl' and method 'onViewClicked'");
    target.fl = finder.castView(view, R.id.fl, "field 'fl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_submit_no_data, "field 'tvSubmitNoData' and method 'onViewClicked'");
    target.tvSubmitNoData = finder.castView(view, R.id.tv_submit_no_data, "field 'tvSubmitNoData'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_no_data, "field 'llNoData'");
    target.llNoData = finder.castView(view, R.id.ll_no_data, "field 'llNoData'");
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
    target.llBottom = finder.castView(view, R.id.ll_bottom, "field 'llBottom'");
    view = finder.findRequiredView(source, R.id.nested, "field 'nested'");
    target.nested = finder.castView(view, R.id.nested, "field 'nested'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields releases the fragment's references to the views once its view hierarchy
    // goes away. Code that runs after this, such as the null check in onDestroy, sees null.
    target.rv = null;
    target.webView = null;
    target.ivSign = null;
    target.tvSign = null;
    target.tvBefore = null;
    target.tvNext = null;
    target.tvSubmit = null;
    target.tvTitle = null;
    target.fl = null;
    target.tvSubmitNoData = null;
    target.llNoData = null;
    target.llBottom = null;
    target.nested = null;
  }
}
