/*
 * Connects StorageOrderDetailActivity's annotated fields to views found under a root view. It
 * routes taps on img_back1, img_back and btn_cancel to onViewClicked through debouncing listeners.
 * Each lookup fails with a message naming the field when the view is missing or of another type.
 * The one-argument constructor uses the window's decor view as the root, so it only succeeds once
 * the content view holds these ids. unbind clears every field and listener and may run only once.
 */
package com.bradedex.community.ui.activity.storage;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.bradedex.community.R;
import com.bradedex.community.ui.widget.LoadingLayout;

public class StorageOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private StorageOrderDetailActivity target;

  /**
   * Keeps the img_back1 view itself, so unbind can remove its click listener after the activity's
   * fields are already cleared.
   */
  private View view7f09046b;

  /**
   * Keeps the img_back view for the same reason, removing its listener in unbind.
   */
  private View view7f09046a;

  /**
   * Keeps the btn_cancel view for the same reason, removing its listener in unbind.
   */
  private View view7f090132;

  /**
   * Binds against the whole window, so every id listed below must be somewhere in the activity's
   * layout.
   */
  public StorageOrderDetailActivity_ViewBinding(StorageOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every field is assigned from a required lookup. A missing id or wrong type throws here, before
   * any listener is set on the later views.
   */
  public StorageOrderDetailActivity_ViewBinding(final StorageOrderDetailActivity target,
      View source) {
    this.target = target;

    target.statusBarView = Utils.findRequiredView(source, R.id.status_bar_view, "field 'statusBarView'");
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    // Clickable views are looked up once as plain View, cast for the field, and kept in a private
    // field for unbinding.
    View view = Utils.findRequiredView(source, R.id.img_back1, "field 'imgBack1' and method 'onViewClicked'");
    target.imgBack1 = Utils.castView(view, R.id.img_back1, "field 'imgBack1'", ImageView.class);
    view7f09046b = view;
    // The listener passes the tapped view on, so onViewClicked can switch on its id. The
    // debouncing base class collapses rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.imgStatus = Utils.findRequiredViewAsType(source, R.id.img_status, "field 'imgStatus'", ImageView.class);
    target.tvHouse = Utils.findRequiredViewAsType(source, R.id.tv_house, "field 'tvHouse'", SuperTextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", SuperTextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", SuperTextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", SuperTextView.class);
    target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'tvRemarks'", TextView.class);
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", SuperTextView.class);
    target.tvPayDetail = Utils.findRequiredViewAsType(source, R.id.tv_pay_detail, "field 'tvPayDetail'", SuperTextView.class);
    target.tvOrderCode = Utils.findRequiredViewAsType(source, R.id.tv_order_code, "field 'tvOrderCode'", SuperTextView.class);
    target.tvSubmitTime = Utils.findRequiredViewAsType(source, R.id.tv_submit_time, "field 'tvSubmitTime'", SuperTextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", SuperTextView.class);
    target.tvFinishTime = Utils.findRequiredViewAsType(source, R.id.tv_finish_time, "field 'tvFinishTime'", SuperTextView.class);
    target.tvCancelTime = Utils.findRequiredViewAsType(source, R.id.tv_cancel_time, "field 'tvCancelTime'", SuperTextView.class);
    target.dataLayout = Utils.findRequiredViewAsType(source, R.id.data_layout, "field 'dataLayout'", LinearLayout.class);
    View view1 = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view1, R.id.img_back, "field 'imgBack'", ImageView.class);
    view7f09046a = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", LinearLayout.class);
    View view2 = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view2, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    view7f090132 = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.statusBarView1 = Utils.findRequiredView(source, R.id.status_bar_view1, "field 'statusBarView1'");
    target.tvHouseKeeper = Utils.findRequiredViewAsType(source, R.id.tv_houseKeeper, "field 'tvHouseKeeper'", SuperTextView.class);
  }

  /**
   * Clears the target's fields first, then detaches listeners through the saved views, because the
   * target's fields are null by then.
   */
  @Override
  public void unbind() {
    StorageOrderDetailActivity target = this.target;
    // A second call throws, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBarView = null;
    target.textTitle = null;
    target.imgBack1 = null;
    target.tvStatus = null;
    target.imgStatus = null;
    target.tvHouse = null;
    target.tvName = null;
    target.tvTel = null;
    target.tvTime = null;
    target.tvRemarks = null;
    target.tvOrderPrice = null;
    target.tvPayDetail = null;
    target.tvOrderCode = null;
    target.tvSubmitTime = null;
    target.tvPayTime = null;
    target.tvFinishTime = null;
    target.tvCancelTime = null;
    target.dataLayout = null;
    target.imgBack = null;
    target.loadingLayout = null;
    target.errorLayout = null;
    target.btnCancel = null;
    target.statusBarView1 = null;
    target.tvHouseKeeper = null;

    view7f09046b.setOnClickListener(null);
    view7f09046b = null;
    view7f09046a.setOnClickListener(null);
    view7f09046a = null;
    view7f090132.setOnClickListener(null);
    view7f090132 = null;
  }
}
