/*
 * Attaches the eleven views of the finished-task detail screen to a FinishedTaskDetailActivity,
 * and sends clicks on the standard label to its onTextViewClick. bind finds each required view by
 * id in the source and casts it to the field's type. unbind nulls the same eleven fields but
 * leaves the click listener on the standard label.
 */
package com.bradedex.community.ui.activity.serviceSupervise;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradedex.community.R;

public class FinishedTaskDetailActivity$$ViewBinder<T extends FinishedTaskDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_inspection_name, "field 'tvInspectionName'");
    target.tvInspectionName = (TextView) finder.castView(view, R.id.tv_inspection_name, "field 'tvInspectionName'");
    view = finder.findRequiredView(source, R.id.tv_inspection_desc_title, "field 'tvInspectionTitle'");
    target.tvInspectionTitle = (TextView) finder.castView(view, R.id.tv_inspection_desc_title, "field 'tvInspectionTitle'");
    view = finder.findRequiredView(source, R.id.tv_desc_info, "field 'tvDescInfo'");
    target.tvDescInfo = (TextView) finder.castView(view, R.id.tv_desc_info, "field 'tvDescInfo'");
    view = finder.findRequiredView(source, R.id.recycler_image_video, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recycler_image_video, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tv_submit_result, "field 'tvSubmitResult'");
    target.tvSubmitResult = (TextView) finder.castView(view, R.id.tv_submit_result, "field 'tvSubmitResult'");
    view = finder.findRequiredView(source, R.id.tv_review_feedback, "field 'tvReviewFeedback'");
    target.tvReviewFeedback = (TextView) finder.castView(view, R.id.tv_review_feedback, "field 'tvReviewFeedback'");
    // The description names both a field and a method, because this one view is stored in
    // tv_standard and also acts as the click source.
    view = finder.findRequiredView(source, R.id.tv_standard, "field 'tv_standard' and method 'onTextViewClick'");
    target.tv_standard = (TextView) finder.castView(view, R.id.tv_standard, "field 'tv_standard'");
    // DebouncingOnClickListener ignores further clicks until the re-enable it posts after a click
    // has run on the main thread, so a quick double tap usually opens a single dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The listener captures target, which is why the bind parameter is declared final.
        target.onTextViewClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.view_review_result, "field 'viewReviewResult'");
    target.viewReviewResult = (ConstraintLayout) finder.castView(view, R.id.view_review_result, "field 'viewReviewResult'");
    view = finder.findRequiredView(source, R.id.tv_review_result, "field 'tvReviewResult'");
    target.tvReviewResult = (TextView) finder.castView(view, R.id.tv_review_result, "field 'tvReviewResult'");
    view = finder.findRequiredView(source, R.id.imv_review_failed, "field 'imvReviewFailed'");
    target.imvReviewFailed = (ImageView) finder.castView(view, R.id.imv_review_failed, "field 'imvReviewFailed'");
    view = finder.findRequiredView(source, R.id.contentView, "field 'mContentView'");
    target.mContentView = (ConstraintLayout) finder.castView(view, R.id.contentView, "field 'mContentView'");
  }

  /**
   * Only the fields are cleared; the views themselves, and the listener on the standard label, are
   * left as they are.
   */
  @Override
  public void unbind(T target) {
    target.tvInspectionName = null;
    target.tvInspectionTitle = null;
    target.tvDescInfo = null;
    target.recyclerView = null;
    target.tvSubmitResult = null;
    target.tvReviewFeedback = null;
    target.tv_standard = null;
    target.viewReviewResult = null;
    target.tvReviewResult = null;
    target.imvReviewFailed = null;
    target.mContentView = null;
  }
}
