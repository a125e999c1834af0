/*
 * Binds ReportSetupActivity's views to its fields by id, and a required view that is missing
 * throws. Clicks on the change-house, audio, submit and tv_dianhua views go to onViewClicked. The
 * one-argument constructor searches from the window's decor view. unbind reverses all of this by
 * nulling the target's fields and detaching the four click listeners, and it may run only once.
 */
package com.bradedex.community.ui.activity.newreport;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.community.R;
import com.bradedex.community.ui.widget.FillGridView;
import com.bradedex.community.ui.widget.LoadingLayout;
import com.bradedex.community.ui.widget.REditText;
import com.bradedex.community.ui.widget.flowlayout.NestedRecyclerView;

public class ReportSetupActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null means the bindings are already cleared.
   */
  private ReportSetupActivity target;

  /**
   * The four clickable views are kept so unbind can remove their listeners.
   */
  private View tvChangeHouseView;

  private View imgAudioView;

  private View tvSubmitView;

  private View tvDianhuaView;

  public ReportSetupActivity_ViewBinding(ReportSetupActivity target) {
    // The activity's window must already have its content, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public ReportSetupActivity_ViewBinding(final ReportSetupActivity target, View source) {
    this.target = target;

    target.tvHouseCode = Utils.findRequiredViewAsType(source, R.id.tv_house_code, "field 'tvHouseCode'", TextView.class);
    View view;
    // Throws if the id is absent, and the description names both the field and the click method
    // for the error message.
    view = Utils.findRequiredView(source, R.id.tv_change_house, "field 'tvChangeHouse' and method 'onViewClicked'");
    target.tvChangeHouse = Utils.castView(view, R.id.tv_change_house, "field 'tvChangeHouse'", TextView.class);
    tvChangeHouseView = view;
    // Every registered view routes to the same onViewClicked, which tells the views apart by the
    // passed view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tagRecyclerView = Utils.findRequiredViewAsType(source, R.id.tag_recyclerView, "field 'tagRecyclerView'", NestedRecyclerView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", REditText.class);
    // The audio view is both a bound field and a click source, like the change-house view.
    view = Utils.findRequiredView(source, R.id.img_audio, "field 'imgAudio' and method 'onViewClicked'");
    target.imgAudio = Utils.castView(view, R.id.img_audio, "field 'imgAudio'", ImageView.class);
    imgAudioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.rbIndoor = Utils.findRequiredViewAsType(source, R.id.rb_indoor, "field 'rbIndoor'", RadioButton.class);
    target.rbPublicArea = Utils.findRequiredViewAsType(source, R.id.rb_public_area, "field 'rbPublicArea'", RadioButton.class);
    target.rgPosition = Utils.findRequiredViewAsType(source, R.id.rg_position, "field 'rgPosition'", RadioGroup.class);
    target.fillGridView = Utils.findRequiredViewAsType(source, R.id.fill_grid_view, "field 'fillGridView'", FillGridView.class);
    target.tvReportPerson = Utils.findRequiredViewAsType(source, R.id.tv_report_person, "field 'tvReportPerson'", TextView.class);
    target.rbYes = Utils.findRequiredViewAsType(source, R.id.rb_yes, "field 'rbYes'", RadioButton.class);
    target.rbNo = Utils.findRequiredViewAsType(source, R.id.rb_no, "field 'rbNo'", RadioButton.class);
    target.rgCallback = Utils.findRequiredViewAsType(source, R.id.rg_callback, "field 'rgCallback'", RadioGroup.class);
    // Submit goes to the same onViewClicked handler.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.labelLayout = Utils.findRequiredViewAsType(source, R.id.label_layout, "field 'labelLayout'", LinearLayout.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
    target.audioRecyclerView = Utils.findRequiredViewAsType(source, R.id.audio_recyclerView, "field 'audioRecyclerView'", RecyclerView.class);
    target.rbReport = Utils.findRequiredViewAsType(source, R.id.rb_report, "field 'rbReport'", RadioButton.class);
    target.rbConsult = Utils.findRequiredViewAsType(source, R.id.rb_consult, "field 'rbConsult'", RadioButton.class);
    target.rgType = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rgType'", RadioGroup.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    // The field keeps its underscore name, and the description string uses that same name.
    view = Utils.findRequiredView(source, R.id.tv_dianhua, "field 'tv_dianhua' and method 'onViewClicked'");
    target.tv_dianhua = Utils.castView(view, R.id.tv_dianhua, "field 'tv_dianhua'", TextView.class);
    tvDianhuaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
  }

  @Override
  public void unbind() {
    ReportSetupActivity target = this.target;
    // A second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field, so the activity no longer holds these views after unbinding.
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
    target.tv_dianhua = null;
    target.etName = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // target.
    tvChangeHouseView.setOnClickListener(null);
    tvChangeHouseView = null;
    imgAudioView.setOnClickListener(null);
    imgAudioView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    tvDianhuaView.setOnClickListener(null);
    tvDianhuaView = null;
  }
}
