/*
 * Binds a MyCenterFragment. The constructor finds its profile views and counters by id, stores
 * them in the fragment's fields, and attaches debounced listeners to fourteen views that all call
 * onViewClicked. Four of those views, tv_mine_1 to tv_mine_4, are both fields and click targets;
 * the other ten are held only in this binding's click fields. unbind may run once: it nulls the
 * fragment's fourteen view fields and detaches all fourteen listeners.
 */
package com.bradedex.community.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.community.R;
import com.bradedex.community.ui.widget.CircleImageView;

public class MyCenterFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which nulls it first so that a second call throws.
   */
  private MyCenterFragment target;

  /**
   * Each click field keeps the view that received a listener, solely so unbind can detach it;
   * there is one per click target, and nothing else in this class reads them.
   */
  private View tvMine1Click;

  private View tvMine2Click;

  private View tvMine3Click;

  private View tvMine4Click;

  private View tvNormalQuestionClick;

  private View tvServicePhoneClick;

  private View tvSettingClick;

  private View llGoldClick;

  private View llIntClick;

  private View llSidelineClick;

  private View rlUserInfoClick;

  private View tvTousuClick;

  private View layoutWodeFangwuClick;

  private View layoutWodeCheweiClick;

  /**
   * Lookups run in order, and each is required. A missing id or wrong type makes Utils throw, so
   * the caller never gets the binding object and fields bound before the failure stay set.
   */
  public MyCenterFragment_ViewBinding(final MyCenterFragment target, View source) {
    this.target = target;

    // mSimpleDraweeView is typed CircleImageView, so the view at simple_drawee_view must be one,
    // or the cast fails.
    target.mSimpleDraweeView = Utils.findRequiredViewAsType(source, R.id.simple_drawee_view, "field 'mSimpleDraweeView'", CircleImageView.class);
    target.mTxName = Utils.findRequiredViewAsType(source, R.id.tx_name, "field 'mTxName'", TextView.class);
    target.tv_goldNum = Utils.findRequiredViewAsType(source, R.id.tv_goldNum, "field 'tv_goldNum'", TextView.class);
    target.tv_intNum = Utils.findRequiredViewAsType(source, R.id.tv_intNum, "field 'tv_intNum'", TextView.class);
    target.tvSidelineNum = Utils.findRequiredViewAsType(source, R.id.tv_sidelineNum, "field 'tvSidelineNum'", TextView.class);
    // One lookup supplies both the cast field and the listener view, so tv_mine_1 and tvMine1Click
    // refer to the same view object.
    View view = Utils.findRequiredView(source, R.id.tv_mine_1, "field 'tv_mine_1' and method 'onViewClicked'");
    target.tv_mine_1 = Utils.castView(view, R.id.tv_mine_1, "field 'tv_mine_1'", TextView.class);
    tvMine1Click = view;
    // The debouncing listener ignores a click while a previous one is still pending on the main
    // thread, so rapid taps across any of these views reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All fourteen listeners call the same onViewClicked, so the fragment has to distinguish
        // them by p0's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_2, "field 'tv_mine_2' and method 'onViewClicked'");
    target.tv_mine_2 = Utils.castView(view, R.id.tv_mine_2, "field 'tv_mine_2'", TextView.class);
    tvMine2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_3, "field 'tv_mine_3' and method 'onViewClicked'");
    target.tv_mine_3 = Utils.castView(view, R.id.tv_mine_3, "field 'tv_mine_3'", TextView.class);
    tvMine3Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_4, "field 'tv_mine_4' and method 'onViewClicked'");
    target.tv_mine_4 = Utils.castView(view, R.id.tv_mine_4, "field 'tv_mine_4'", TextView.class);
    tvMine4Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These five views are bound as fields only and get no listener, so tapping them does nothing
    // through this binding.
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    target.tvUserLabel = Utils.findRequiredViewAsType(source, R.id.tv_user_label, "field 'tvUserLabel'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tv_my_house_number = Utils.findRequiredViewAsType(source, R.id.tv_my_house_number, "field 'tv_my_house_number'", TextView.class);
    target.tv_my_car_position_number = Utils.findRequiredViewAsType(source, R.id.tv_my_car_position_number, "field 'tv_my_car_position_number'", TextView.class);
    // From here on only listeners are attached. These ten views have no fragment field, so each
    // click field is the binding's only reference to its view.
    view = Utils.findRequiredView(source, R.id.tv_normalQuestion, "method 'onViewClicked'");
    tvNormalQuestionClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_servicePhone, "method 'onViewClicked'");
    tvServicePhoneClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting, "method 'onViewClicked'");
    tvSettingClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gold, "method 'onViewClicked'");
    llGoldClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_int, "method 'onViewClicked'");
    llIntClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sideline, "method 'onViewClicked'");
    llSidelineClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_userInfo, "method 'onViewClicked'");
    rlUserInfoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tousu, "method 'onViewClicked'");
    tvTousuClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_wode_fangwu, "method 'onViewClicked'");
    layoutWodeFangwuClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_wode_chewei, "method 'onViewClicked'");
    layoutWodeCheweiClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyCenterFragment target = this.target;
    // target being null means unbind already ran once, so the call throws rather than touching
    // cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields read null, so fragment code that runs after unbind
    // must not use them.
    target.mSimpleDraweeView = null;
    target.mTxName = null;
    target.tv_goldNum = null;
    target.tv_intNum = null;
    target.tvSidelineNum = null;
    target.tv_mine_1 = null;
    target.tv_mine_2 = null;
    target.tv_mine_3 = null;
    target.tv_mine_4 = null;
    target.ivVip = null;
    target.tvUserLabel = null;
    target.tvPhone = null;
    target.tv_my_house_number = null;
    target.tv_my_car_position_number = null;

    // Detaching the listeners stops the views from keeping the fragment reachable through the
    // captured target, and a late click no longer reaches onViewClicked.
    tvMine1Click.setOnClickListener(null);
    tvMine1Click = null;
    tvMine2Click.setOnClickListener(null);
    tvMine2Click = null;
    tvMine3Click.setOnClickListener(null);
    tvMine3Click = null;
    tvMine4Click.setOnClickListener(null);
    tvMine4Click = null;
    tvNormalQuestionClick.setOnClickListener(null);
    tvNormalQuestionClick = null;
    tvServicePhoneClick.setOnClickListener(null);
    tvServicePhoneClick = null;
    tvSettingClick.setOnClickListener(null);
    tvSettingClick = null;
    llGoldClick.setOnClickListener(null);
    llGoldClick = null;
    llIntClick.setOnClickListener(null);
    llIntClick = null;
    llSidelineClick.setOnClickListener(null);
    llSidelineClick = null;
    rlUserInfoClick.setOnClickListener(null);
    rlUserInfoClick = null;
    tvTousuClick.setOnClickListener(null);
    tvTousuClick = null;
    layoutWodeFangwuClick.setOnClickListener(null);
    layoutWodeFangwuClick = null;
    layoutWodeCheweiClick.setOnClickListener(null);
    layoutWodeCheweiClick = null;
  }
}
