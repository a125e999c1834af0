/*
 * Binds NewReportDetailsActivity to its layout by finding each required view under a root view and
 * storing it in the activity's fields. Four of them, tx_housekeeper, tx_to_score, tx_to_urge and
 * tv_chexiao, also get a debounced listener that forwards to the activity's one onClick(View).
 * Those four are kept here so unbind() can remove their listeners. The constructor does all
 * binding, and unbind() clears the activity's fields and listeners and may run only once.
 */
package com.bradedex.community.ui.activity.newreport;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.community.R;
import com.bradedex.community.ui.widget.FillGridView;
import com.bradedex.community.ui.widget.FillRecyclerView;
import com.bradedex.community.ui.widget.LoadingLayout;
import com.bradedex.community.widget.CommentStarView;

public class NewReportDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind() nulls it first and treats a null value as an already-cleared
     * binding.
     */
    private NewReportDetailsActivity target;

    /**
     * Companion references for the four clickable views, needed because unbind() clears the
     * activity's typed fields before it detaches listeners.
     */
    private View txHousekeeperView;
    private View txToScoreView;
    private View txToUrgeView;
    private View tvChexiaoView;

    public NewReportDetailsActivity_ViewBinding(NewReportDetailsActivity target) {
        // Searches the window's decor view, so the activity's content must be set before this runs
        // or the first required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    public NewReportDetailsActivity_ViewBinding(final NewReportDetailsActivity target, View source) {
        this.target = target;

        View view;
        // tx_housekeeper is found first and bound in two steps: the raw view is cast into the
        // field, remembered in txHousekeeperView and given a listener. findRequiredView and
        // castView throw IllegalStateException naming the quoted field if the id is missing or the
        // view is not a TextView.
        view = Utils.findRequiredView(source, R.id.tx_housekeeper, "field 'txHousekeeper' and method 'onClick'");
        target.txHousekeeper = Utils.castView(view, R.id.tx_housekeeper, "field 'txHousekeeper'", TextView.class);
        txHousekeeperView = view;
        // Each listener captures the final target, so until unbind() runs the view holds a
        // reference to the activity. The debouncing base class lets only one click through before
        // its re-enable runs, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Plain lookups like this throw with the quoted field name if the id is absent or of the
        // wrong class. All of these views must therefore exist in the layout, whether or not the
        // activity shows them.
        target.txPostId = Utils.findRequiredViewAsType(source, R.id.tx_post_id, "field 'txPostId'", TextView.class);
        target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_projectName, "field 'tvProjectName'", TextView.class);
        target.txTime = Utils.findRequiredViewAsType(source, R.id.tx_time, "field 'txTime'", TextView.class);
        target.txPostHouse = Utils.findRequiredViewAsType(source, R.id.tx_post_house, "field 'txPostHouse'", TextView.class);
        target.txPostPerson = Utils.findRequiredViewAsType(source, R.id.tx_post_person, "field 'txPostPerson'", TextView.class);
        target.txContent = Utils.findRequiredViewAsType(source, R.id.tx_content, "field 'txContent'", TextView.class);
        target.fillGridView = Utils.findRequiredViewAsType(source, R.id.fill_grid_view, "field 'fillGridView'", FillGridView.class);
        target.llReportContainer = Utils.findRequiredViewAsType(source, R.id.ll_report_container, "field 'llReportContainer'", LinearLayout.class);
        target.recycleProgress = Utils.findRequiredViewAsType(source, R.id.recycle_progress, "field 'recycleProgress'", FillRecyclerView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tx_to_score, "field 'txToScore' and method 'onClick'");
        target.txToScore = Utils.castView(view, R.id.tx_to_score, "field 'txToScore'", TextView.class);
        txToScoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.rlPleaseComment = Utils.findRequiredViewAsType(source, R.id.rl_please_comment, "field 'rlPleaseComment'", LinearLayout.class);
        target.commentStarView = Utils.findRequiredViewAsType(source, R.id.commentStarView, "field 'commentStarView'", CommentStarView.class);
        target.txSatisfaction = Utils.findRequiredViewAsType(source, R.id.tx_satisfaction, "field 'txSatisfaction'", TextView.class);
        target.txComment = Utils.findRequiredViewAsType(source, R.id.tx_comment, "field 'txComment'", TextView.class);
        target.rlComment = Utils.findRequiredViewAsType(source, R.id.rl_comment, "field 'rlComment'", LinearLayout.class);
        target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
        target.headRecyclerView = Utils.findRequiredViewAsType(source, R.id.head_recyclerView, "field 'headRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tx_to_urge, "field 'txToUrge' and method 'onClick'");
        target.txToUrge = Utils.castView(view, R.id.tx_to_urge, "field 'txToUrge'", TextView.class);
        txToUrgeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.urgeLayout = Utils.findRequiredViewAsType(source, R.id.urge_layout, "field 'urgeLayout'", LinearLayout.class);
        target.audioRecyclerView = Utils.findRequiredViewAsType(source, R.id.audio_recyclerView, "field 'audioRecyclerView'", RecyclerView.class);
        target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
        target.tvMaterialFee = Utils.findRequiredViewAsType(source, R.id.tv_materialFee, "field 'tvMaterialFee'", TextView.class);
        target.tvLaborCost = Utils.findRequiredViewAsType(source, R.id.tv_laborCost, "field 'tvLaborCost'", TextView.class);
        target.tvTotalFee = Utils.findRequiredViewAsType(source, R.id.tv_totalFee, "field 'tvTotalFee'", TextView.class);
        target.tvPayChannel = Utils.findRequiredViewAsType(source, R.id.tv_payChannel, "field 'tvPayChannel'", TextView.class);
        // The field keeps the name tv_chexiao as written, and the description string uses that
        // same name, so an error for this view quotes tv_chexiao.
        view = Utils.findRequiredView(source, R.id.tv_chexiao, "field 'tv_chexiao' and method 'onClick'");
        target.tv_chexiao = Utils.castView(view, R.id.tv_chexiao, "field 'tv_chexiao'", TextView.class);
        tvChexiaoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.llPaid = Utils.findRequiredViewAsType(source, R.id.ll_paid, "field 'llPaid'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Taking target into a local and nulling the field first makes a second call fail at the
        // check below instead of clearing again.
        NewReportDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls all twenty-nine bound fields, including the four clickable ones, so the activity
        // keeps no view references after unbinding.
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
        target.tvMaterialFee = null;
        target.tvLaborCost = null;
        target.tvTotalFee = null;
        target.tvPayChannel = null;
        target.tv_chexiao = null;
        target.llPaid = null;

        // Removing each listener releases the activity captured by its anonymous class. These
        // fields are always set once the constructor returns, so no null check is needed here.
        txHousekeeperView.setOnClickListener(null);
        txHousekeeperView = null;
        txToScoreView.setOnClickListener(null);
        txToScoreView = null;
        txToUrgeView.setOnClickListener(null);
        txToUrgeView = null;
        tvChexiaoView.setOnClickListener(null);
        tvChexiaoView = null;
    }
}
