/*
 * Connects a SelectHouseDialog to its layout. bind looks up the required recyclerView, stores it
 * in the target, and routes clicks on tv_cancel to the target's onClick through a debouncing
 * listener. unbind clears the stored field again.
 */
package com.bradedex.community.ui.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradedex.community.R;

public class SelectHouseDialog$$ViewBinder<T extends SelectHouseDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }


  @Override
  public void unbind(T target) {
    // Only the field is cleared; the cancel listener stays set on its view.
    target.recyclerView = null;
  }
}
