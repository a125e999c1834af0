/*
 * Binds FinishedTaskDetailActivity's view fields to a layout hierarchy and undoes the binding.
 * Eleven views are looked up into fields; only the standard text view also gets a listener,
 * forwarding clicks to onTextViewClick. That view is kept here so unbind can remove its listener
 * after the activity's fields are cleared.
 */
package com.bradedex.community.ui.activity.serviceSupervise;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.community.R;

public class FinishedTaskDetailActivity_ViewBinding implements Unbinder {
  private FinishedTaskDetailActivity target;

  private View view7f090c5a;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must be set
   * before this runs.
   */
  public FinishedTaskDetailActivity_ViewBinding(FinishedTaskDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FinishedTaskDetailActivity_ViewBinding(final FinishedTaskDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvInspectionName = Utils.findRequiredViewAsType(source, R.id.tv_inspection_name, "field 'tvInspectionName'", TextView.class);
    target.tvInspectionTitle = Utils.findRequiredViewAsType(source, R.id.tv_inspection_desc_title, "field 'tvInspectionTitle'", TextView.class);
    target.tvDescInfo = Utils.findRequiredViewAsType(source, R.id.tv_desc_info, "field 'tvDescInfo'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_image_video, "field 'recyclerView'", RecyclerView.class);
    target.tvSubmitResult = Utils.findRequiredViewAsType(source, R.id.tv_submit_result, "field 'tvSubmitResult'", TextView.class);
    target.tvReviewFeedback = Utils.findRequiredViewAsType(source, R.id.tv_review_feedback, "field 'tvReviewFeedback'", TextView.class);
    // Fetched untyped once because it serves both as a field and as the click source; castView
    // then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_standard, "field 'tv_standard' and method 'onTextViewClick'");
    target.tv_standard = Utils.castView(view, R.id.tv_standard, "field 'tv_standard'", TextView.class);
    view7f090c5a = view;
    // Debounced, so repeated taps before the main thread handles the first produce a single
    // onTextViewClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextViewClick(p0);
      }
    });
    target.viewReviewResult = Utils.findRequiredViewAsType(source, R.id.view_review_result, "field 'viewReviewResult'", ConstraintLayout.class);
    target.tvReviewResult = Utils.findRequiredViewAsType(source, R.id.tv_review_result, "field 'tvReviewResult'", TextView.class);
    target.imvReviewFailed = Utils.findRequiredViewAsType(source, R.id.imv_review_failed, "field 'imvReviewFailed'", ImageView.class);
    // Every lookup here is required: a missing id or wrong type throws IllegalStateException
    // during construction, naming the field.
    target.mContentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'mContentView'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    FinishedTaskDetailActivity target = this.target;
    // A second unbind finds target null and throws, so the cleanup below runs only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Detaching the listener drops the reference the view held to the activity through the
    // anonymous listener.
    view7f090c5a.setOnClickListener(null);
    view7f090c5a = null;
  }
}
