/*
 * Binds a PassHumanFragment. The constructor finds a ScrollViewGridView, two TextViews under
 * open_door_time_today and open_door_time_tomorrow, and a LoadingLayout by id, storing them in the
 * fragment's fields. It attaches debounced listeners to those two TextViews and to
 * open_door_choice_sure, all forwarding to onClick. unbind clears the four fields and three
 * listeners, and may run only once.
 */
package com.bradedex.community.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.community.R;
import com.bradedex.community.ui.widget.LoadingLayout;
import com.bradedex.community.ui.widget.ScrollViewGridView;

public class PassHumanFragment_ViewBinding implements Unbinder {
  private PassHumanFragment target;

  private View openDoorTimeTodayClick;

  private View openDoorTimeTomorrowClick;

  private View openDoorChoiceSureClick;

  /**
   * Any missing id or mismatched type makes Utils throw during construction. openDoorTimeToday and
   * openDoorTimeTomorrow are both fields and click targets, while open_door_choice_sure only gets
   * a listener, held in openDoorChoiceSureClick.
   */
  public PassHumanFragment_ViewBinding(final PassHumanFragment target, View source) {
    this.target = target;

    target.openDoorChoice = Utils.findRequiredViewAsType(source, R.id.open_door_choice, "field 'openDoorChoice'", ScrollViewGridView.class);
    View view = Utils.findRequiredView(source, R.id.open_door_time_today, "field 'openDoorTimeToday' and method 'onClick'");
    target.openDoorTimeToday = Utils.castView(view, R.id.open_door_time_today, "field 'openDoorTimeToday'", TextView.class);
    openDoorTimeTodayClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners share onClick, so the fragment branches on p0's id; the debouncing
        // listener collapses rapid repeat taps into one call.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.open_door_time_tomorrow, "field 'openDoorTimeTomorrow' and method 'onClick'");
    target.openDoorTimeTomorrow = Utils.castView(view, R.id.open_door_time_tomorrow, "field 'openDoorTimeTomorrow'", TextView.class);
    openDoorTimeTomorrowClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
    view = Utils.findRequiredView(source, R.id.open_door_choice_sure, "method 'onClick'");
    openDoorChoiceSureClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PassHumanFragment target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.openDoorChoice = null;
    target.openDoorTimeToday = null;
    target.openDoorTimeTomorrow = null;
    target.loadingLayout = null;

    // Removing the listeners drops the views' references to the fragment captured by the anonymous
    // listeners, so clicks after unbind do nothing.
    openDoorTimeTodayClick.setOnClickListener(null);
    openDoorTimeTodayClick = null;
    openDoorTimeTomorrowClick.setOnClickListener(null);
    openDoorTimeTomorrowClick = null;
    openDoorChoiceSureClick.setOnClickListener(null);
    openDoorChoiceSureClick = null;
  }
}
