/*
 * Binds the eight views of one order row to the fields of a LifeServiceOrderHolder. Each id is
 * found in the source view as a required view, so a layout lacking it raises an error that names
 * the field. The result is cast to the field's declared type, such as TextView, ImageView or
 * LinearLayout. unbind sets each of the eight fields back to null so the holder no longer
 * references the row's views.
 */
package com.bradedex.community.ui.adapter.lifeService;

import android.view.View;

import butterknife.ButterKnife;

import com.bradedex.community.R;

public class LifeServiceOrderAdapter$LifeServiceOrderHolder$$ViewBinder<T extends LifeServiceOrderAdapter.LifeServiceOrderHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_order_code, "field 'tvOrderCode'");
    target.tvOrderCode = finder.castView(view, R.id.tv_order_code, "field 'tvOrderCode'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_user, "field 'tvUser'");
    target.tvUser = finder.castView(view, R.id.tv_user, "field 'tvUser'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tv_complete, "field 'tvComplete'");
    target.tvComplete = finder.castView(view, R.id.tv_complete, "field 'tvComplete'");
    view = finder.findRequiredView(source, R.id.bottom_layout, "field 'bottomLayout'");
    target.bottomLayout = finder.castView(view, R.id.bottom_layout, "field 'bottomLayout'");
  }

  /**
   * Clears the same eight fields that bind set, in the same order.
   */
  @Override public void unbind(T target) {
    target.tvOrderCode = null;
    target.tvStatus = null;
    target.img = null;
    target.tvName = null;
    target.tvUser = null;
    target.tvAddress = null;
    target.tvComplete = null;
    target.bottomLayout = null;
  }
}
