/*
 * Binds the urge form's five views into an UrgeActivity by id and casts each to its field's type,
 * failing if any view is missing. Only the save button gets a listener, a debouncing one that
 * calls onViewClicked, so quick repeated taps are dropped. unbind nulls all five fields.
 */
package com.bradedex.community.ui.activity.newreport;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradedex.community.R;

public class UrgeActivity$$ViewBinder<T extends UrgeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.et_content, "field 'etContent'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
    view = finder.findRequiredView(source, R.id.pic_view, "field 'picView'");
    target.picView = finder.castView(view, R.id.pic_view, "field 'picView'");
    view = finder.findRequiredView(source, R.id.audioView, "field 'audioView'");
    target.audioView = finder.castView(view, R.id.audioView, "field 'audioView'");
    view = finder.findRequiredView(source, R.id.save, "field 'save' and method 'onViewClicked'");
    target.save = finder.castView(view, R.id.save, "field 'save'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onViewClicked takes no argument, so the tapped view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.etContent = null;
    target.tvNum = null;
    target.picView = null;
    target.audioView = null;
    target.save = null;
  }
}
