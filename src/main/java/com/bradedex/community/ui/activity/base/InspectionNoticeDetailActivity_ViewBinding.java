/*
 * Fills twelve text, list and layout fields of InspectionNoticeDetailActivity from its detail
 * layout and makes the inspector-phone text clickable, forwarding taps to onViewClicked().
 * Construction looks up every view at once, so a missing or mistyped view fails immediately rather
 * than on first use. unbind() nulls the same fields in declaration order and removes the single
 * click listener. Once it has run, the activity's view fields are null and a second call throws
 * IllegalStateException.
 */
package com.bradedex.community.ui.activity.base;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.community.R;

public class InspectionNoticeDetailActivity_ViewBinding implements Unbinder {
  private InspectionNoticeDetailActivity target;

  /**
   * Held separately from target.tvPersonPhone because unbind() clears the target field before it
   * detaches the listener.
   */
  private View tvPersonPhoneView;

  public InspectionNoticeDetailActivity_ViewBinding(InspectionNoticeDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InspectionNoticeDetailActivity_ViewBinding(final InspectionNoticeDetailActivity target,
      View source) {
    this.target = target;

    target.tvTask = Utils.findRequiredViewAsType(source, R.id.tv_task, "field 'tvTask'", AppCompatTextView.class);
    target.tvHouseNum = Utils.findRequiredViewAsType(source, R.id.tv_house_num, "field 'tvHouseNum'", AppCompatTextView.class);
    target.tvAscription = Utils.findRequiredViewAsType(source, R.id.tv_ascription, "field 'tvAscription'", AppCompatTextView.class);
    target.tvAnnouncementTime = Utils.findRequiredViewAsType(source, R.id.tv_announcement_time, "field 'tvAnnouncementTime'", AppCompatTextView.class);
    target.tvInspectType = Utils.findRequiredViewAsType(source, R.id.tv_inspect_type, "field 'tvInspectType'", AppCompatTextView.class);
    target.tvLlegalType = Utils.findRequiredViewAsType(source, R.id.tv_llegal_type, "field 'tvLlegalType'", AppCompatTextView.class);
    target.tvInspectResult = Utils.findRequiredViewAsType(source, R.id.tv_inspect_result, "field 'tvInspectResult'", AppCompatTextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvInspectPerson = Utils.findRequiredViewAsType(source, R.id.tv_inspect_person, "field 'tvInspectPerson'", AppCompatTextView.class);
    // The untyped lookup comes first so the same view can serve both the field cast and the click
    // listener; its message names both uses.
    View view = Utils.findRequiredView(source, R.id.tv_person_phone, "field 'tvPersonPhone' and method 'onViewClicked'");
    target.tvPersonPhone = Utils.castView(view, R.id.tv_person_phone, "field 'tvPersonPhone'", AppCompatTextView.class);
    tvPersonPhoneView = view;
    // The anonymous listener holds the constructor's target parameter, not this.target, so
    // clearing this.target alone would not release the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvInspectTime = Utils.findRequiredViewAsType(source, R.id.tv_inspect_time, "field 'tvInspectTime'", AppCompatTextView.class);
    target.llLlegal = Utils.findRequiredViewAsType(source, R.id.ll_llegal, "field 'llLlegal'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    InspectionNoticeDetailActivity target = this.target;
    // Reading this.target into a local lets the field be cleared before the view fields are, which
    // marks the binding as spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    tvPersonPhoneView.setOnClickListener(null);
    tvPersonPhoneView = null;
  }
}
