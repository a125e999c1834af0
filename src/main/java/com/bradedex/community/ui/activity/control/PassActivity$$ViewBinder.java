/*
 * Binds PassActivity's view fields and click handler with ButterKnife. bind looks up three
 * required views by id in the source and casts them into the target's fields, then puts a
 * debouncing click listener on the search view that forwards to target.onClick. unbind clears the
 * three fields.
 */
package com.bradedex.community.ui.activity.control;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradedex.community.R;

public class PassActivity$$ViewBinder<T extends com.bradedex.community.ui.activity.control.PassActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws when the id is missing from the layout, and the description string
    // names the field in that error.
    target.viewPager = finder.castView((View) finder.findRequiredView(source, R.id.view_page, "field 'viewPager'"), R.id.view_page, "field 'viewPager'");
    target.openDoorTopTabView = finder.castView((View) finder.findRequiredView(source, R.id.openDoorTopTabView, "field 'openDoorTopTabView'"), R.id.openDoorTopTabView, "field 'openDoorTopTabView'");
    target.tx_projectName = finder.castView((View) finder.findRequiredView(source, R.id.tx_projectName, "field 'tx_projectName'"), R.id.tx_projectName, "field 'tx_projectName'");
    View view;
    view = (View) finder.findRequiredView(source, R.id.tx_search, "method 'onClick'");
    // The debouncing listener ignores further clicks until the first one has been handled, so
    // rapid repeated taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here; the click listener stays attached to the search view.
    target.viewPager = null;
    target.openDoorTopTabView = null;
    target.tx_projectName = null;
  }
}
