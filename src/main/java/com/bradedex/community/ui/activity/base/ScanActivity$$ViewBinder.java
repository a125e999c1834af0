/*
 * Butter Knife binder that finds the required bv_barcode view in the activity, casts it to the
 * field's type and assigns it, then sets the field back to null on unbind.
 */
package com.bradedex.community.ui.activity.base;

import butterknife.ButterKnife;

import com.bradedex.community.R;

public class ScanActivity$$ViewBinder<T extends com.bradedex.community.ui.activity.base.ScanActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails at bind time, naming this field, when the id is missing from the
    // source.
    target.bv_barcode = finder.castView(finder.findRequiredView(source, R.id.bv_barcode, "field 'bv_barcode'"), R.id.bv_barcode, "field 'bv_barcode'");
  }

  @Override
  public void unbind(T target) {
    target.bv_barcode = null;
  }
}
