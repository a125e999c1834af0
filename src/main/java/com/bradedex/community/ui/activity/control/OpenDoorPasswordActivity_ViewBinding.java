/*
 * Binds OpenDoorPasswordActivity's house-choice, grid, date radio group, validity and loading
 * views from a layout. Clicks on the house-choice text and on the confirm view go to the
 * activity's onClick. These two views are both cast into the activity's fields and kept privately,
 * so that unbind can remove their listeners after nulling every field. unbind may run only once
 * per binding.
 */
package com.bradedex.community.ui.activity.control;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.community.R;
import com.bradedex.community.ui.widget.LoadingLayout;
import com.bradedex.community.ui.widget.ScrollViewGridView;

public class OpenDoorPasswordActivity_ViewBinding implements Unbinder {
  private OpenDoorPasswordActivity target;

  /**
   * House-choice view, kept so unbind can detach its listener; the same view is also stored as
   * openDoorChoiceHouse.
   */
  private View view2131624055;

  /**
   * Confirm view, kept for the same reason; the same view is also stored as openDoorChoiceSure.
   */
  private View view2131624069;

  /**
   * Searches the window's decor view, so the content view must be set before this binding is
   * created.
   */
  public OpenDoorPasswordActivity_ViewBinding(OpenDoorPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any missing id or wrong view type throws during construction, naming the quoted field in the
   * message.
   */
  public OpenDoorPasswordActivity_ViewBinding(final OpenDoorPasswordActivity target,
      View source) {
    this.target = target;

    target.openDoorChoiceHouseHint = Utils.findRequiredViewAsType(source, R.id.open_door_choice_house_hint, "field 'openDoorChoiceHouseHint'", TextView.class);
    // Found once and then cast, because the view is both a field and a click source.
    view2131624055 = Utils.findRequiredView(source, R.id.open_door_choice_house, "field 'openDoorChoiceHouse' and method 'onClick'");
    target.openDoorChoiceHouse = Utils.castView(view2131624055, R.id.open_door_choice_house, "field 'openDoorChoiceHouse'", TextView.class);
    // Debounced listener that passes the clicked view to onClick, shared with the confirm view.
    view2131624055.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The house selector is a LinearLayout, and openDoorChoice must be a ScrollViewGridView or the
    // cast throws.
    target.openDoorSelecterHouse = Utils.findRequiredViewAsType(source, R.id.open_door_selecter_house, "field 'openDoorSelecterHouse'", LinearLayout.class);
    target.openDoorChoice = Utils.findRequiredViewAsType(source, R.id.open_door_choice, "field 'openDoorChoice'", ScrollViewGridView.class);
    // Both radio buttons and their RadioGroup are stored separately, so the activity can read the
    // group or each button directly.
    target.openDoorTimeToday = Utils.findRequiredViewAsType(source, R.id.open_door_time_today, "field 'openDoorTimeToday'", RadioButton.class);
    target.openDoorTimeTomorrow = Utils.findRequiredViewAsType(source, R.id.open_door_time_tomorrow, "field 'openDoorTimeTomorrow'", RadioButton.class);
    target.openDoorTime = Utils.findRequiredViewAsType(source, R.id.open_door_time, "field 'openDoorTime'", RadioGroup.class);
    target.openDoorEffectiveDateHint = Utils.findRequiredViewAsType(source, R.id.open_door_effective_date_hint, "field 'openDoorEffectiveDateHint'", TextView.class);
    target.openDoorEffectiveDate = Utils.findRequiredViewAsType(source, R.id.open_door_effective_date, "field 'openDoorEffectiveDate'", TextView.class);
    target.openDoorEffectiveDegreeHint = Utils.findRequiredViewAsType(source, R.id.open_door_effective_degree_hint, "field 'openDoorEffectiveDegreeHint'", TextView.class);
    target.openDoorEffectiveDegree = Utils.findRequiredViewAsType(source, R.id.open_door_effective_degree, "field 'openDoorEffectiveDegree'", TextView.class);
    // Confirm view: the same find, cast and listener steps as the house-choice view.
    view2131624069 = Utils.findRequiredView(source, R.id.open_door_choice_sure, "field 'openDoorChoiceSure' and method 'onClick'");
    target.openDoorChoiceSure = Utils.castView(view2131624069, R.id.open_door_choice_sure, "field 'openDoorChoiceSure'", TextView.class);
    view2131624069.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Looked up last; throws if loadingLayout is not a LoadingLayout.
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    OpenDoorPasswordActivity target = this.target;
    // Throws on a second unbind, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all thirteen fields set in the constructor, including the two clickable ones.
    target.openDoorChoiceHouseHint = null;
    target.openDoorChoiceHouse = null;
    target.openDoorSelecterHouse = null;
    target.openDoorChoice = null;
    target.openDoorTimeToday = null;
    target.openDoorTimeTomorrow = null;
    target.openDoorTime = null;
    target.openDoorEffectiveDateHint = null;
    target.openDoorEffectiveDate = null;
    target.openDoorEffectiveDegreeHint = null;
    target.openDoorEffectiveDegree = null;
    target.openDoorChoiceSure = null;
    target.loadingLayout = null;

    // Listeners are removed only from the two views that received them in the constructor.
    view2131624055.setOnClickListener(null);
    view2131624055 = null;
    view2131624069.setOnClickListener(null);
    view2131624069 = null;
  }
}
