/*
 * Connects SocialCircleFragment to its inflated layout. The constructor looks up each required
 * view in source, stores the five typed ones in the fragment's fields, and gives nine views a
 * debouncing click listener. All nine forward to the single target.onClick, which has to tell them
 * apart by the view it receives. Each clicked view is also kept in a field here so unbind can
 * later detach its listener. unbind runs once, after construction, and a second call throws.
 */
package com.bradedex.community.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.bradedex.community.R;

public class SocialCircleFragment_ViewBinding implements Unbinder {
  private SocialCircleFragment target;

  /**
   * Kept only so unbind can remove the listener on the circle head image; each view field below
   * does the same for its own view.
   */
  private View view7f0900f2;

  private View view7f090332;

  private View view7f0900ea;

  private View view7f0900ed;

  private View view7f090099;

  private View view7f090095;

  private View view7f090098;

  private View view7f090097;

  private View view7f0900d5;

  public SocialCircleFragment_ViewBinding(final SocialCircleFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming 'txAddress' if the id is missing
    // or the view is not a TextView, so a layout mismatch fails here instead of leaving a null
    // field.
    target.txAddress = Utils.findRequiredViewAsType(source, R.id.tx_address, "field 'txAddress'", TextView.class);
    // The view is looked up once and used for both the field and the listener, so the fragment
    // field and the click source are the same widget.
    view = Utils.findRequiredView(source, R.id.circle_head_image, "field 'circleHeadImage' and method 'onClick'");
    target.circleHeadImage = Utils.castView(view, R.id.circle_head_image, "field 'circleHeadImage'", SimpleDraweeView.class);
    view7f0900f2 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_identity, "field 'txIdentity' and method 'onClick'");
    target.txIdentity = Utils.castView(view, R.id.tx_identity, "field 'txIdentity'", TextView.class);
    view7f090332 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_circle_name, "field 'txCircleName' and method 'onClick'");
    target.txCircleName = Utils.castView(view, R.id.tx_circle_name, "field 'txCircleName'", TextView.class);
    view7f0900ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_social_num, "field 'txSocialNum' and method 'onClick'");
    target.txSocialNum = Utils.castView(view, R.id.tx_social_num, "field 'txSocialNum'", TextView.class);
    view7f0900ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on the views have no fragment field; the view field is their only reference, which
    // is how unbind can still reach them.
    view = Utils.findRequiredView(source, R.id.tx_bar, "method 'onClick'");
    view7f090099 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_game, "method 'onClick'");
    view7f090095 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_human, "method 'onClick'");
    view7f090098 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_run, "method 'onClick'");
    view7f090097 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_more, "method 'onClick'");
    view7f0900d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SocialCircleFragment target = this.target;
    // this.target is cleared before anything else, so a second call fails with this exception
    // instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields stops it from holding views of a layout that is being
    // discarded.
    target.txAddress = null;
    target.circleHeadImage = null;
    target.txIdentity = null;
    target.txCircleName = null;
    target.txSocialNum = null;

    // Removing each listener breaks the path from the view back to the fragment through the
    // anonymous listener, and then the view reference is dropped.
    view7f0900f2.setOnClickListener(null);
    view7f0900f2 = null;
    view7f090332.setOnClickListener(null);
    view7f090332 = null;
    view7f0900ea.setOnClickListener(null);
    view7f0900ea = null;
    view7f0900ed.setOnClickListener(null);
    view7f0900ed = null;
    view7f090099.setOnClickListener(null);
    view7f090099 = null;
    view7f090095.setOnClickListener(null);
    view7f090095 = null;
    view7f090098.setOnClickListener(null);
    view7f090098 = null;
    view7f090097.setOnClickListener(null);
    view7f090097 = null;
    view7f0900d5.setOnClickListener(null);
    view7f0900d5 = null;
  }
}
