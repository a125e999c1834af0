/*
 * Looks up each view the detail screen needs in the inflated layout, stores it in the matching
 * field of TappingDetailActivity, and wires the two action buttons to its onClick. bind must run
 * before the activity touches any of those fields, and unbind clears the field references
 * afterward. The entries here reach fields and the method by name, so they have to stay in step
 * with the @Bind fields and @OnClick ids declared in the activity.
 */
package com.bradedex.community.ui.activity.tapping;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradedex.community.R;

/**
 * T is bounded by the activity type, so a subclass of the activity can reuse the same bindings.
 */
public class TappingDetailActivity$$ViewBinder<T extends com.bradedex.community.ui.activity.tapping.TappingDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch View is reused for every lookup, and each found view is kept only once it is
    // cast into its target field.
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent from
    // source, so a layout missing any of these ids stops binding at that point instead of leaving
    // a null field.
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    // castView converts the view to the field's declared type, and a view of an incompatible type
    // makes the bind fail with the same field description.
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tv_no, "field 'tvNo'");
    target.tvNo = finder.castView(view, R.id.tv_no, "field 'tvNo'");
    view = finder.findRequiredView(source, R.id.tv_requestDate, "field 'tvRequestDate'");
    target.tvRequestDate = finder.castView(view, R.id.tv_requestDate, "field 'tvRequestDate'");
    view = finder.findRequiredView(source, R.id.tv_note, "field 'tvNote'");
    target.tvNote = finder.castView(view, R.id.tv_note, "field 'tvNote'");
    view = finder.findRequiredView(source, R.id.tv_houseName, "field 'tvHouseName'");
    target.tvHouseName = finder.castView(view, R.id.tv_houseName, "field 'tvHouseName'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    // The comment and cancel containers are bound as ViewGroup so the activity can switch each
    // panel's visibility as a block.
    view = finder.findRequiredView(source, R.id.ll_comment, "field 'layoutComment'");
    target.layoutComment = finder.castView(view, R.id.ll_comment, "field 'layoutComment'");
    view = finder.findRequiredView(source, R.id.ll_cancel, "field 'layoutCancel'");
    target.layoutCancel = finder.castView(view, R.id.ll_cancel, "field 'layoutCancel'");
    view = finder.findRequiredView(source, R.id.tv_title1, "field 'tvTitle1'");
    target.tvTitle1 = finder.castView(view, R.id.tv_title1, "field 'tvTitle1'");
    view = finder.findRequiredView(source, R.id.tv_message1, "field 'tvMessage1'");
    target.tvMessage1 = finder.castView(view, R.id.tv_message1, "field 'tvMessage1'");
    // Four title, message and rating triples follow, one per evaluation slot that setRatingValue
    // fills.
    view = finder.findRequiredView(source, R.id.ratingBar1, "field 'ratingBar1'");
    target.ratingBar1 = finder.castView(view, R.id.ratingBar1, "field 'ratingBar1'");
    view = finder.findRequiredView(source, R.id.tv_title2, "field 'tvTitle2'");
    target.tvTitle2 = finder.castView(view, R.id.tv_title2, "field 'tvTitle2'");
    view = finder.findRequiredView(source, R.id.tv_message2, "field 'tvMessage2'");
    target.tvMessage2 = finder.castView(view, R.id.tv_message2, "field 'tvMessage2'");
    view = finder.findRequiredView(source, R.id.ratingBar2, "field 'ratingBar2'");
    target.ratingBar2 = finder.castView(view, R.id.ratingBar2, "field 'ratingBar2'");
    view = finder.findRequiredView(source, R.id.tv_title3, "field 'tvTitle3'");
    target.tvTitle3 = finder.castView(view, R.id.tv_title3, "field 'tvTitle3'");
    view = finder.findRequiredView(source, R.id.tv_message3, "field 'tvMessage3'");
    target.tvMessage3 = finder.castView(view, R.id.tv_message3, "field 'tvMessage3'");
    view = finder.findRequiredView(source, R.id.ratingBar3, "field 'ratingBar3'");
    target.ratingBar3 = finder.castView(view, R.id.ratingBar3, "field 'ratingBar3'");
    view = finder.findRequiredView(source, R.id.tv_title4, "field 'tvTitle4'");
    target.tvTitle4 = finder.castView(view, R.id.tv_title4, "field 'tvTitle4'");
    view = finder.findRequiredView(source, R.id.tv_message4, "field 'tvMessage4'");
    target.tvMessage4 = finder.castView(view, R.id.tv_message4, "field 'tvMessage4'");
    view = finder.findRequiredView(source, R.id.ratingBar4, "field 'ratingBar4'");
    target.ratingBar4 = finder.castView(view, R.id.ratingBar4, "field 'ratingBar4'");
    view = finder.findRequiredView(source, R.id.ll_complete, "field 'layoutComplete'");
    target.layoutComplete = finder.castView(view, R.id.ll_complete, "field 'layoutComplete'");
    view = finder.findRequiredView(source, R.id.tv_commentContent, "field 'tvCommentContent'");
    target.tvCommentContent = finder.castView(view, R.id.tv_commentContent, "field 'tvCommentContent'");
    // The "method 'onClick'" text is used only for error reporting; both tv_comment and tv_cancel
    // go to the single onClick, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.tv_comment, "method 'onClick'");
    // DebouncingOnClickListener drops a click that arrives right after another debounced click, so
    // a quick double tap does not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay attached to their
   * views.
   */
  @Override
  public void unbind(T target) {
    target.tvStatus = null;
    target.recyclerView = null;
    target.tvNo = null;
    target.tvRequestDate = null;
    target.tvNote = null;
    target.tvHouseName = null;
    target.tvName = null;
    target.tvDate = null;
    target.layoutComment = null;
    target.layoutCancel = null;
    target.tvTitle1 = null;
    target.tvMessage1 = null;
    target.ratingBar1 = null;
    target.tvTitle2 = null;
    target.tvMessage2 = null;
    target.ratingBar2 = null;
    target.tvTitle3 = null;
    target.tvMessage3 = null;
    target.ratingBar3 = null;
    target.tvTitle4 = null;
    target.tvMessage4 = null;
    target.ratingBar4 = null;
    target.layoutComplete = null;
    target.tvCommentContent = null;
  }
}
