/*
 * Connects AddParkingActivity to its layout with ButterKnife. The constructor looks up each
 * required view under the given root, stores it in the activity's fields and attaches listeners
 * that forward to onClick and onCheckChange. Clickable views are also kept in private fields so
 * unbind can detach their listeners. unbind clears the activity's fields, removes the listeners
 * and may run only once; a second call throws IllegalStateException.
 */
package com.bradedex.community.ui.activity.vehicle;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.community.R;

public class AddParkingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private AddParkingActivity target;

  private View tvGetVerificationView;

  private View cbProtocolView;

  private View imageSureView;

  private View txBandingHouseView;

  private View rlIdCardView;

  private View tvProtocolView;

  public AddParkingActivity_ViewBinding(AddParkingActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set
    // when binding runs.
    this(target, target.getWindow().getDecorView());
  }

  public AddParkingActivity_ViewBinding(final AddParkingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so changing
    // these ids in the layout breaks binding on screen start.
    target.edInputName = Utils.findRequiredViewAsType(source, R.id.ed_input_name, "field 'edInputName'", EditText.class);
    target.edInputPhone = Utils.findRequiredViewAsType(source, R.id.ed_input_phone, "field 'edInputPhone'", EditText.class);
    target.VerificationCode = Utils.findRequiredViewAsType(source, R.id.ed_input_verification_code, "field 'VerificationCode'", EditText.class);
    // Views that are both fields and click targets are found once, cast for the field, and kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.tx_getVerification, "field 'tv_getVerification' and method 'onClick'");
    target.tv_getVerification = Utils.castView(view, R.id.tx_getVerification, "field 'tv_getVerification'", TextView.class);
    tvGetVerificationView = view;
    // DebouncingOnClickListener ignores further clicks until its posted reset runs, so a quick
    // double tap on send-code or submit reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edIDCard = Utils.findRequiredViewAsType(source, R.id.ed_id_card, "field 'edIDCard'", EditText.class);
    target.tvIDCardType = Utils.findRequiredViewAsType(source, R.id.tv_id_card_type, "field 'tvIDCardType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cb_protocol, "field 'cbProtocol' and method 'onCheckChange'");
    target.cbProtocol = Utils.castView(view, R.id.cb_protocol, "field 'cbProtocol'", CheckBox.class);
    cbProtocolView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckChange(p0, p1);
      }
    });
    // image_sure, tx_banding_house, rl_id_card and tv_protocol are click-only, so only the
    // listener view is kept, not an activity field.
    view = Utils.findRequiredView(source, R.id.image_sure, "method 'onClick'");
    imageSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_banding_house, "method 'onClick'");
    txBandingHouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_id_card, "method 'onClick'");
    rlIdCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_protocol, "method 'onClick'");
    tvProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddParkingActivity target = this.target;
    // Refuses a second unbind, since the activity's fields were already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edInputName = null;
    target.edInputPhone = null;
    target.VerificationCode = null;
    target.tv_getVerification = null;
    target.edIDCard = null;
    target.tvIDCardType = null;
    target.cbProtocol = null;

    // Listeners are detached through the privately kept views, because the activity's fields are
    // already null at this point.
    tvGetVerificationView.setOnClickListener(null);
    tvGetVerificationView = null;
    ((CompoundButton) cbProtocolView).setOnCheckedChangeListener(null);
    cbProtocolView = null;
    imageSureView.setOnClickListener(null);
    imageSureView = null;
    txBandingHouseView.setOnClickListener(null);
    txBandingHouseView = null;
    rlIdCardView.setOnClickListener(null);
    rlIdCardView = null;
    tvProtocolView.setOnClickListener(null);
    tvProtocolView = null;
  }
}
