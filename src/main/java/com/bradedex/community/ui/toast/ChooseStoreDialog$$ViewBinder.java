/*
 * Binds ChooseStoreDialog's meter list to rvStore and wires the recharge button to onViewClicked
 * through a debounced listener. unbind clears only rvStore, so the button's listener stays
 * attached.
 */
package com.bradedex.community.ui.toast;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradedex.community.R;

public class ChooseStoreDialog$$ViewBinder<T extends ChooseStoreDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_store, "field 'rvStore'");
    target.rvStore = finder.castView(view, R.id.rv_store, "field 'rvStore'");
    // The recharge button must exist in the layout but is not stored in any field.
    view = finder.findRequiredView(source, R.id.tv_go_recharge, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.rvStore = null;
  }
}
