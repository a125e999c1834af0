/*
 * Connects GoldClassifyListActivity's annotated view fields and its tab click handler to the views
 * of a source layout. bind looks up each required view by id, casts it to the field's type and
 * assigns it to the target. The three tab rows get debouncing click listeners that forward the
 * clicked view to onViewClicked. unbind nulls the ten view fields again.
 */
package com.bradedex.community.ui.activity.oldGetNew;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradedex.community.R;

public class GoldClassifyListActivity$$ViewBinder<T extends GoldClassifyListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup; the result is kept only through the
    // assignment that follows.
    View view;
    // The description string is used in the error ButterKnife raises when the id is absent from
    // the source layout, naming the field that could not be bound.
    view = finder.findRequiredView(source, R.id.tv_waitGet, "field 'mTvWaitGet'");
    target.mTvWaitGet = finder.castView(view, R.id.tv_waitGet, "field 'mTvWaitGet'");
    view = finder.findRequiredView(source, R.id.iv_waitGet, "field 'mIvWaitGet'");
    target.mIvWaitGet = finder.castView(view, R.id.iv_waitGet, "field 'mIvWaitGet'");
    view = finder.findRequiredView(source, R.id.tv_canNotGet, "field 'mTvCanNotGet'");
    target.mTvCanNotGet = finder.castView(view, R.id.tv_canNotGet, "field 'mTvCanNotGet'");
    view = finder.findRequiredView(source, R.id.iv_canNotGet, "field 'mIvCanNotGet'");
    target.mIvCanNotGet = finder.castView(view, R.id.iv_canNotGet, "field 'mIvCanNotGet'");
    view = finder.findRequiredView(source, R.id.tv_alreadyGet, "field 'mTvAlreadyGet'");
    target.mTvAlreadyGet = finder.castView(view, R.id.tv_alreadyGet, "field 'mTvAlreadyGet'");
    view = finder.findRequiredView(source, R.id.hint, "field 'hint'");
    // The cast follows the field's declared type, so a layout view of another class fails here
    // rather than later in the activity.
    target.hint = finder.castView(view, R.id.hint, "field 'hint'");
    view = finder.findRequiredView(source, R.id.iv_alreadyGet, "field 'mIvAlreadyGet'");
    target.mIvAlreadyGet = finder.castView(view, R.id.iv_alreadyGet, "field 'mIvAlreadyGet'");
    view = finder.findRequiredView(source, R.id.listView, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.listView, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.loadingLayout, "field 'mLoadingLayout'");
    target.mLoadingLayout = finder.castView(view, R.id.loadingLayout, "field 'mLoadingLayout'");
    view = finder.findRequiredView(source, R.id.ll_selectTopArea, "field 'll_selectTopArea'");
    target.ll_selectTopArea = finder.castView(view, R.id.ll_selectTopArea, "field 'll_selectTopArea'");
    // These rows are not stored in fields, so only their click listeners keep a link to the
    // target.
    view = finder.findRequiredView(source, R.id.rl_waitGet, "method 'onViewClicked'");
    // The debouncing listener drops clicks that arrive before it re-enables itself, which guards
    // against a quick double tap running onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_canNotGet, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_alreadyGet, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only fields are cleared; the click listeners set in bind remain on their views and still
    // refer to the target.
    target.mTvWaitGet = null;
    target.mIvWaitGet = null;
    target.mTvCanNotGet = null;
    target.mIvCanNotGet = null;
    target.mTvAlreadyGet = null;
    target.hint = null;
    target.mIvAlreadyGet = null;
    target.mListView = null;
    target.mLoadingLayout = null;
    target.ll_selectTopArea = null;
  }
}
