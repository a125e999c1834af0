/*
 * Connects the fragment's layout to its field and click handler. bind finds the notice view,
 * stores it in mNoticeView and sends its clicks, plus clicks on the open view, to onClick. unbind
 * clears the stored field. findRequiredView fails when either id is missing from the inflated
 * layout.
 */
package com.bradedex.community.ui.activity.payment.creditpay;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradedex.community.R;

public class UnopenFragment$$ViewBinder<T extends UnopenFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.notice, "field 'mNoticeView' and method 'onClick'");
    target.mNoticeView = finder.castView(view, R.id.notice, "field 'mNoticeView'");
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap does not start the action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.open, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only mNoticeView is cleared, because the open view is never stored in a field.
    target.mNoticeView = null;
  }
}
