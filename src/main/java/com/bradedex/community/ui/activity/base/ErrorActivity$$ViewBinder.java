/*
 * Connects an ErrorActivity to its layout. It fills txError from tx_error and sends clicks on
 * img_return to the activity's onClick, and unbind clears the field again. findRequiredView throws
 * an exception that names the field or method when either view is missing from the layout.
 */
package com.bradedex.community.ui.activity.base;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradedex.community.R;

public class ErrorActivity$$ViewBinder<T extends ErrorActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tx_error, "field 'txError'");
    target.txError = finder.castView(view, R.id.tx_error, "field 'txError'");
    view = finder.findRequiredView(source, R.id.img_return, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.txError = null;
  }
}
