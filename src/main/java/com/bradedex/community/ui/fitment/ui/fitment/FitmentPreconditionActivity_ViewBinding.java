/*
 * Binds the views of the fitment precondition screen onto fields of FitmentPreconditionActivity
 * and sends clicks from the sign area and the submit button to the activity's onClick; unbind
 * reverses all of it. Each view is looked up by id under one root view, and the lookup fails with
 * an error naming the field if the id is missing or the view has another type. The two clicked
 * views are also kept here so unbind can remove their listeners. Construct the binding once the
 * layout is in place, and call unbind exactly once, since a second call throws.
 */
package com.bradedex.community.ui.fitment.ui.fitment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.community.R;

public class FitmentPreconditionActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value means the bindings were already cleared, which is how unbind
   * spots a repeated call.
   */
  private FitmentPreconditionActivity target;

  /**
   * Kept only so unbind can remove its click listener; the activity's layoutSign field holds the
   * same view cast to ViewGroup.
   */
  private View layoutSignView;

  private View submitView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * or every required lookup fails.
   */
  public FitmentPreconditionActivity_ViewBinding(FitmentPreconditionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FitmentPreconditionActivity_ViewBinding(final FitmentPreconditionActivity target,
                                                 View source) {
    this.target = target;

    // The quoted text only names the field in the exception raised when rb_1_1 is missing or is
    // not a RadioButton.
    target.rb11 = Utils.findRequiredViewAsType(source, R.id.rb_1_1, "field 'rb11'", RadioButton.class);
    target.rb21 = Utils.findRequiredViewAsType(source, R.id.rb_2_1, "field 'rb21'", RadioButton.class);
    target.rb31 = Utils.findRequiredViewAsType(source, R.id.rb_3_1, "field 'rb31'", RadioButton.class);
    target.rb41 = Utils.findRequiredViewAsType(source, R.id.rb_4_1, "field 'rb41'", RadioButton.class);
    target.rb51 = Utils.findRequiredViewAsType(source, R.id.rb_5_1, "field 'rb51'", RadioButton.class);
    target.rb61 = Utils.findRequiredViewAsType(source, R.id.rb_6_1, "field 'rb61'", RadioButton.class);
    target.rb71 = Utils.findRequiredViewAsType(source, R.id.rb_7_1, "field 'rb71'", RadioButton.class);
    target.rb81 = Utils.findRequiredViewAsType(source, R.id.rb_8_1, "field 'rb81'", RadioButton.class);
    target.rb91 = Utils.findRequiredViewAsType(source, R.id.rb_9_1, "field 'rb91'", RadioButton.class);
    target.rb101 = Utils.findRequiredViewAsType(source, R.id.rb_10_1, "field 'rb101'", RadioButton.class);
    target.rb111 = Utils.findRequiredViewAsType(source, R.id.rb_11_1, "field 'rb111'", RadioButton.class);
    target.editMessage = Utils.findRequiredViewAsType(source, R.id.edit_message, "field 'editMessage'", EditText.class);
    target.ivSign = Utils.findRequiredViewAsType(source, R.id.iv_sign, "field 'ivSign'", ImageView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    View view;
    // layout_sign is both a field and a click source, so it is found once as a plain View, then
    // cast for the field and given a listener.
    view = Utils.findRequiredView(source, R.id.layout_sign, "field 'layoutSign' and method 'onClick'");
    target.layoutSign = Utils.castView(view, R.id.layout_sign, "field 'layoutSign'", ViewGroup.class);
    layoutSignView = view;
    // The debouncing listener drops taps that come in quick succession, so a double tap does not
    // call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call the same onClick, so the activity has to tell the sign area and the
        // submit button apart by the view's id.
        target.onClick(p0);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollView'", ScrollView.class);
    target.tvMax = Utils.findRequiredViewAsType(source, R.id.tv_max, "field 'tvMax'", TextView.class);
    target.radio1 = Utils.findRequiredViewAsType(source, R.id.radio_1, "field 'radio1'", RadioGroup.class);
    target.radio2 = Utils.findRequiredViewAsType(source, R.id.radio_2, "field 'radio2'", RadioGroup.class);
    target.radio3 = Utils.findRequiredViewAsType(source, R.id.radio_3, "field 'radio3'", RadioGroup.class);
    target.radio4 = Utils.findRequiredViewAsType(source, R.id.radio_4, "field 'radio4'", RadioGroup.class);
    target.radio5 = Utils.findRequiredViewAsType(source, R.id.radio_5, "field 'radio5'", RadioGroup.class);
    target.radio6 = Utils.findRequiredViewAsType(source, R.id.radio_6, "field 'radio6'", RadioGroup.class);
    target.radio7 = Utils.findRequiredViewAsType(source, R.id.radio_7, "field 'radio7'", RadioGroup.class);
    target.radio8 = Utils.findRequiredViewAsType(source, R.id.radio_8, "field 'radio8'", RadioGroup.class);
    target.radio9 = Utils.findRequiredViewAsType(source, R.id.radio_9, "field 'radio9'", RadioGroup.class);
    target.radio10 = Utils.findRequiredViewAsType(source, R.id.radio_10, "field 'radio10'", RadioGroup.class);
    target.radio11 = Utils.findRequiredViewAsType(source, R.id.radio_11, "field 'radio11'", RadioGroup.class);
    target.layoutMessage = Utils.findRequiredViewAsType(source, R.id.layout_message, "field 'layoutMessage'", ViewGroup.class);
    // tv_submit has no field on the activity; submitView is the only reference kept to it.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local so its fields can still be cleared after this.target is set
    // to null.
    FitmentPreconditionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before anything else makes a second unbind fail at the check above
    // instead of nulling the fields again.
    this.target = null;

    // After this the activity's view fields are null, so activity code that runs after unbind must
    // not use them.
    target.rb11 = null;
    target.rb21 = null;
    target.rb31 = null;
    target.rb41 = null;
    target.rb51 = null;
    target.rb61 = null;
    target.rb71 = null;
    target.rb81 = null;
    target.rb91 = null;
    target.rb101 = null;
    target.rb111 = null;
    target.editMessage = null;
    target.ivSign = null;
    target.tvSign = null;
    target.layoutSign = null;
    target.scrollView = null;
    target.tvMax = null;
    target.radio1 = null;
    target.radio2 = null;
    target.radio3 = null;
    target.radio4 = null;
    target.radio5 = null;
    target.radio6 = null;
    target.radio7 = null;
    target.radio8 = null;
    target.radio9 = null;
    target.radio10 = null;
    target.radio11 = null;
    target.layoutMessage = null;

    // The anonymous listeners hold the activity, so removing them stops the views from keeping it
    // reachable once the bindings are cleared.
    layoutSignView.setOnClickListener(null);
    layoutSignView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
