/*
 * Connects QueryResultActivity to its layout. bind looks up each view by id in source and casts it
 * into the matching field of target, and it fails with a message naming the field if an id is
 * missing. The row containers rl_waitGet, rl_canNotGet and rl_alreadyGet also send clicks to
 * target.onViewClicked, which tells them apart by id. unbind nulls each field that bind set, so
 * the activity stops holding its views.
 */
package com.bradedex.community.ui.activity.oldGetNew;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradedex.community.R;

public class QueryResultActivity$$ViewBinder<T extends com.bradedex.community.ui.activity.oldGetNew.QueryResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_waitGet, "field 'mTvWaitGet'");
    target.mTvWaitGet = finder.castView(view, R.id.tv_waitGet, "field 'mTvWaitGet'");
    view = finder.findRequiredView(source, R.id.iv_waitGet, "field 'mIvWaitGet'");
    target.mIvWaitGet = finder.castView(view, R.id.iv_waitGet, "field 'mIvWaitGet'");
    // Each of the three row containers gets its own listener, and all of them call the same
    // onViewClicked.
    view = finder.findRequiredView(source, R.id.rl_waitGet, "field 'mRlWaitGet' and method 'onViewClicked'");
    target.mRlWaitGet = finder.castView(view, R.id.rl_waitGet, "field 'mRlWaitGet'");
    // The debouncing listener ignores a repeat click that comes before the previous click has been
    // handled, so a quick double tap starts one list request rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_canNotGet, "field 'mTvCanNotGet'");
    target.mTvCanNotGet = finder.castView(view, R.id.tv_canNotGet, "field 'mTvCanNotGet'");
    view = finder.findRequiredView(source, R.id.iv_canNotGet, "field 'mIvCanNotGet'");
    target.mIvCanNotGet = finder.castView(view, R.id.iv_canNotGet, "field 'mIvCanNotGet'");
    view = finder.findRequiredView(source, R.id.rl_canNotGet, "field 'mRlCanNotGet' and method 'onViewClicked'");
    target.mRlCanNotGet = finder.castView(view, R.id.rl_canNotGet, "field 'mRlCanNotGet'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_alreadyGet, "field 'mTvAlreadyGet'");
    target.mTvAlreadyGet = finder.castView(view, R.id.tv_alreadyGet, "field 'mTvAlreadyGet'");
    view = finder.findRequiredView(source, R.id.iv_alreadyGet, "field 'mIvAlreadyGet'");
    target.mIvAlreadyGet = finder.castView(view, R.id.iv_alreadyGet, "field 'mIvAlreadyGet'");
    view = finder.findRequiredView(source, R.id.rl_alreadyGet, "field 'mRlAlreadyGet' and method 'onViewClicked'");
    target.mRlAlreadyGet = finder.castView(view, R.id.rl_alreadyGet, "field 'mRlAlreadyGet'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are bound as fields only and have no click handling.
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone'");
    target.mTvPhone = finder.castView(view, R.id.tv_phone, "field 'mTvPhone'");
    // The view is cast to the field's type on assignment, so a different view type under this id
    // fails at bind time rather than later.
    view = finder.findRequiredView(source, R.id.listView, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.listView, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.loadingLayout, "field 'mLoadingLayout'");
    target.mLoadingLayout = finder.castView(view, R.id.loadingLayout, "field 'mLoadingLayout'");
    view = finder.findRequiredView(source, R.id.ll_queryNoDataArea, "field 'll_queryNoDataArea'");
    target.ll_queryNoDataArea = finder.castView(view, R.id.ll_queryNoDataArea, "field 'll_queryNoDataArea'");
    view = finder.findRequiredView(source, R.id.ll_selectTopArea, "field 'll_selectTopArea'");
    target.ll_selectTopArea = finder.castView(view, R.id.ll_selectTopArea, "field 'll_selectTopArea'");
  }

  @Override
  public void unbind(T target) {
    // unbind clears fields only; the listeners set on the row containers stay on those views.
    target.mTvWaitGet = null;
    target.mIvWaitGet = null;
    target.mRlWaitGet = null;
    target.mTvCanNotGet = null;
    target.mIvCanNotGet = null;
    target.mRlCanNotGet = null;
    target.mTvAlreadyGet = null;
    target.mIvAlreadyGet = null;
    target.mRlAlreadyGet = null;
    target.mTvPhone = null;
    target.mListView = null;
    target.mLoadingLayout = null;
    target.ll_queryNoDataArea = null;
    target.ll_selectTopArea = null;
  }
}
