/*
 * Connects three views from the inflated layout to the activity's phone text, result list and
 * no-data area by looking each one up by id and casting it to the field's type, and clears the
 * same three fields again on unbind.
 */
package com.bradedex.community.ui.activity.oldGetNew;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bradedex.community.R;

public class QueryResultNewActivity$$ViewBinder<T extends com.bradedex.community.ui.activity.oldGetNew.QueryResultNewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field description is passed so that a view that is missing or of the wrong type
    // is reported under the field's name.
    view = (View) finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = (TextView) finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = (View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = (View) finder.findRequiredView(source, R.id.ll_queryNoDataArea, "field 'll_queryNoDataArea'");
    target.ll_queryNoDataArea = (RelativeLayout) finder.castView(view, R.id.ll_queryNoDataArea, "field 'll_queryNoDataArea'");
  }

  @Override
  public void unbind(T target) {
    // Unbind reverses bind; the fields must be bound again before the activity can use them.
    target.tvPhone = null;
    target.recyclerView = null;
    target.ll_queryNoDataArea = null;
  }
}
