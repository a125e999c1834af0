/*
 * ButterKnife ViewBinder for TappingCancelDialog. It assigns the radio group and the four radio
 * buttons to the dialog's fields and routes the cancel and submit views to its onClick. The
 * dialog's ButterKnife.bind call runs it, and unbind clears the fields.
 */
package com.bradedex.community.ui.toast;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradedex.community.R;

public class TappingCancelDialog$$ViewBinder<T extends TappingCancelDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from source; the quoted description is used in
    // that error message.
    view = finder.findRequiredView(source, R.id.radio, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.radio, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.radio_1, "field 'radio1'");
    target.radio1 = finder.castView(view, R.id.radio_1, "field 'radio1'");
    view = finder.findRequiredView(source, R.id.radio_2, "field 'radio2'");
    target.radio2 = finder.castView(view, R.id.radio_2, "field 'radio2'");
    view = finder.findRequiredView(source, R.id.radio_3, "field 'radio3'");
    target.radio3 = finder.castView(view, R.id.radio_3, "field 'radio3'");
    view = finder.findRequiredView(source, R.id.radio_4, "field 'radio4'");
    target.radio4 = finder.castView(view, R.id.radio_4, "field 'radio4'");
    view = finder.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    // The debouncing listener drops a second click that arrives before it resets, so a quick
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the view fields are cleared; the click listeners stay attached to the views.
   */
  @Override
  public void unbind(T target) {
    target.radioGroup = null;
    target.radio1 = null;
    target.radio2 = null;
    target.radio3 = null;
    target.radio4 = null;
  }
}
