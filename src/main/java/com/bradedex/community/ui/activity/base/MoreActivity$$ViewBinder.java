/*
 * Wires the views of the MoreActivity layout into the target's fields and sends clicks on back and
 * search to its onViewClicked handler. bind looks up each id in the source, casts it into the
 * matching field and attaches listeners. unbind nulls the same six fields, so it is meant to
 * follow a bind on the same target.
 */
package com.bradedex.community.ui.activity.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradedex.community.R;
import com.bradedex.community.ui.widget.FillRecyclerView;
import com.bradedex.community.ui.widget.LoadingLayout;

public class MoreActivity$$ViewBinder<T extends MoreActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field when the id is absent from the bound
    // layout, so every id here must exist in that layout.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    // The debouncing listener drops clicks that arrive before the next frame, so a double tap on
    // back reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tx_projectName, "field 'mTxProjectName'");
    target.mTxProjectName = finder.castView(view, R.id.tx_projectName, "field 'mTxProjectName'");
    view = finder.findRequiredView(source, R.id.rv_Service, "field 'mRvService'");
    target.mRvService = finder.castView(view, R.id.rv_Service, "field 'mRvService'");
    view = finder.findRequiredView(source, R.id.rv_life, "field 'mRvLife'");
    target.mRvLife = finder.castView(view, R.id.rv_life, "field 'mRvLife'");
    view = finder.findRequiredView(source, R.id.loadingLayout, "field 'loadingLayout'");
    target.loadingLayout = finder.castView(view, R.id.loadingLayout, "field 'loadingLayout'");
    view = finder.findRequiredView(source, R.id.ll_serviceArea, "field 'll_serviceArea'");
    target.ll_serviceArea = finder.castView(view, R.id.ll_serviceArea, "field 'll_serviceArea'");
    // tx_search gets a click binding but no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tx_search, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mIvBack = null;
    target.mTxProjectName = null;
    target.mRvService = null;
    target.mRvLife = null;
    target.loadingLayout = null;
    target.ll_serviceArea = null;
  }
}
