/*
 * Connects NewPropertyDetailsActivity to its layout for ButterKnife. The constructor stores
 * fifteen views in the activity, covering the post's id, time, house, person, content, photos,
 * progress list, comment sections and star rating. Two views route clicks through debounced
 * listeners to the activity's single onClick: the housekeeper label and the score button. Those
 * two views are kept here so that unbind can detach them after it clears every activity field.
 * Each binding can be unbound only once.
 */
package com.bradedex.community.ui.activity.broken;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.community.R;
import com.bradedex.community.ui.widget.FillGridView;
import com.bradedex.community.ui.widget.FillRecyclerView;
import com.bradedex.community.ui.widget.LoadingLayout;
import com.bradedex.community.widget.CommentStarView;

public class NewPropertyDetailsActivity_ViewBinding implements Unbinder {
  private NewPropertyDetailsActivity target;

  /**
   * Only the two clickable views are held here; the others are reached through the activity's
   * fields.
   */
  private View housekeeperView;

  private View toScoreView;

  public NewPropertyDetailsActivity_ViewBinding(NewPropertyDetailsActivity target) {
    // The decor view is searched, so every id below must exist once the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public NewPropertyDetailsActivity_ViewBinding(final NewPropertyDetailsActivity target,
      View source) {
    this.target = target;

    // A required lookup throws if the id is missing or the widget type differs, so layout and
    // field types must agree.
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
    target.txPostId = Utils.findRequiredViewAsType(source, R.id.tx_post_id, "field 'txPostId'", TextView.class);
    target.txTime = Utils.findRequiredViewAsType(source, R.id.tx_time, "field 'txTime'", TextView.class);
    target.txPostHouse = Utils.findRequiredViewAsType(source, R.id.tx_post_house, "field 'txPostHouse'", TextView.class);
    target.txPostPerson = Utils.findRequiredViewAsType(source, R.id.tx_post_person, "field 'txPostPerson'", TextView.class);
    target.txContent = Utils.findRequiredViewAsType(source, R.id.tx_content, "field 'txContent'", TextView.class);
    target.fillGridView = Utils.findRequiredViewAsType(source, R.id.fill_grid_view, "field 'fillGridView'", FillGridView.class);
    target.txPostProgress = Utils.findRequiredViewAsType(source, R.id.tx_post_progress, "field 'txPostProgress'", TextView.class);
    target.recyclePprogress = Utils.findRequiredViewAsType(source, R.id.recycle_progress, "field 'recyclePprogress'", FillRecyclerView.class);
    View view;
    // The housekeeper label is both a TextView field and a click source, so one lookup serves both
    // roles.
    view = Utils.findRequiredView(source, R.id.tx_housekeeper, "field 'txHousekeeper' and method 'onClick'");
    target.txHousekeeper = Utils.castView(view, R.id.tx_housekeeper, "field 'txHousekeeper'", TextView.class);
    housekeeperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both comment sections are bound as LinearLayout even though their ids begin with rl, so the
    // layout must use that type.
    target.rlPleaseComment = Utils.findRequiredViewAsType(source, R.id.rl_please_comment, "field 'rlPleaseComment'", LinearLayout.class);
    target.rlComment = Utils.findRequiredViewAsType(source, R.id.rl_comment, "field 'rlComment'", LinearLayout.class);
    target.txSatisfaction = Utils.findRequiredViewAsType(source, R.id.tx_satisfaction, "field 'txSatisfaction'", TextView.class);
    target.txComment = Utils.findRequiredViewAsType(source, R.id.tx_comment, "field 'txComment'", TextView.class);
    target.commentStarView = Utils.findRequiredViewAsType(source, R.id.commentStarView, "field 'commentStarView'", CommentStarView.class);
    // The score button gets no activity field and is visible to the activity only as onClick's
    // argument.
    view = Utils.findRequiredView(source, R.id.tx_to_score, "method 'onClick'");
    toScoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewPropertyDetailsActivity target = this.target;
    // After the first unbind, target is null and another call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field bound above is nulled, so the activity must not use them after unbinding.
    target.loadingLayout = null;
    target.txPostId = null;
    target.txTime = null;
    target.txPostHouse = null;
    target.txPostPerson = null;
    target.txContent = null;
    target.fillGridView = null;
    target.txPostProgress = null;
    target.recyclePprogress = null;
    target.txHousekeeper = null;
    target.rlPleaseComment = null;
    target.rlComment = null;
    target.txSatisfaction = null;
    target.txComment = null;
    target.commentStarView = null;

    // The listeners are detached last, releasing the anonymous classes' hold on the activity.
    housekeeperView.setOnClickListener(null);
    housekeeperView = null;
    toScoreView.setOnClickListener(null);
    toScoreView = null;
  }
}
