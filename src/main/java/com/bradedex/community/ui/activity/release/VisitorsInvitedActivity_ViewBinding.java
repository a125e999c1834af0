/*
 * Connects VisitorsInvitedActivity's view fields and handlers to the views of a layout hierarchy,
 * and later disconnects them. The constructor looks up each required view once and casts it into
 * the matching activity field. It attaches listeners that forward clicks to the activity's single
 * onClick, and the protocol checkbox's state changes to onCheckChange. Every view that received a
 * listener is also kept in a private field here, so unbind can remove exactly those listeners
 * after clearing the activity's fields. Bind once, then unbind at most once.
 */
package com.bradedex.community.ui.activity.release;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.community.R;

public class VisitorsInvitedActivity_ViewBinding implements Unbinder {
  /**
   * Set to the bound activity by the constructor and to null by unbind; a null value is what makes
   * a second unbind call throw instead of running the cleanup twice.
   */
  private VisitorsInvitedActivity target;

  /**
   * Each view7f… field holds one view that got a listener, including views the activity has no
   * field for, such as the forward button and the address row, so unbind can still reach them
   * after the activity's fields are cleared.
   */
  private View view7f090c81;

  private View view7f0903f2;

  private View view7f090364;

  private View view7f0903c9;

  private View view7f09035d;

  private View view7f09019f;

  private View view7f090162;

  private View view7f0903c1;

  private View view7f090361;

  private View view7f09035f;

  private View view7f090c24;

  /**
   * Searches the window's decor view, so the activity's content must already be set; otherwise a
   * required view is missing and the lookup throws.
   */
  public VisitorsInvitedActivity_ViewBinding(VisitorsInvitedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VisitorsInvitedActivity_ViewBinding(final VisitorsInvitedActivity target, View source) {
    this.target = target;

    // One local is reused for every view that needs both a field and a listener; each value is
    // saved into its own view7f… field before the local is overwritten.
    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field if the id is absent
    // from source or the view is not a TextView, so a layout change fails here at bind time rather
    // than later as a null.
    target.tip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tip'", TextView.class);
    // The title needs both a field and a click handler, so the view is fetched once untyped, then
    // cast for the field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'title' and method 'onClick'");
    target.title = Utils.castView(view, R.id.tv_title, "field 'title'", TextView.class);
    view7f090c81 = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the first,
    // so a quick double tap reaches onClick once; every clickable view shares target.onClick,
    // which therefore has to tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.community = Utils.findRequiredViewAsType(source, R.id.id_community, "field 'community'", TextView.class);
    target.unit = Utils.findRequiredViewAsType(source, R.id.id_unit, "field 'unit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_tv_car_number_left, "field 'carNumberLeft' and method 'onClick'");
    target.carNumberLeft = Utils.castView(view, R.id.id_tv_car_number_left, "field 'carNumberLeft'", TextView.class);
    view7f0903f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cardType = Utils.findRequiredViewAsType(source, R.id.id_card_type, "field 'cardType'", TextView.class);
    target.tvPurposeContent = Utils.findRequiredViewAsType(source, R.id.id_tv_purpose_content, "field 'tvPurposeContent'", TextView.class);
    target.tvTimeContent = Utils.findRequiredViewAsType(source, R.id.id_tv_time_content, "field 'tvTimeContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_commit_btn, "field 'tvCommit' and method 'onClick'");
    target.tvCommit = Utils.castView(view, R.id.id_commit_btn, "field 'tvCommit'", TextView.class);
    view7f090364 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvGarageContent = Utils.findRequiredViewAsType(source, R.id.id_tv_garage_content, "field 'tvGarageContent'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.id_et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.id_et_phone, "field 'etPhone'", EditText.class);
    target.etCarNumberRight = Utils.findRequiredViewAsType(source, R.id.id_et_car_number_right, "field 'etCarNumberRight'", EditText.class);
    target.etCardNumber = Utils.findRequiredViewAsType(source, R.id.id_et_card_number, "field 'etCardNumber'", EditText.class);
    target.etPurpose = Utils.findRequiredViewAsType(source, R.id.id_et_purpose, "field 'etPurpose'", EditText.class);
    target.rlOtherPurpose = Utils.findRequiredViewAsType(source, R.id.id_rl_other_purpose, "field 'rlOtherPurpose'", RelativeLayout.class);
    target.rlCar = Utils.findRequiredViewAsType(source, R.id.id_rl_car, "field 'rlCar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.id_rl_card_type, "field 'rlCardType' and method 'onClick'");
    target.rlCardType = Utils.castView(view, R.id.id_rl_card_type, "field 'rlCardType'", RelativeLayout.class);
    view7f0903c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlCardNumber = Utils.findRequiredViewAsType(source, R.id.id_rl_card_number, "field 'rlCardNumber'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.id_choose_garage, "field 'rlChooseGarage' and method 'onClick'");
    target.rlChooseGarage = Utils.castView(view, R.id.id_choose_garage, "field 'rlChooseGarage'", RelativeLayout.class);
    view7f09035d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.idTvTime = Utils.findRequiredViewAsType(source, R.id.id_tv_time, "field 'idTvTime'", TextView.class);
    // The checkbox forwards its checked state, not a click; this listener is not debounced and
    // also fires when the check state is changed from code.
    view = Utils.findRequiredView(source, R.id.cb_protocol, "field 'cbProtocol' and method 'onCheckChange'");
    target.cbProtocol = Utils.castView(view, R.id.cb_protocol, "field 'cbProtocol'", CheckBox.class);
    view7f09019f = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckChange(p0, p1);
      }
    });
    // Views from here on are bound only for clicks and set no activity field; the description
    // names only the method, so a missing view reports which handler lost its view.
    view = Utils.findRequiredView(source, R.id.button_forward_btn, "method 'onClick'");
    view7f090162 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_rl_address, "method 'onClick'");
    view7f0903c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_choose_time, "method 'onClick'");
    view7f090361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_choose_purpose, "method 'onClick'");
    view7f09035f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_protocol, "method 'onClick'");
    view7f090c24 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * The local copy lets the method keep working on the activity after this.target is nulled, which
   * is what marks the binding as cleared.
   */
  @Override
  public void unbind() {
    VisitorsInvitedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references into the view tree; any activity code
    // that reads these fields after unbind sees null.
    target.tip = null;
    target.title = null;
    target.community = null;
    target.unit = null;
    target.carNumberLeft = null;
    target.cardType = null;
    target.tvPurposeContent = null;
    target.tvTimeContent = null;
    target.tvCommit = null;
    target.tvGarageContent = null;
    target.etName = null;
    target.etPhone = null;
    target.etCarNumberRight = null;
    target.etCardNumber = null;
    target.etPurpose = null;
    target.rlOtherPurpose = null;
    target.rlCar = null;
    target.rlCardType = null;
    target.rlCardNumber = null;
    target.rlChooseGarage = null;
    target.idTvTime = null;
    target.cbProtocol = null;

    // Removing each listener breaks the link from the view back to the activity through the
    // anonymous listener, then the stored view itself is released.
    view7f090c81.setOnClickListener(null);
    view7f090c81 = null;
    view7f0903f2.setOnClickListener(null);
    view7f0903f2 = null;
    view7f090364.setOnClickListener(null);
    view7f090364 = null;
    view7f0903c9.setOnClickListener(null);
    view7f0903c9 = null;
    view7f09035d.setOnClickListener(null);
    view7f09035d = null;
    ((CompoundButton) view7f09019f).setOnCheckedChangeListener(null);
    // The checkbox was given a checked-change listener rather than a click listener, so that
    // setter is the one cleared before this reference is dropped.
    view7f09019f = null;
    view7f090162.setOnClickListener(null);
    view7f090162 = null;
    view7f0903c1.setOnClickListener(null);
    view7f0903c1 = null;
    view7f090361.setOnClickListener(null);
    view7f090361 = null;
    view7f09035f.setOnClickListener(null);
    view7f09035f = null;
    view7f090c24.setOnClickListener(null);
    view7f090c24 = null;
  }
}
