/*
 * Attaches TakeFaceActivity's camera view and notice panel to their layout ids. Clicks on the
 * notice panel and its close icon go to onViewClicked through debouncing listeners. unbind clears
 * the two stored fields, while the close icon has no field and keeps its listener.
 */
package com.bradedex.community.ui.activity.face;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradedex.community.R;

public class TakeFaceActivity$$ViewBinder<T extends com.bradedex.community.ui.activity.face.TakeFaceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cameraView, "field 'cameraView'");
    target.cameraView = finder.castView(view, R.id.cameraView, "field 'cameraView'");
    view = finder.findRequiredView(source, R.id.ll_notice, "field 'mLlNotice' and method 'onViewClicked'");
    target.mLlNotice = finder.castView(view, R.id.ll_notice, "field 'mLlNotice'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_closeNotice is bound only for clicks, so no field is set for it.
    view = finder.findRequiredView(source, R.id.iv_closeNotice, "method 'onViewClicked'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.cameraView = null;
    target.mLlNotice = null;
  }
}
