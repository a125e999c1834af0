/*
 * Binds AddFaceActivity's form: the name, phone and ID fields, the relation and date labels, the
 * time row, the protocol box (to onCheckChange) and the submit button. Clicks on the relation,
 * both dates, the protocol link and the submit button go to target.onViewClicked.
 */
package com.bradedex.community.ui.activity.face;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.community.R;

/**
 * One instance serves one binding; unbind may be called only once.
 */
public class AddFaceActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private AddFaceActivity target;

  /**
   * Views that get listeners are kept here so unbind can detach them; tvProtocol has no target
   * field, so this is the only reference to it.
   */
  private View tvChooseRelationView;

  private View tvStartTimeView;

  private View tvEndTimeView;

  private View tvAddView;

  private View cbProtocolView;

  private View tvProtocolView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set.
   */
  public AddFaceActivity_ViewBinding(AddFaceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddFaceActivity_ViewBinding(final AddFaceActivity target, View source) {
    this.target = target;

    // Reused for each lookup that needs both a field and a listener.
    View view;
    // Throws if the id is absent or the view has the wrong type; the quoted text names the field
    // in that error.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'etIdCard'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_choose_relation, "field 'tvChooseRelation' and method 'onViewClicked'");
    // castView checks the type of the view already found and assigns it, so the same lookup feeds
    // both the field and the listener.
    target.tvChooseRelation = Utils.castView(view, R.id.tv_choose_relation, "field 'tvChooseRelation'", TextView.class);
    tvChooseRelationView = view;
    // Debouncing listener lets the first of a burst of rapid clicks through and drops the rest, so
    // one tap cannot run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    tvStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    tvEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_protocol, "field 'cbProtocol' and method 'onCheckChange'");
    target.cbProtocol = Utils.castView(view, R.id.cb_protocol, "field 'cbProtocol'", CheckBox.class);
    cbProtocolView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // Passes the box and its new checked state straight to the activity.
        target.onCheckChange(p0, p1);
      }
    });
    // Plain field with no listener.
    target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    // Bound only for its click; a missing tv_protocol still fails the binding.
    view = Utils.findRequiredView(source, R.id.tv_protocol, "method 'onViewClicked'");
    tvProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddFaceActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so any later unbind hits the check above.
    this.target = null;

    // Dropping the field references lets the views be released with the activity.
    target.etName = null;
    target.etTel = null;
    target.etIdCard = null;
    target.tvChooseRelation = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvAdd = null;
    target.cbProtocol = null;
    target.llTime = null;

    // Each listener is removed before its view reference is dropped; the order matters because the
    // reference is needed to reach the view.
    tvChooseRelationView.setOnClickListener(null);
    tvChooseRelationView = null;
    tvStartTimeView.setOnClickListener(null);
    tvStartTimeView = null;
    tvEndTimeView.setOnClickListener(null);
    tvEndTimeView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    ((CompoundButton) cbProtocolView).setOnCheckedChangeListener(null);
    cbProtocolView = null;
    tvProtocolView.setOnClickListener(null);
    tvProtocolView = null;
  }
}
