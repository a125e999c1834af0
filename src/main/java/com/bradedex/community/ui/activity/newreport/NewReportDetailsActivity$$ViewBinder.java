/*
 * Binds the report-details screen's views to the fields of a NewReportDetailsActivity and releases
 * them again. bind looks up each view by resource id in source, casts it to the field's type and
 * stores it on the target. Three of the views also get a click listener that forwards to
 * target.onClick, which tells them apart by view id. unbind sets the same 23 fields back to null,
 * so the target must not touch them after that.
 */
package com.bradedex.community.ui.activity.newreport;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradedex.community.R;
import com.bradedex.community.ui.widget.FillGridView;
import com.bradedex.community.ui.widget.FillRecyclerView;
import com.bradedex.community.ui.widget.LoadingLayout;
import com.bradedex.community.widget.CommentStarView;

public class NewReportDetailsActivity$$ViewBinder<T extends NewReportDetailsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is not in the layout, and this description string
        // names the field and method in that error; castView throws in the same way when the view
        // is not of the field's type.
        view = finder.findRequiredView(source, R.id.tx_housekeeper, "field 'txHousekeeper' and method 'onClick'");
        target.txHousekeeper = finder.castView(view, R.id.tx_housekeeper, "field 'txHousekeeper'");
        // DebouncingOnClickListener ignores further taps until the current one has been handled,
        // so a quick double tap on this view is delivered once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tx_post_id, "field 'txPostId'");
        target.txPostId = finder.castView(view, R.id.tx_post_id, "field 'txPostId'");
        view = finder.findRequiredView(source, R.id.tv_projectName, "field 'tvProjectName'");
        target.tvProjectName = finder.castView(view, R.id.tv_projectName, "field 'tvProjectName'");
        view = finder.findRequiredView(source, R.id.tx_time, "field 'txTime'");
        target.txTime = finder.castView(view, R.id.tx_time, "field 'txTime'");
        view = finder.findRequiredView(source, R.id.tx_post_house, "field 'txPostHouse'");
        target.txPostHouse = finder.castView(view, R.id.tx_post_house, "field 'txPostHouse'");
        view = finder.findRequiredView(source, R.id.tx_post_person, "field 'txPostPerson'");
        target.txPostPerson = finder.castView(view, R.id.tx_post_person, "field 'txPostPerson'");
        view = finder.findRequiredView(source, R.id.tx_content, "field 'txContent'");
        target.txContent = finder.castView(view, R.id.tx_content, "field 'txContent'");
        view = finder.findRequiredView(source, R.id.fill_grid_view, "field 'fillGridView'");
        target.fillGridView = finder.castView(view, R.id.fill_grid_view, "field 'fillGridView'");
        view = finder.findRequiredView(source, R.id.ll_report_container, "field 'llReportContainer'");
        target.llReportContainer = finder.castView(view, R.id.ll_report_container, "field 'llReportContainer'");
        view = finder.findRequiredView(source, R.id.recycle_progress, "field 'recycleProgress'");
        target.recycleProgress = finder.castView(view, R.id.recycle_progress, "field 'recycleProgress'");
        view = finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'");
        target.tvDesc = finder.castView(view, R.id.tv_desc, "field 'tvDesc'");
        view = finder.findRequiredView(source, R.id.tx_to_score, "field 'txToScore' and method 'onClick'");
        target.txToScore = finder.castView(view, R.id.tx_to_score, "field 'txToScore'");
        // This forwards to the same onClick as the housekeeper view; onClick reads the view id and
        // opens the signature or comment screen for this button.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_please_comment, "field 'rlPleaseComment'");
        target.rlPleaseComment = finder.castView(view, R.id.rl_please_comment, "field 'rlPleaseComment'");
        view = finder.findRequiredView(source, R.id.commentStarView, "field 'commentStarView'");
        target.commentStarView = finder.castView(view, R.id.commentStarView, "field 'commentStarView'");
        view = finder.findRequiredView(source, R.id.tx_satisfaction, "field 'txSatisfaction'");
        target.txSatisfaction = finder.castView(view, R.id.tx_satisfaction, "field 'txSatisfaction'");
        view = finder.findRequiredView(source, R.id.tx_comment, "field 'txComment'");
        target.txComment = finder.castView(view, R.id.tx_comment, "field 'txComment'");
        view = finder.findRequiredView(source, R.id.rl_comment, "field 'rlComment'");
        target.rlComment = finder.castView(view, R.id.rl_comment, "field 'rlComment'");
        view = finder.findRequiredView(source, R.id.loadingLayout, "field 'loadingLayout'");
        target.loadingLayout = finder.castView(view, R.id.loadingLayout, "field 'loadingLayout'");
        view = finder.findRequiredView(source, R.id.head_recyclerView, "field 'headRecyclerView'");
        target.headRecyclerView = finder.castView(view, R.id.head_recyclerView, "field 'headRecyclerView'");
        // The urge button shares onClick as well, which starts the urge screen for the current
        // order.
        view = finder.findRequiredView(source, R.id.tx_to_urge, "field 'txToUrge' and method 'onClick'");
        target.txToUrge = finder.castView(view, R.id.tx_to_urge, "field 'txToUrge'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.urge_layout, "field 'urgeLayout'");
        target.urgeLayout = finder.castView(view, R.id.urge_layout, "field 'urgeLayout'");
        view = finder.findRequiredView(source, R.id.audio_recyclerView, "field 'audioRecyclerView'");
        target.audioRecyclerView = finder.castView(view, R.id.audio_recyclerView, "field 'audioRecyclerView'");
        view = finder.findRequiredView(source, R.id.tv_text, "field 'tvText'");
        target.tvText = finder.castView(view, R.id.tv_text, "field 'tvText'");
    }

    /**
     * Clears every field that bind set, in the same order, so the target stops holding the views.
     * The click listeners stay attached to the views and still reference target.
     */
    @Override
    public void unbind(T target) {
        target.txHousekeeper = null;
        target.txPostId = null;
        target.tvProjectName = null;
        target.txTime = null;
        target.txPostHouse = null;
        target.txPostPerson = null;
        target.txContent = null;
        target.fillGridView = null;
        target.llReportContainer = null;
        target.recycleProgress = null;
        target.tvDesc = null;
        target.txToScore = null;
        target.rlPleaseComment = null;
        target.commentStarView = null;
        target.txSatisfaction = null;
        target.txComment = null;
        target.rlComment = null;
        target.loadingLayout = null;
        target.headRecyclerView = null;
        target.txToUrge = null;
        target.urgeLayout = null;
        target.audioRecyclerView = null;
        target.tvText = null;
    }
}
