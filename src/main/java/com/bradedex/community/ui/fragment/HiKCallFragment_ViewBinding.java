/*
 * Connects the call fragment's fields to views in its inflated layout and routes clicks on the two
 * call rows to onViewClicked. unbind later undoes all of it. The constructor must run after the
 * layout exists, and unbind may run only once.
 */
package com.bradedex.community.ui.fragment;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.community.R;

public class HiKCallFragment_ViewBinding implements Unbinder {
  private HiKCallFragment target;

  private View rlCallConnectView;
  private View rlCallHangView;

  /**
   * Every lookup is required, so a layout missing any of these ids throws here instead of leaving
   * a null field.
   */
  public HiKCallFragment_ViewBinding(final HiKCallFragment target, View source) {
    this.target = target;

    View view;
    target.videotalkIdSurfaceV = Utils.findRequiredViewAsType(source, R.id.videotalk_id_surface_v, "field 'videotalkIdSurfaceV'", SurfaceView.class);
    target.videoCallTitle = Utils.findRequiredViewAsType(source, R.id.video_call_title, "field 'videoCallTitle'", TextView.class);
    target.videoCallHead = Utils.findRequiredViewAsType(source, R.id.video_call_head, "field 'videoCallHead'", ImageView.class);
    target.videoCallHeadHint = Utils.findRequiredViewAsType(source, R.id.video_call_head_hint, "field 'videoCallHeadHint'", TextView.class);
    target.videoCallConnect = Utils.findRequiredViewAsType(source, R.id.video_call_connect, "field 'videoCallConnect'", ImageView.class);
    target.videoUnLock = Utils.findRequiredViewAsType(source, R.id.video_un_lock, "field 'videoUnLock'", ImageView.class);
    target.txCallVideo = Utils.findRequiredViewAsType(source, R.id.tx_call_video, "field 'txCallVideo'", TextView.class);
    target.videoCallHang = Utils.findRequiredViewAsType(source, R.id.video_call_hang, "field 'videoCallHang'", ImageView.class);
    // The clickable rows are first looked up as plain views so the same reference can be kept for
    // removing the listener in unbind, and then cast to the field type.
    view = Utils.findRequiredView(source, R.id.rl_call_connect, "field 'rlCallConnect' and method 'onViewClicked'");
    target.rlCallConnect = Utils.castView(view, R.id.rl_call_connect, "field 'rlCallConnect'", RelativeLayout.class);
    rlCallConnectView = view;
    // The debouncing listener drops a repeat click that arrives before it re-enables itself, so a
    // quick double tap does not send two call signals.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_call_hang, "field 'rlCallHang' and method 'onViewClicked'");
    target.rlCallHang = Utils.castView(view, R.id.rl_call_hang, "field 'rlCallHang'", RelativeLayout.class);
    rlCallHangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
  }

  /**
   * Clearing target first makes a second call throw; the fields and listeners are nulled so the
   * views no longer hold on to the fragment.
   */
  @Override
  public void unbind() {
    HiKCallFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videotalkIdSurfaceV = null;
    target.videoCallTitle = null;
    target.videoCallHead = null;
    target.videoCallHeadHint = null;
    target.videoCallConnect = null;
    target.videoUnLock = null;
    target.txCallVideo = null;
    target.videoCallHang = null;
    target.rlCallConnect = null;
    target.rlCallHang = null;
    target.rlBg = null;

    rlCallConnectView.setOnClickListener(null);
    rlCallConnectView = null;
    rlCallHangView.setOnClickListener(null);
    rlCallHangView = null;
  }
}
