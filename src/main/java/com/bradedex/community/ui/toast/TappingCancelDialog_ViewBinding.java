/*
 * Connects a TappingCancelDialog to its views. It looks up the radio group and the four buttons
 * into the dialog's fields and routes clicks on cancel and submit to the dialog's onClick. It
 * keeps the two clicked views so unbind can detach their listeners and clear every reference.
 * After that, unbinding the same instance again throws.
 */
package com.bradedex.community.ui.toast;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.community.R;

public class TappingCancelDialog_ViewBinding implements Unbinder {
  private TappingCancelDialog target;

  private View view2131299074;

  private View view2131299430;

  public TappingCancelDialog_ViewBinding(TappingCancelDialog target) {
    // The one-argument form searches from the dialog window's decor view, so the dialog's content
    // view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public TappingCancelDialog_ViewBinding(final TappingCancelDialog target, View source) {
    this.target = target;

    View view;
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio, "field 'radioGroup'", RadioGroup.class);
    target.radio1 = Utils.findRequiredViewAsType(source, R.id.radio_1, "field 'radio1'", RadioButton.class);
    target.radio2 = Utils.findRequiredViewAsType(source, R.id.radio_2, "field 'radio2'", RadioButton.class);
    target.radio3 = Utils.findRequiredViewAsType(source, R.id.radio_3, "field 'radio3'", RadioButton.class);
    target.radio4 = Utils.findRequiredViewAsType(source, R.id.radio_4, "field 'radio4'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    view2131299074 = view;
    // ButterKnife's debouncing listener ignores a repeated click that arrives before the first one
    // has been handled, so a quick double tap on submit yields a single onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    view2131299430 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TappingCancelDialog target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioGroup = null;
    target.radio1 = null;
    target.radio2 = null;
    target.radio3 = null;
    target.radio4 = null;

    view2131299074.setOnClickListener(null);
    view2131299074 = null;
    view2131299430.setOnClickListener(null);
    view2131299430 = null;
  }
}
