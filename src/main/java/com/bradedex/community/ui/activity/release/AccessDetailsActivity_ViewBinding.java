/*
 * Binds the views of an AccessDetailsActivity layout to the activity's fields and sends clicks
 * from nine of those views to the activity's single onClick method. The constructor looks up each
 * view by resource id under a source view, casts it to the field's type, and stores it on the
 * target. Views that get a click listener are also kept in this object's own fields, so unbind can
 * still reach them. unbind clears the target's fields and detaches every listener. A second call
 * throws, so it must run at most once per instance.
 */
package com.bradedex.community.ui.activity.release;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.community.R;
import com.bradedex.community.ui.widget.FillListView;

/**
 * Implements the butterknife Unbinder contract. The activity keeps this object and calls unbind
 * when its views should be released.
 */
public class AccessDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Setting it to null is the only marker that the
   * bindings have been cleared.
   */
  private AccessDetailsActivity target;

  /**
   * These nine fields hold the views that received click listeners. Back, cancel and commit have
   * no field on the target, so this object is the only place that still references them for
   * unbind.
   */
  private View lookPassCodeView;
  private View tvReleaseCancelView;
  private View rlBasicInformationView;
  private View llAuditResultView;
  private View rlGoodsListView;
  private View rlReleaseRecordView;
  private View backView;
  private View cancelView;
  private View commitView;

  /**
   * Uses the window's decor view as the search root, so ids are found anywhere in the window. The
   * activity's content must already be set when this runs; otherwise the required lookups below
   * fail.
   */
  public AccessDetailsActivity_ViewBinding(AccessDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. If an id is missing from source, or the view is not of the expected
   * class, Utils throws an exception whose message includes the quoted description. Construction
   * then stops partway, with some fields already set.
   */
  public AccessDetailsActivity_ViewBinding(final AccessDetailsActivity target, View source) {
    this.target = target;

    // Scratch variable, reused for each view that needs both a typed field and a click listener.
    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    // Uses a plain find, then a cast, so a single lookup serves the typed field, the stored copy
    // used by unbind, and the listener.
    view = Utils.findRequiredView(source, R.id.button_forward_look, "field 'lookPassCode' and method 'onClick'");
    target.lookPassCode = Utils.castView(view, R.id.button_forward_look, "field 'lookPassCode'", TextView.class);
    lookPassCodeView = view;
    // With the debouncing listener, a click that arrives before the previous click's re-enable has
    // run on the main thread is dropped. In the library, that enabled flag is shared by all
    // instances, so quick taps on two different bound views deliver only the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine listeners call the same method with the clicked view, so onClick must tell them
        // apart by the view's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_release_cancel, "field 'tvReleaseCancel' and method 'onClick'");
    target.tvReleaseCancel = Utils.castView(view, R.id.id_release_cancel, "field 'tvReleaseCancel'", TextView.class);
    tvReleaseCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Field-only bindings have no listener, so nothing is kept here for them. unbind just nulls
    // the target's field.
    target.community = Utils.findRequiredViewAsType(source, R.id.id_community, "field 'community'", TextView.class);
    target.unit = Utils.findRequiredViewAsType(source, R.id.id_unit, "field 'unit'", TextView.class);
    // Cast to FillListView, so the layout must declare that widget at this id; a plain ListView
    // would fail the type check.
    target.listView = Utils.findRequiredViewAsType(source, R.id.id_goods_list, "field 'listView'", FillListView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.id_tv_name, "field 'tvName'", TextView.class);
    target.tvNameContent = Utils.findRequiredViewAsType(source, R.id.id_name_content, "field 'tvNameContent'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.id_tv_phone, "field 'tvPhone'", TextView.class);
    target.tvPhoneContent = Utils.findRequiredViewAsType(source, R.id.id_phone_content, "field 'tvPhoneContent'", TextView.class);
    // Rows such as rlCar, rlCardNumber and rlConstructionType are bound as containers separate
    // from their label and value TextViews. This lets the activity show or hide a whole row
    // through a single field.
    target.rlCar = Utils.findRequiredViewAsType(source, R.id.id_rl_car, "field 'rlCar'", RelativeLayout.class);
    target.tvCar = Utils.findRequiredViewAsType(source, R.id.id_tv_car, "field 'tvCar'", TextView.class);
    target.tvCarContent = Utils.findRequiredViewAsType(source, R.id.id_car_content, "field 'tvCarContent'", TextView.class);
    target.tvPurpose = Utils.findRequiredViewAsType(source, R.id.id_tv_purpose, "field 'tvPurpose'", TextView.class);
    target.tvPurposeContent = Utils.findRequiredViewAsType(source, R.id.id_purpose_content, "field 'tvPurposeContent'", TextView.class);
    target.rlCardNumber = Utils.findRequiredViewAsType(source, R.id.id_rl_card_number, "field 'rlCardNumber'", RelativeLayout.class);
    target.tvCardNumber = Utils.findRequiredViewAsType(source, R.id.id_tv_card_number, "field 'tvCardNumber'", TextView.class);
    target.tvCardNumberContent = Utils.findRequiredViewAsType(source, R.id.id_card_number_content, "field 'tvCardNumberContent'", TextView.class);
    target.rlConstructionType = Utils.findRequiredViewAsType(source, R.id.id_rl_construction_type, "field 'rlConstructionType'", RelativeLayout.class);
    target.tvConstructionType = Utils.findRequiredViewAsType(source, R.id.id_tv_construction_type, "field 'tvConstructionType'", TextView.class);
    target.tvConstructionTypeContent = Utils.findRequiredViewAsType(source, R.id.id_construction_type_content, "field 'tvConstructionTypeContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.id_tv_time, "field 'tvTime'", TextView.class);
    target.timeTip = Utils.findRequiredViewAsType(source, R.id.id_time_tip, "field 'timeTip'", TextView.class);
    target.tvTimeContent = Utils.findRequiredViewAsType(source, R.id.id_time_content, "field 'tvTimeContent'", TextView.class);
    target.tvResultTime = Utils.findRequiredViewAsType(source, R.id.id_result_time, "field 'tvResultTime'", TextView.class);
    target.tvResultTimeContent = Utils.findRequiredViewAsType(source, R.id.id_result_time_content, "field 'tvResultTimeContent'", TextView.class);
    target.tvAuditResult = Utils.findRequiredViewAsType(source, R.id.id_audit_result, "field 'tvAuditResult'", TextView.class);
    target.tvAuditResultContent = Utils.findRequiredViewAsType(source, R.id.id_audit_result_content, "field 'tvAuditResultContent'", TextView.class);
    target.tvReleaseAddress = Utils.findRequiredViewAsType(source, R.id.id_tv_release_address, "field 'tvReleaseAddress'", TextView.class);
    target.tvReleaseAddressContent = Utils.findRequiredViewAsType(source, R.id.id_release_address_content, "field 'tvReleaseAddressContent'", TextView.class);
    target.tvReleaseTime = Utils.findRequiredViewAsType(source, R.id.id_tv_release_time, "field 'tvReleaseTime'", TextView.class);
    target.tvReleaseTimeContent = Utils.findRequiredViewAsType(source, R.id.id_release_time, "field 'tvReleaseTimeContent'", TextView.class);
    target.tvReleasePeople = Utils.findRequiredViewAsType(source, R.id.id_tv_release_people, "field 'tvReleasePeople'", TextView.class);
    target.tvReleasePeopleContent = Utils.findRequiredViewAsType(source, R.id.id_release_address_people, "field 'tvReleasePeopleContent'", TextView.class);
    target.tvReleaseTimeTwo = Utils.findRequiredViewAsType(source, R.id.id_tv_release_time_two, "field 'tvReleaseTimeTwo'", TextView.class);
    target.tvReleaseTimeTwoContent = Utils.findRequiredViewAsType(source, R.id.id_release_time_two, "field 'tvReleaseTimeTwoContent'", TextView.class);
    target.imCardState = Utils.findRequiredViewAsType(source, R.id.id_image_card_state, "field 'imCardState'", ImageView.class);
    target.imReleaseRecord = Utils.findRequiredViewAsType(source, R.id.id_image_release_record, "field 'imReleaseRecord'", ImageView.class);
    target.imAuditResult = Utils.findRequiredViewAsType(source, R.id.id_image_audit_result, "field 'imAuditResult'", ImageView.class);
    target.imGoodsList = Utils.findRequiredViewAsType(source, R.id.id_image_goods_list, "field 'imGoodsList'", ImageView.class);
    // Same find, cast, store, listen sequence as lookPassCode. This row is both a field on the
    // target and a click source.
    view = Utils.findRequiredView(source, R.id.id_rl_basic_information, "field 'rlBasicInformation' and method 'onClick'");
    target.rlBasicInformation = Utils.castView(view, R.id.id_rl_basic_information, "field 'rlBasicInformation'", RelativeLayout.class);
    rlBasicInformationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llAuditResult is clickable, while rlAuditResult and rlAuditResultTwo bound below are
    // field-only.
    view = Utils.findRequiredView(source, R.id.id_ll_audit_result, "field 'llAuditResult' and method 'onClick'");
    target.llAuditResult = Utils.castView(view, R.id.id_ll_audit_result, "field 'llAuditResult'", LinearLayout.class);
    llAuditResultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlAuditResult = Utils.findRequiredViewAsType(source, R.id.id_rl_audit_result, "field 'rlAuditResult'", RelativeLayout.class);
    target.llGoodsList = Utils.findRequiredViewAsType(source, R.id.id_ll_goods_list, "field 'llGoodsList'", LinearLayout.class);
    // The goods-list row is clickable. The llGoodsList container bound just above is not.
    view = Utils.findRequiredView(source, R.id.id_rl_goods_list, "field 'rlGoodsList' and method 'onClick'");
    target.rlGoodsList = Utils.castView(view, R.id.id_rl_goods_list, "field 'rlGoodsList'", RelativeLayout.class);
    rlGoodsListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_rl_release_record, "field 'rlReleaseRecord' and method 'onClick'");
    target.rlReleaseRecord = Utils.castView(view, R.id.id_rl_release_record, "field 'rlReleaseRecord'", RelativeLayout.class);
    rlReleaseRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Remaining containers are field-only bindings, released in unbind with the others.
    target.llRelease = Utils.findRequiredViewAsType(source, R.id.id_release_ll, "field 'llRelease'", LinearLayout.class);
    target.rlPassAddress = Utils.findRequiredViewAsType(source, R.id.id_pass_address, "field 'rlPassAddress'", RelativeLayout.class);
    target.llTopOne = Utils.findRequiredViewAsType(source, R.id.id_ll_top_one, "field 'llTopOne'", LinearLayout.class);
    target.rlBetween = Utils.findRequiredViewAsType(source, R.id.id_rl_between, "field 'rlBetween'", RelativeLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.id_ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.rlAuditResultTwo = Utils.findRequiredViewAsType(source, R.id.id_rl_audit_result_two, "field 'rlAuditResultTwo'", RelativeLayout.class);
    // Back, cancel and commit are bound for clicks only. The description names just the method,
    // and backView, cancelView and commitView hold the only references to them.
    view = Utils.findRequiredView(source, R.id.id_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_cancel, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_commit, "method 'onClick'");
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The reference is copied to a local and this.target is cleared before the fields are. Any
    // later unbind call therefore hits the guard, even if one of the steps below throws.
    AccessDetailsActivity target = this.target;
    // A repeated unbind fails here instead of dereferencing the view fields, which the first call
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to the layout's views. Any activity
    // code that reads them after unbind sees null.
    target.title = null;
    target.lookPassCode = null;
    target.tvReleaseCancel = null;
    target.community = null;
    target.unit = null;
    target.listView = null;
    target.tvName = null;
    target.tvNameContent = null;
    target.tvPhone = null;
    target.tvPhoneContent = null;
    target.rlCar = null;
    target.tvCar = null;
    target.tvCarContent = null;
    target.tvPurpose = null;
    target.tvPurposeContent = null;
    target.rlCardNumber = null;
    target.tvCardNumber = null;
    target.tvCardNumberContent = null;
    target.rlConstructionType = null;
    target.tvConstructionType = null;
    target.tvConstructionTypeContent = null;
    target.tvTime = null;
    target.timeTip = null;
    target.tvTimeContent = null;
    target.tvResultTime = null;
    target.tvResultTimeContent = null;
    target.tvAuditResult = null;
    target.tvAuditResultContent = null;
    target.tvReleaseAddress = null;
    target.tvReleaseAddressContent = null;
    target.tvReleaseTime = null;
    target.tvReleaseTimeContent = null;
    target.tvReleasePeople = null;
    target.tvReleasePeopleContent = null;
    target.tvReleaseTimeTwo = null;
    target.tvReleaseTimeTwoContent = null;
    target.imCardState = null;
    target.imReleaseRecord = null;
    target.imAuditResult = null;
    target.imGoodsList = null;
    target.rlBasicInformation = null;
    target.llAuditResult = null;
    target.rlAuditResult = null;
    target.llGoodsList = null;
    target.rlGoodsList = null;
    target.rlReleaseRecord = null;
    target.llRelease = null;
    target.rlPassAddress = null;
    target.llTopOne = null;
    target.rlBetween = null;
    target.llBottom = null;
    target.rlAuditResultTwo = null;

    // Each listener is an anonymous class that captured the final target parameter. Removing it
    // cuts the view-to-activity reference, and nulling the stored view cuts this object's
    // reference to the view.
    lookPassCodeView.setOnClickListener(null);
    lookPassCodeView = null;
    tvReleaseCancelView.setOnClickListener(null);
    tvReleaseCancelView = null;
    rlBasicInformationView.setOnClickListener(null);
    rlBasicInformationView = null;
    llAuditResultView.setOnClickListener(null);
    llAuditResultView = null;
    rlGoodsListView.setOnClickListener(null);
    rlGoodsListView = null;
    rlReleaseRecordView.setOnClickListener(null);
    rlReleaseRecordView = null;
    // The three click-only views are cleared the same way. Their only references were held here.
    backView.setOnClickListener(null);
    backView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
