/*
 * Connects CallServiceActivity to its layout. bind looks up the list and phone text views by id
 * and stores them in the activity's fields, and it routes taps on the call icon to the activity's
 * onClick. unbind clears the two fields again.
 */
package com.bradedex.community.ui.activity.base;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradedex.community.R;

public class CallServiceActivity$$ViewBinder<T extends CallServiceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'");
    target.tv_phone = finder.castView(view, R.id.tv_phone, "field 'tv_phone'");
    view = finder.findRequiredView(source, R.id.iv_call, "method 'onClick'");
    // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap is not forwarded
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.tv_phone = null;
  }
}
