/*
 * Binds the views of LifeServiceDetailActivity's layout into the activity's fields by id, sends
 * clicks on the verify text and the submit button to the activity's onViewClicked, and clears
 * those fields again on unbind. Each lookup uses findRequiredView, so if the layout lacks any of
 * these ids, bind fails with the quoted field description instead of leaving a field null.
 */
package com.bradedex.community.ui.activity.lifService;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradedex.community.R;

public class LifeServiceDetailActivity$$ViewBinder<T extends LifeServiceDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_userName, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tv_userName, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tv_userTel, "field 'tvUserTel'");
    target.tvUserTel = finder.castView(view, R.id.tv_userTel, "field 'tvUserTel'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tv_redemption_code, "field 'tvRedemptionCode'");
    target.tvRedemptionCode = finder.castView(view, R.id.tv_redemption_code, "field 'tvRedemptionCode'");
    // One found view both fills tvVerify and receives the click listener, which is why the
    // description names both the field and the method.
    view = finder.findRequiredView(source, R.id.tv_verify, "field 'tvVerify' and method 'onViewClicked'");
    target.tvVerify = finder.castView(view, R.id.tv_verify, "field 'tvVerify'");
    // DebouncingOnClickListener ignores further clicks until the current one has been handled on
    // the main thread, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_remark, "field 'etRemark'");
    target.etRemark = finder.castView(view, R.id.et_remark, "field 'etRemark'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_verify_success, "field 'imgVerifySuccess'");
    target.imgVerifySuccess = finder.castView(view, R.id.img_verify_success, "field 'imgVerifySuccess'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    // Nulls every bound field so the activity no longer holds its views; the listeners set in bind
    // stay attached to the views themselves.
    target.tvUserName = null;
    target.tvUserTel = null;
    target.tvAddress = null;
    target.tvRedemptionCode = null;
    target.tvVerify = null;
    target.etRemark = null;
    target.btnSubmit = null;
    target.imgVerifySuccess = null;
    target.recyclerView = null;
  }
}
