/*
 * Binds the report-form activity's views to its fields, wires three click handlers, and later
 * clears the fields again. bind finds each view by resource id in source through the Finder, casts
 * it to the field's type and stores it on target. The description string passed with each lookup
 * names the field, so a missing view or a view of the wrong type is reported against that field.
 * The change-house, audio and submit views also get a DebouncingOnClickListener that forwards to
 * target.onViewClicked, and that method switches on the view id. unbind nulls every field that
 * bind set, so the fields are only usable between the two calls.
 */
package com.bradedex.community.ui.activity.newreport;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradedex.community.R;
import com.bradedex.community.ui.widget.FillGridView;
import com.bradedex.community.ui.widget.LoadingLayout;
import com.bradedex.community.ui.widget.REditText;
import com.bradedex.community.ui.widget.flowlayout.NestedRecyclerView;

/**
 * Generic on T, so the same binder also serves subclasses of ReportSetupActivity; it writes the
 * package-private fields directly, which is why they must not be private.
 */
public class ReportSetupActivity$$ViewBinder<T extends ReportSetupActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.tvHouseCode = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_house_code, "field 'tvHouseCode'"), R.id.tv_house_code, "field 'tvHouseCode'");
    // view is reused for each clickable view, so the listener set just after each lookup goes on
    // that view and not on the cast field.
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_change_house, "field 'tvChangeHouse' and method 'onViewClicked'");
    target.tvChangeHouse = (TextView) finder.castView(view, R.id.tv_change_house, "field 'tvChangeHouse'");
    // DebouncingOnClickListener ignores clicks that come in quick succession, so a fast double tap
    // does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // NestedRecyclerView is the label list that the activity lays out with FlowLayoutManager.
    target.tagRecyclerView = (NestedRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.tag_recyclerView, "field 'tagRecyclerView'"), R.id.tag_recyclerView, "field 'tagRecyclerView'");
    target.etContent = (REditText) finder.castView((View) finder.findRequiredView(source, R.id.et_content, "field 'etContent'"), R.id.et_content, "field 'etContent'");
    view = (View) finder.findRequiredView(source, R.id.img_audio, "field 'imgAudio' and method 'onViewClicked'");
    target.imgAudio = (ImageView) finder.castView(view, R.id.img_audio, "field 'imgAudio'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'"), R.id.tv_num, "field 'tvNum'");
    target.rbIndoor = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_indoor, "field 'rbIndoor'"), R.id.rb_indoor, "field 'rbIndoor'");
    target.rbPublicArea = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_public_area, "field 'rbPublicArea'"), R.id.rb_public_area, "field 'rbPublicArea'");
    target.rgPosition = (RadioGroup) finder.castView((View) finder.findRequiredView(source, R.id.rg_position, "field 'rgPosition'"), R.id.rg_position, "field 'rgPosition'");
    target.fillGridView = (FillGridView) finder.castView((View) finder.findRequiredView(source, R.id.fill_grid_view, "field 'fillGridView'"), R.id.fill_grid_view, "field 'fillGridView'");
    target.tvReportPerson = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_report_person, "field 'tvReportPerson'"), R.id.tv_report_person, "field 'tvReportPerson'");
    target.rbYes = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_yes, "field 'rbYes'"), R.id.rb_yes, "field 'rbYes'");
    target.rbNo = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_no, "field 'rbNo'"), R.id.rb_no, "field 'rbNo'");
    target.rgCallback = (RadioGroup) finder.castView((View) finder.findRequiredView(source, R.id.rg_callback, "field 'rgCallback'"), R.id.rg_callback, "field 'rgCallback'");
    // Submit is debounced like the other two clickable views, so a double tap does not start two
    // submissions.
    view = (View) finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = (TextView) finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.labelLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.label_layout, "field 'labelLayout'"), R.id.label_layout, "field 'labelLayout'");
    // loadingLayout is set to Loading at startup and switched by the activity's data callbacks.
    target.loadingLayout = (LoadingLayout) finder.castView((View) finder.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'"), R.id.loading_layout, "field 'loadingLayout'");
    target.audioRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.audio_recyclerView, "field 'audioRecyclerView'"), R.id.audio_recyclerView, "field 'audioRecyclerView'");
    target.rbReport = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_report, "field 'rbReport'"), R.id.rb_report, "field 'rbReport'");
    target.rbConsult = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_consult, "field 'rbConsult'"), R.id.rb_consult, "field 'rbConsult'");
    target.rgType = (RadioGroup) finder.castView((View) finder.findRequiredView(source, R.id.rg_type, "field 'rgType'"), R.id.rg_type, "field 'rgType'");
    target.tvBack = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_back, "field 'tvBack'"), R.id.tv_back, "field 'tvBack'");
    target.etName = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_name, "field 'etName'"), R.id.et_name, "field 'etName'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field set in bind, so the activity holds no view references after unbinding; a
    // field added to bind needs a matching line here.
    target.tvHouseCode = null;
    target.tvChangeHouse = null;
    target.tagRecyclerView = null;
    target.etContent = null;
    target.imgAudio = null;
    target.tvNum = null;
    target.rbIndoor = null;
    target.rbPublicArea = null;
    target.rgPosition = null;
    target.fillGridView = null;
    target.tvReportPerson = null;
    target.rbYes = null;
    target.rbNo = null;
    target.rgCallback = null;
    target.tvSubmit = null;
    target.labelLayout = null;
    target.loadingLayout = null;
    target.audioRecyclerView = null;
    target.rbReport = null;
    target.rbConsult = null;
    target.rgType = null;
    target.tvBack = null;
    target.etName = null;
  }
}
