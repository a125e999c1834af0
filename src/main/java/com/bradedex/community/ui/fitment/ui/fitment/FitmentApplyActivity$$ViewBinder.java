/*
 * Binds FitmentApplyActivity's step radio group, plus the image and radio button of the sixth tab,
 * to their fields by id. No click listeners are attached here, and unbind clears all three fields
 * so the activity holds no view references after unbinding.
 */
package com.bradedex.community.ui.fitment.ui.fitment;

import android.view.View;

import butterknife.ButterKnife;

import com.bradedex.community.R;

public class FitmentApplyActivity$$ViewBinder<T extends FitmentApplyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.radio, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.radio, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.img_6, "field 'img6'");
    target.img6 = finder.castView(view, R.id.img_6, "field 'img6'");
    view = finder.findRequiredView(source, R.id.rb_6, "field 'rb6'");
    target.rb6 = finder.castView(view, R.id.rb_6, "field 'rb6'");
  }

  @Override
  public void unbind(T target) {
    target.radioGroup = null;
    target.img6 = null;
    target.rb6 = null;
  }
}
