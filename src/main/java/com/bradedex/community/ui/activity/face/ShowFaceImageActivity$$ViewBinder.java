/*
 * Connects ShowFaceImageActivity's annotated fields and click handler to views in its inflated
 * layout. bind looks up each id through the finder and casts the view into the matching field. For
 * the four clickable ids it attaches a listener that forwards to the single onViewClicked method,
 * which then switches on the view id. unbind clears the eight fields so the activity no longer
 * holds the views, and it is meant to run after bind for the same target.
 */
package com.bradedex.community.ui.activity.face;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.bradedex.community.R;
import com.bradedex.community.ui.widget.LoadingLayout;

public class ShowFaceImageActivity$$ViewBinder<T extends com.bradedex.community.ui.activity.face.ShowFaceImageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, and the text passed with an id names the field or method it serves,
    // so a failed lookup can report what was being bound.
    view = finder.findRequiredView(source, R.id.iv_userPicture, "field 'mIvUserPicture'");
    target.mIvUserPicture = finder.castView(view, R.id.iv_userPicture, "field 'mIvUserPicture'");
    view = finder.findRequiredView(source, R.id.tv_takeFaceSuccess, "field 'mTvTakeFaceSuccess'");
    target.mTvTakeFaceSuccess = finder.castView(view, R.id.tv_takeFaceSuccess, "field 'mTvTakeFaceSuccess'");
    // tv_getFaceAgain is both stored and clickable, so the same view is cast into its field and
    // then given a listener.
    view = finder.findRequiredView(source, R.id.tv_getFaceAgain, "field 'mTvGetFaceAgain' and method 'onViewClicked'");
    target.mTvGetFaceAgain = finder.castView(view, R.id.tv_getFaceAgain, "field 'mTvGetFaceAgain'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_getFaceRetry, "field 'mTvGetFaceRetry' and method 'onViewClicked'");
    target.mTvGetFaceRetry = finder.castView(view, R.id.tv_getFaceRetry, "field 'mTvGetFaceRetry'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sure, "field 'mTvSure' and method 'onViewClicked'");
    target.mTvSure = finder.castView(view, R.id.tv_sure, "field 'mTvSure'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.loadingLayout, "field 'mLoadingLayout'");
    target.mLoadingLayout = finder.castView(view, R.id.loadingLayout, "field 'mLoadingLayout'");
    view = finder.findRequiredView(source, R.id.ll_noFaceImage, "field 'll_noFaceImage'");
    target.ll_noFaceImage = finder.castView(view, R.id.ll_noFaceImage, "field 'll_noFaceImage'");
    view = finder.findRequiredView(source, R.id.rl_haveFaceImage, "field 'rl_haveFaceImage'");
    target.rl_haveFaceImage = finder.castView(view, R.id.rl_haveFaceImage, "field 'rl_haveFaceImage'");
    // tv_beginTakePicture is bound only for clicks and no field holds it, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.tv_beginTakePicture, "method 'onViewClicked'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are nulled; the listeners set in bind are left on the views.
    target.mIvUserPicture = null;
    target.mTvTakeFaceSuccess = null;
    target.mTvGetFaceAgain = null;
    target.mTvGetFaceRetry = null;
    target.mTvSure = null;
    target.mLoadingLayout = null;
    target.ll_noFaceImage = null;
    target.rl_haveFaceImage = null;
  }
}
