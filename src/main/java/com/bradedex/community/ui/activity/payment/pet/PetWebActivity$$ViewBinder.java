/*
 * On bind, finds the rl_root view in the layout and stores it in the activity's rlRoot field. On
 * unbind, clears that field. The lookup fails if the layout has no such id.
 */
package com.bradedex.community.ui.activity.payment.pet;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.bradedex.community.R;

public class PetWebActivity$$ViewBinder<T extends PetWebActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_root, "field 'rlRoot'");
    target.rlRoot = finder.castView(view, R.id.rl_root, "field 'rlRoot'");
  }

  @Override
  public void unbind(T target) {
    target.rlRoot = null;
  }
}
