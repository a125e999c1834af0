/*
 * Wires PassHumanFragment's views through ButterKnife. bind stores the purpose grid, the two day
 * buttons and the loading layout in the fragment. It sends clicks on the two day buttons and on
 * the confirm button to onClick through debouncing listeners. Each day button is both stored and
 * clickable, so a single lookup serves the field and the listener. unbind nulls the four stored
 * fields and nothing else.
 */
package com.bradedex.community.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradedex.community.R;
import com.bradedex.community.ui.widget.LoadingLayout;
import com.bradedex.community.ui.widget.ScrollViewGridView;

public class PassHumanFragment$$ViewBinder<T extends PassHumanFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.openDoorChoice = finder.castView((View) finder.findRequiredView(source, R.id.open_door_choice, "field 'openDoorChoice'"), R.id.open_door_choice, "field 'openDoorChoice'");
    View view;
    // The description names both the field and the method, so a missing view is reported against
    // both uses.
    view = finder.findRequiredView(source, R.id.open_door_time_today, "field 'openDoorTimeToday' and method 'onClick'");
    target.openDoorTimeToday = finder.castView(view, R.id.open_door_time_today, "field 'openDoorTimeToday'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.open_door_time_tomorrow, "field 'openDoorTimeTomorrow' and method 'onClick'");
    target.openDoorTimeTomorrow = finder.castView(view, R.id.open_door_time_tomorrow, "field 'openDoorTimeTomorrow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.loadingLayout = finder.castView((View) finder.findRequiredView(source, R.id.loadingLayout, "field 'loadingLayout'"), R.id.loadingLayout, "field 'loadingLayout'");
    // The confirm button is clickable but never stored, so only a listener is attached.
    view = finder.findRequiredView(source, R.id.open_door_choice_sure, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Click listeners stay on their views; only the fragment's references are dropped.
   */
  @Override public void unbind(T target) {
    target.openDoorChoice = null;
    target.openDoorTimeToday = null;
    target.openDoorTimeTomorrow = null;
    target.loadingLayout = null;
  }
}
