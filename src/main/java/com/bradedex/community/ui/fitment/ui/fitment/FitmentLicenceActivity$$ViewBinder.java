/*
 * Binds FitmentLicenceActivity's required message TextView into tvMessage; if the view is missing,
 * the finder fails the bind. unbind sets the field back to null.
 */
package com.bradedex.community.ui.fitment.ui.fitment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bradedex.community.R;

public class FitmentLicenceActivity$$ViewBinder<T extends FitmentLicenceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_message, "field 'tvMessage'");
    target.tvMessage = finder.castView(view, R.id.tv_message, "field 'tvMessage'");
  }

  @Override
  public void unbind(T target) {
    target.tvMessage = null;
  }
}
