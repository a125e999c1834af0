/*
 * Connects BrokeNewsActivity to its layout for ButterKnife. The constructor finds the rl_tips
 * layout and stores it in the activity. It also attaches debounced click listeners to three views,
 * and all of them forward to the activity's onClick. Those views are kept in fields so that unbind
 * can detach the listeners and clear the activity's reference; a second unbind throws.
 */
package com.bradedex.community.ui.activity.broken;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.community.R;

public class BrokeNewsActivity_ViewBinding implements Unbinder {
  private BrokeNewsActivity target;

  /**
   * These fields are kept only so unbind can remove the listeners; the activity never sees these
   * three views.
   */
  private View propertyImageView;

  private View imageBrokenView;

  private View imgCloseView;

  public BrokeNewsActivity_ViewBinding(BrokeNewsActivity target) {
    // The window's decor view is used as the search root, so the activity's content view must
    // already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public BrokeNewsActivity_ViewBinding(final BrokeNewsActivity target, View source) {
    this.target = target;

    target.rlTips = Utils.findRequiredViewAsType(source, R.id.rl_tips, "field 'rlTips'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.property_image, "method 'onClick'");
    propertyImageView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap reaches onClick only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_broken, "method 'onClick'");
    imageBrokenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onClick'");
    imgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BrokeNewsActivity target = this.target;
    // Clearing target first makes a second unbind call fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTips = null;

    propertyImageView.setOnClickListener(null);
    propertyImageView = null;
    imageBrokenView.setOnClickListener(null);
    imageBrokenView = null;
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
  }
}
