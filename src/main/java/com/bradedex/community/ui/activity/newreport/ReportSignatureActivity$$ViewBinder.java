/*
 * Connects the signature screen's views to a ReportSignatureActivity. bind looks up each required
 * view by id and casts it into the matching field. For the cancel, sure and clear buttons it also
 * installs a debouncing click listener that forwards to the activity's single onClick. unbind
 * nulls the same four fields so the activity no longer holds the views.
 */
package com.bradedex.community.ui.activity.newreport;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradedex.community.R;

public class ReportSignatureActivity$$ViewBinder<T extends ReportSignatureActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description if the layout has no view with this id, so a
    // layout mismatch shows up at bind time and names the field involved.
    view = finder.findRequiredView(source, R.id.mSignaturePad, "field 'mSignaturePad'");
    target.mSignaturePad = finder.castView(view, R.id.mSignaturePad, "field 'mSignaturePad'");
    view = finder.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onClick'");
    target.cancel = finder.castView(view, R.id.cancel, "field 'cancel'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so one burst of taps
    // calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.sure, "field 'sure' and method 'onClick'");
    target.sure = finder.castView(view, R.id.sure, "field 'sure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_clear, "field 'tvClear' and method 'onClick'");
    target.tvClear = finder.castView(view, R.id.tv_clear, "field 'tvClear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mSignaturePad = null;
    target.cancel = null;
    target.sure = null;
    target.tvClear = null;
  }
}
