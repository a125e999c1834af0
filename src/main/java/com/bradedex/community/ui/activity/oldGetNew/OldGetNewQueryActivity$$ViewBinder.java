/*
 * Connects OldGetNewQueryActivity to its layout. bind looks up each view by id in source and casts
 * it into the matching field on target, and it routes clicks on the verification and query views
 * to target.onViewClicked. unbind nulls the same four fields so the activity no longer holds its
 * views.
 */
package com.bradedex.community.ui.activity.oldGetNew;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradedex.community.R;

public class OldGetNewQueryActivity$$ViewBinder<T extends com.bradedex.community.ui.activity.oldGetNew.OldGetNewQueryActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the field when the layout lacks this id, rather
    // than leaving the field null.
    view = finder.findRequiredView(source, R.id.et_idNumber, "field 'mEtIdNumber'");
    target.mEtIdNumber = finder.castView(view, R.id.et_idNumber, "field 'mEtIdNumber'");
    view = finder.findRequiredView(source, R.id.et_mobilePhone, "field 'mEtMobilePhone'");
    target.mEtMobilePhone = finder.castView(view, R.id.et_mobilePhone, "field 'mEtMobilePhone'");
    view = finder.findRequiredView(source, R.id.et_inputVerification, "field 'mEtInputVerification'");
    target.mEtInputVerification = finder.castView(view, R.id.et_inputVerification, "field 'mEtInputVerification'");
    view = finder.findRequiredView(source, R.id.tv_getVerification, "field 'mTvGetVerification' and method 'onViewClicked'");
    target.mTvGetVerification = finder.castView(view, R.id.tv_getVerification, "field 'mTvGetVerification'");
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_query is bound only for its click and has no field, which is why unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.tv_query, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mEtIdNumber = null;
    target.mEtMobilePhone = null;
    target.mEtInputVerification = null;
    target.mTvGetVerification = null;
  }
}
