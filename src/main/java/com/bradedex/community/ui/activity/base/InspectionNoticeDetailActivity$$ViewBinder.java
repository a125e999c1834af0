/*
 * Connects the inspection notice detail activity's view fields to the views of its inflated layout
 * and routes taps on the phone text to onViewClicked. bind looks up each id as a required view,
 * casts it to the field's declared type and stores it on the target. The phone view also gets a
 * click listener. unbind nulls the same twelve fields, so it belongs after bind, once the views
 * are no longer needed.
 */
package com.bradedex.community.ui.activity.base;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradedex.community.R;

public class InspectionNoticeDetailActivity$$ViewBinder<T extends com.bradedex.community.ui.activity.base.InspectionNoticeDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair finds a view that must exist and casts it to the field's type. The quoted
    // description is what the finder reports if the id is absent or the view has the wrong type.
    view = finder.findRequiredView(source, R.id.tv_task, "field 'tvTask'");
    target.tvTask = finder.castView(view, R.id.tv_task, "field 'tvTask'");
    view = finder.findRequiredView(source, R.id.tv_house_num, "field 'tvHouseNum'");
    target.tvHouseNum = finder.castView(view, R.id.tv_house_num, "field 'tvHouseNum'");
    view = finder.findRequiredView(source, R.id.tv_ascription, "field 'tvAscription'");
    target.tvAscription = finder.castView(view, R.id.tv_ascription, "field 'tvAscription'");
    view = finder.findRequiredView(source, R.id.tv_announcement_time, "field 'tvAnnouncementTime'");
    target.tvAnnouncementTime = finder.castView(view, R.id.tv_announcement_time, "field 'tvAnnouncementTime'");
    view = finder.findRequiredView(source, R.id.tv_inspect_type, "field 'tvInspectType'");
    target.tvInspectType = finder.castView(view, R.id.tv_inspect_type, "field 'tvInspectType'");
    view = finder.findRequiredView(source, R.id.tv_llegal_type, "field 'tvLlegalType'");
    target.tvLlegalType = finder.castView(view, R.id.tv_llegal_type, "field 'tvLlegalType'");
    view = finder.findRequiredView(source, R.id.tv_inspect_result, "field 'tvInspectResult'");
    target.tvInspectResult = finder.castView(view, R.id.tv_inspect_result, "field 'tvInspectResult'");
    // rv is cast to RecyclerView, and initView later gives it a layout manager and adapter.
    view = finder.findRequiredView(source, R.id.rv, "field 'rv'");
    target.rv = finder.castView(view, R.id.rv, "field 'rv'");
    view = finder.findRequiredView(source, R.id.tv_inspect_person, "field 'tvInspectPerson'");
    target.tvInspectPerson = finder.castView(view, R.id.tv_inspect_person, "field 'tvInspectPerson'");
    // The description names both the field and the method, because this one view feeds the
    // tvPersonPhone field and the onViewClicked handler.
    view = finder.findRequiredView(source, R.id.tv_person_phone, "field 'tvPersonPhone' and method 'onViewClicked'");
    target.tvPersonPhone = finder.castView(view, R.id.tv_person_phone, "field 'tvPersonPhone'");
    // ButterKnife's debouncing listener is used so a burst of taps does not open the dialer
    // several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // target is captured as a final parameter, so the listener calls onViewClicked on the same
        // activity instance that bind filled.
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_inspect_time, "field 'tvInspectTime'");
    target.tvInspectTime = finder.castView(view, R.id.tv_inspect_time, "field 'tvInspectTime'");
    view = finder.findRequiredView(source, R.id.ll_llegal, "field 'llLlegal'");
    // llLlegal is the row that holds the violation type, and initView hides the whole row when
    // there is no type name.
    target.llLlegal = finder.castView(view, R.id.ll_llegal, "field 'llLlegal'");
  }

  @Override
  public void unbind(T target) {
    // These are exactly the fields assigned in bind, so the activity stops holding its view
    // references after unbinding.
    target.tvTask = null;
    target.tvHouseNum = null;
    target.tvAscription = null;
    target.tvAnnouncementTime = null;
    target.tvInspectType = null;
    target.tvLlegalType = null;
    target.tvInspectResult = null;
    target.rv = null;
    target.tvInspectPerson = null;
    target.tvPersonPhone = null;
    target.tvInspectTime = null;
    target.llLlegal = null;
  }
}
