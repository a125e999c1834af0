/*
 * Fills OpenedFragment's view fields from its layout. The notice text, the record list, the
 * loading layout and the pull-to-refresh scroll view are each found as a required view and cast to
 * the field's type. Clicks on the close view go through a DebouncingOnClickListener to onClick.
 * unbind clears only the four fields; the click listener stays on the view.
 */
package com.bradedex.community.ui.activity.payment.creditpay;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradedex.community.R;
import com.bradedex.community.ui.widget.FillListView;
import com.bradedex.community.ui.widget.LoadingLayout;

import www.jinke.com.library.pulltorefresh.PullToRefreshScrollView;

public class OpenedFragment$$ViewBinder<T extends OpenedFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.notice, "field 'mNoticeView'");
    target.mNoticeView = (TextView) finder.castView(view, R.id.notice, "field 'mNoticeView'");
    view = finder.findRequiredView(source, R.id.record_fillListView, "field 'recordFillListView'");
    target.recordFillListView = (FillListView) finder.castView(view, R.id.record_fillListView, "field 'recordFillListView'");
    view = finder.findRequiredView(source, R.id.loadingLayout, "field 'loadingLayout'");
    target.loadingLayout = (LoadingLayout) finder.castView(view, R.id.loadingLayout, "field 'loadingLayout'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = (PullToRefreshScrollView) finder.castView(view, R.id.scrollView, "field 'scrollView'");
    // The close view is not stored in a field; only its clicks are passed on.
    view = finder.findRequiredView(source, R.id.close, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mNoticeView = null;
    target.recordFillListView = null;
    target.loadingLayout = null;
    target.scrollView = null;
  }
}
