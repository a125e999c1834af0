/*
 * Binds the withholding setup screen. It stores the house and owner texts and the two selection
 * images on the activity, and routes taps on the two option rows and the confirm image to one
 * onClick. None of those three clickable views is stored on the activity, so this binder keeps its
 * own references for unbind to detach.
 */
package com.bradedex.community.ui.activity.payment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.community.R;

public class WithHoldOpenActivity_ViewBinding implements Unbinder {
  private WithHoldOpenActivity target;

  private View viewWechatWithholding;

  private View viewAliWithholding;

  private View viewImageSure;

  public WithHoldOpenActivity_ViewBinding(WithHoldOpenActivity target) {
    // Searches the decor view, so this must run after the content view is set or a required lookup
    // throws.
    this(target, target.getWindow().getDecorView());
  }

  public WithHoldOpenActivity_ViewBinding(final WithHoldOpenActivity target, View source) {
    this.target = target;

    View view;
    target.txHouse = Utils.findRequiredViewAsType(source, R.id.tx_hosue, "field 'txHouse'", TextView.class);
    target.txOwner = Utils.findRequiredViewAsType(source, R.id.tx_owner, "field 'txOwner'", TextView.class);
    // If an id is missing or a view has the wrong type, IllegalStateException is thrown quoting
    // the field string.
    target.imageWechatWithholding = Utils.findRequiredViewAsType(source, R.id.image_wechat_withholding_select, "field 'imageWechatWithholding'", ImageView.class);
    target.imageAliWithholding = Utils.findRequiredViewAsType(source, R.id.image_ali_withholding_select, "field 'imageAliWithholding'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_wechat_withholding, "method 'onClick'");
    viewWechatWithholding = view;
    // Every listener forwards the clicked view unchanged, so onClick alone must tell the two rows
    // and the confirm image apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ali_withholding, "method 'onClick'");
    viewAliWithholding = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_sure, "method 'onClick'");
    viewImageSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WithHoldOpenActivity target = this.target;
    // A second unbind throws here, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txHouse = null;
    target.txOwner = null;
    target.imageWechatWithholding = null;
    target.imageAliWithholding = null;

    // Listeners are removed after the fields are cleared, so neither the views nor their listeners
    // keep the activity reachable.
    viewWechatWithholding.setOnClickListener(null);
    viewWechatWithholding = null;
    viewAliWithholding.setOnClickListener(null);
    viewAliWithholding = null;
    viewImageSure.setOnClickListener(null);
    viewImageSure = null;
  }
}
