/*
 * Connects TappingCommentActivity's fields to its layout views and its submit button to onClick.
 * The constructor finds four rating bars with their message texts, a counter text and an edit
 * field. unbind reverses this: it nulls those fields and detaches the click listener, and it can
 * run only once.
 */
package com.bradedex.community.ui.activity.tapping;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.community.R;

/**
 * 评价界面
 */

public class TappingCommentActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that to detect a repeat call.
   */
  private TappingCommentActivity target;

  private View tvSubmitView;

  /**
   * Uses the window's decor view as the root searched for every id.
   */
  public TappingCommentActivity_ViewBinding(TappingCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TappingCommentActivity_ViewBinding(final TappingCommentActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or has the wrong type; the quoted text names the
    // field in that message.
    target.ratingBar1 = Utils.findRequiredViewAsType(source, R.id.ratingBar1, "field 'ratingBar1'", RatingBar.class);
    target.tvMessage1 = Utils.findRequiredViewAsType(source, R.id.tv_message1, "field 'tvMessage1'", TextView.class);
    target.ratingBar2 = Utils.findRequiredViewAsType(source, R.id.ratingBar2, "field 'ratingBar2'", RatingBar.class);
    target.tvMessage2 = Utils.findRequiredViewAsType(source, R.id.tv_message2, "field 'tvMessage2'", TextView.class);
    target.ratingBar3 = Utils.findRequiredViewAsType(source, R.id.ratingBar3, "field 'ratingBar3'", RatingBar.class);
    target.tvMessage3 = Utils.findRequiredViewAsType(source, R.id.tv_message3, "field 'tvMessage3'", TextView.class);
    target.ratingBar4 = Utils.findRequiredViewAsType(source, R.id.ratingBar4, "field 'ratingBar4'", RatingBar.class);
    target.tvMessage4 = Utils.findRequiredViewAsType(source, R.id.tv_message4, "field 'tvMessage4'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_message, "field 'editText'", EditText.class);
    // The submit view is not stored on the activity; it is kept here only so unbind can remove its
    // listener.
    tvSubmitView = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap
    // reaches onClick once.
    tvSubmitView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TappingCommentActivity target = this.target;
    // A second unbind throws instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ratingBar1 = null;
    target.tvMessage1 = null;
    target.ratingBar2 = null;
    target.tvMessage2 = null;
    target.ratingBar3 = null;
    target.tvMessage3 = null;
    target.ratingBar4 = null;
    target.tvMessage4 = null;
    target.tvCount = null;
    target.editText = null;

    // Removing the listener stops the view from holding a reference to the activity through the
    // anonymous listener.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
