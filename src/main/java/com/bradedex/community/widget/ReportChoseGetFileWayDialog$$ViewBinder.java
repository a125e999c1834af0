/*
 * Binds the report dialog's camera, album and cancel views to the dialog's single onClicked(View)
 * handler, which tells them apart by view id. Each listener is a ButterKnife
 * DebouncingOnClickListener, so rapid repeat taps are dropped, and findRequiredView fails the
 * binding if a view id is absent from the layout.
 */
package com.bradedex.community.widget;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradedex.community.R;

public class ReportChoseGetFileWayDialog$$ViewBinder<T extends ReportChoseGetFileWayDialog>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txwCamera, "method 'onClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txwAlbum, "method 'onClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txwCanel, "method 'onClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClicked(p0);
      }
    });
  }

  /**
   * Nothing to clear here: the binder stores no fields on the target, only click listeners on its
   * views.
   */
  @Override
  public void unbind(T target) {
  }
}
