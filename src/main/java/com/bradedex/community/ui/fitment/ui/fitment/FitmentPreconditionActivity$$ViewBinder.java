/*
 * Copies the precondition screen's views from a ButterKnife finder into the activity's fields and
 * attaches debounced click handlers to the signature area and the submit button, both routed to
 * the activity's single onClick. bind must run before the activity reads any of these fields.
 * unbind clears the same 29 fields afterwards. The submit button is looked up only to attach its
 * listener and has no field, so unbind has nothing to clear for it.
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

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradedex.community.R;

/**
 * The type bound lets bind write the activity's package-private view fields directly, which Java
 * allows only because this class is in the same package as the activity.
 */
public class FitmentPreconditionActivity$$ViewBinder<T extends FitmentPreconditionActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is resolved in two steps. findRequiredView fails with the quoted description if the
   * id is not found in source. castView converts the view to the field's declared type and fails
   * with the same description if the type does not match. One local view variable is reused for
   * every lookup.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rb_1_1, "field 'rb11'");
    target.rb11 = finder.castView(view, R.id.rb_1_1, "field 'rb11'");
    view = finder.findRequiredView(source, R.id.rb_2_1, "field 'rb21'");
    target.rb21 = finder.castView(view, R.id.rb_2_1, "field 'rb21'");
    view = finder.findRequiredView(source, R.id.rb_3_1, "field 'rb31'");
    target.rb31 = finder.castView(view, R.id.rb_3_1, "field 'rb31'");
    view = finder.findRequiredView(source, R.id.rb_4_1, "field 'rb41'");
    target.rb41 = finder.castView(view, R.id.rb_4_1, "field 'rb41'");
    view = finder.findRequiredView(source, R.id.rb_5_1, "field 'rb51'");
    target.rb51 = finder.castView(view, R.id.rb_5_1, "field 'rb51'");
    view = finder.findRequiredView(source, R.id.rb_6_1, "field 'rb61'");
    target.rb61 = finder.castView(view, R.id.rb_6_1, "field 'rb61'");
    view = finder.findRequiredView(source, R.id.rb_7_1, "field 'rb71'");
    target.rb71 = finder.castView(view, R.id.rb_7_1, "field 'rb71'");
    view = finder.findRequiredView(source, R.id.rb_8_1, "field 'rb81'");
    target.rb81 = finder.castView(view, R.id.rb_8_1, "field 'rb81'");
    view = finder.findRequiredView(source, R.id.rb_9_1, "field 'rb91'");
    target.rb91 = finder.castView(view, R.id.rb_9_1, "field 'rb91'");
    view = finder.findRequiredView(source, R.id.rb_10_1, "field 'rb101'");
    target.rb101 = finder.castView(view, R.id.rb_10_1, "field 'rb101'");
    view = finder.findRequiredView(source, R.id.rb_11_1, "field 'rb111'");
    target.rb111 = finder.castView(view, R.id.rb_11_1, "field 'rb111'");
    view = finder.findRequiredView(source, R.id.edit_message, "field 'editMessage'");
    target.editMessage = finder.castView(view, R.id.edit_message, "field 'editMessage'");
    view = finder.findRequiredView(source, R.id.iv_sign, "field 'ivSign'");
    target.ivSign = finder.castView(view, R.id.iv_sign, "field 'ivSign'");
    view = finder.findRequiredView(source, R.id.tv_sign, "field 'tvSign'");
    target.tvSign = finder.castView(view, R.id.tv_sign, "field 'tvSign'");
    // layout_sign is both a field and a click target, so its description names the field and the
    // method. The listener goes on the same view that was just stored in layoutSign.
    view = finder.findRequiredView(source, R.id.layout_sign, "field 'layoutSign' and method 'onClick'");
    target.layoutSign = finder.castView(view, R.id.layout_sign, "field 'layoutSign'");
    // DebouncingOnClickListener ignores further taps on any debounced view until clicks are
    // re-enabled on the main thread, so a quick double tap does not open the signature screen
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.scrollview, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollview, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.tv_max, "field 'tvMax'");
    target.tvMax = finder.castView(view, R.id.tv_max, "field 'tvMax'");
    // The eleven RadioGroups are bound from radio_1 to radio_11. The activity reads their checked
    // state through the rbN_1 buttons bound above, not through the groups.
    view = finder.findRequiredView(source, R.id.radio_1, "field 'radio1'");
    target.radio1 = finder.castView(view, R.id.radio_1, "field 'radio1'");
    view = finder.findRequiredView(source, R.id.radio_2, "field 'radio2'");
    target.radio2 = finder.castView(view, R.id.radio_2, "field 'radio2'");
    view = finder.findRequiredView(source, R.id.radio_3, "field 'radio3'");
    target.radio3 = finder.castView(view, R.id.radio_3, "field 'radio3'");
    view = finder.findRequiredView(source, R.id.radio_4, "field 'radio4'");
    target.radio4 = finder.castView(view, R.id.radio_4, "field 'radio4'");
    view = finder.findRequiredView(source, R.id.radio_5, "field 'radio5'");
    target.radio5 = finder.castView(view, R.id.radio_5, "field 'radio5'");
    view = finder.findRequiredView(source, R.id.radio_6, "field 'radio6'");
    target.radio6 = finder.castView(view, R.id.radio_6, "field 'radio6'");
    view = finder.findRequiredView(source, R.id.radio_7, "field 'radio7'");
    target.radio7 = finder.castView(view, R.id.radio_7, "field 'radio7'");
    view = finder.findRequiredView(source, R.id.radio_8, "field 'radio8'");
    target.radio8 = finder.castView(view, R.id.radio_8, "field 'radio8'");
    view = finder.findRequiredView(source, R.id.radio_9, "field 'radio9'");
    target.radio9 = finder.castView(view, R.id.radio_9, "field 'radio9'");
    view = finder.findRequiredView(source, R.id.radio_10, "field 'radio10'");
    target.radio10 = finder.castView(view, R.id.radio_10, "field 'radio10'");
    view = finder.findRequiredView(source, R.id.radio_11, "field 'radio11'");
    target.radio11 = finder.castView(view, R.id.radio_11, "field 'radio11'");
    view = finder.findRequiredView(source, R.id.layout_message, "field 'layoutMessage'");
    target.layoutMessage = finder.castView(view, R.id.layout_message, "field 'layoutMessage'");
    // tv_submit gets only a listener and is never stored. Its taps reach the same onClick, which
    // tells the two views apart by id.
    view = finder.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Nulls every field that bind assigned, in the same order, but leaves the click listeners on the
   * views. After this the activity must not read these fields.
   */
  @Override
  public void unbind(T target) {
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
  }
}
