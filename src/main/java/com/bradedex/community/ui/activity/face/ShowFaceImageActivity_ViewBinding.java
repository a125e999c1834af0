/*
 * Connects ShowFaceImageActivity to its layout by looking up each view by id under the source root
 * and storing it in the matching field of the target. Five of them, the take-picture, get-again,
 * retry, sure and second protocol text views, send their clicks to target.onViewClicked. Those
 * five views are also held here so that unbind can detach their listeners. unbind runs at most
 * once: it nulls every field on the target and every held view, and a second call throws
 * IllegalStateException.
 */
package com.bradedex.community.ui.activity.face;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.bradedex.community.R;
import com.bradedex.community.ui.widget.LoadingLayout;

public class ShowFaceImageActivity_ViewBinding implements Unbinder {
  private ShowFaceImageActivity target;

  private View beginTakePictureView;
  private View getFaceAgainView;
  private View getFaceRetryView;
  private View sureView;
  private View protocol2View;

  /**
   * Uses the activity window's decor view as the root, so every id is searched in the whole
   * window.
   */
  public ShowFaceImageActivity_ViewBinding(ShowFaceImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShowFaceImageActivity_ViewBinding(final ShowFaceImageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is absent; castView then checks
    // that the view is a TextView before it is stored.
    view = Utils.findRequiredView(source, R.id.tv_beginTakePicture, "field 'tvBeginTakePicture' and method 'onViewClicked'");
    target.tvBeginTakePicture = Utils.castView(view, R.id.tv_beginTakePicture, "field 'tvBeginTakePicture'", TextView.class);
    beginTakePictureView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which finds and casts in one call.
    target.llNoFaceImage = Utils.findRequiredViewAsType(source, R.id.ll_noFaceImage, "field 'llNoFaceImage'", LinearLayout.class);
    target.ivUserPicture = Utils.findRequiredViewAsType(source, R.id.iv_userPicture, "field 'ivUserPicture'", SimpleDraweeView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.rlPictureArea = Utils.findRequiredViewAsType(source, R.id.rl_pictureArea, "field 'rlPictureArea'", RelativeLayout.class);
    target.tvTakeFaceSuccess = Utils.findRequiredViewAsType(source, R.id.tv_takeFaceSuccess, "field 'tvTakeFaceSuccess'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_getFaceAgain, "field 'tvGetFaceAgain' and method 'onViewClicked'");
    target.tvGetFaceAgain = Utils.castView(view, R.id.tv_getFaceAgain, "field 'tvGetFaceAgain'", TextView.class);
    getFaceAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_getFaceRetry, "field 'tvGetFaceRetry' and method 'onViewClicked'");
    target.tvGetFaceRetry = Utils.castView(view, R.id.tv_getFaceRetry, "field 'tvGetFaceRetry'", TextView.class);
    getFaceRetryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlHaveFaceImage = Utils.findRequiredViewAsType(source, R.id.rl_haveFaceImage, "field 'rlHaveFaceImage'", RelativeLayout.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
    target.imgText = Utils.findRequiredViewAsType(source, R.id.img_text, "field 'imgText'", ImageView.class);
    target.cbProtocol = Utils.findRequiredViewAsType(source, R.id.cb_protocol, "field 'cbProtocol'", CheckBox.class);
    target.txProtocol = Utils.findRequiredViewAsType(source, R.id.tx_protocol, "field 'txProtocol'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tx_protocol2, "field 'txProtocol2' and method 'onViewClicked'");
    target.txProtocol2 = Utils.castView(view, R.id.tx_protocol2, "field 'txProtocol2'", TextView.class);
    protocol2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlProtocol = Utils.findRequiredViewAsType(source, R.id.rl_protocol, "field 'rlProtocol'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ShowFaceImageActivity target = this.target;
    // Clearing target first means any second call fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBeginTakePicture = null;
    target.llNoFaceImage = null;
    target.ivUserPicture = null;
    target.ivBg = null;
    target.rlPictureArea = null;
    target.tvTakeFaceSuccess = null;
    target.tvGetFaceAgain = null;
    target.tvGetFaceRetry = null;
    target.tvSure = null;
    target.rlHaveFaceImage = null;
    target.loadingLayout = null;
    target.imgText = null;
    target.cbProtocol = null;
    target.txProtocol = null;
    target.txProtocol2 = null;
    target.rlProtocol = null;

    // Listeners are removed through the views held here, because the target's fields were already
    // nulled above.
    beginTakePictureView.setOnClickListener(null);
    beginTakePictureView = null;
    getFaceAgainView.setOnClickListener(null);
    getFaceAgainView = null;
    getFaceRetryView.setOnClickListener(null);
    getFaceRetryView = null;
    sureView.setOnClickListener(null);
    sureView = null;
    protocol2View.setOnClickListener(null);
    protocol2View = null;
  }
}
