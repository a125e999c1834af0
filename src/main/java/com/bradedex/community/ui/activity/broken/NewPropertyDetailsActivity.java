/*
 * Details of one earlier (kept) report, opened from PropertyHistoryActivity with its "keepId": the
 * report and the nodes of its handling (PropertyProgressAdapter1).
 */
package com.bradedex.community.ui.activity.broken;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradedex.community.R;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.bean.KeepPropertyBean;
import com.bradedex.community.bean.PropertyProgressBean;
import com.bradedex.community.presenter.NewPropertyDetailsPresenter;
import com.bradedex.community.ui.adapter.PropertyProgressAdapter1;
import com.bradedex.community.ui.widget.FillGridView;
import com.bradedex.community.ui.widget.FillRecyclerView;
import com.bradedex.community.ui.widget.LoadingLayout;
import com.bradedex.community.view.NewPropertyDetailsView;
import com.bradedex.community.widget.CommentStarView;

import www.jinke.com.library.utils.commont.ToastUtils;

/**
 * Fills the report details and its handling progress from two presenter calls keyed by the same
 * keepId. LoadingLayout shows the loading state.
 */
public class NewPropertyDetailsActivity extends BaseActivity<NewPropertyDetailsView, NewPropertyDetailsPresenter> implements NewPropertyDetailsView {

    LoadingLayout loadingLayout;
    TextView txPostId;
    TextView txTime;
    TextView txPostHouse;
    TextView txPostPerson;
    TextView txContent;
    FillGridView fillGridView;
    TextView txPostProgress;
    FillRecyclerView recyclePprogress;
    TextView txHousekeeper;
    LinearLayout rlPleaseComment;
    LinearLayout rlComment;
    TextView txSatisfaction;
    TextView txComment;
    CommentStarView commentStarView;

    /**
     * Taken from the "keepId" intent extra. It is shown as the report number and used as the key
     * for both requests.
     */
    private String keepId;

    @Override
    public NewPropertyDetailsPresenter initPresenter() {
        return new NewPropertyDetailsPresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_new_property_details;
    }

    @Override
    protected void initView() {
        setTitle("报事详情");
        showBackwardView("", true);
        keepId = getIntent().getStringExtra("keepId");
        txPostId.setText(keepId);
        // Both comment sections start hidden, and nothing in this activity makes them visible
        // again.
        rlPleaseComment.setVisibility(View.GONE);
        rlComment.setVisibility(View.GONE);
        recyclePprogress.setLayoutManager(new LinearLayoutManager(this));
        // The two requests are independent and their responses may arrive in either order; each
        // callback fills only its own part of the screen.
        presenter.getKeeperDetail(keepId);
        presenter.getProgress(keepId);
    }

    public void onClick(View v) {
    }

    @Override
    public void getKeeperDetailSuccess(KeepPropertyBean keepPropertyBean) {
        // The success state is set as soon as the details arrive, whether or not the progress has
        // loaded yet.
        loadingLayout.setStatus(LoadingLayout.Success);
        txTime.setText(keepPropertyBean.getCreateTime());
        txPostPerson.setText(keepPropertyBean.getName());
        txContent.setText(keepPropertyBean.getContent());
    }

    @Override
    public void getProgressSuccess(PropertyProgressBean bean, KeepPropertyBean keepPropertyBean) {
        // A new PropertyProgressAdapter1 built from the progress bean replaces any earlier
        // adapter.
        recyclePprogress.setAdapter(new PropertyProgressAdapter1(this, bean));
    }

    @Override
    public void showToast(String id, String s) {
        // The id argument is ignored; only the text is shown.
        ToastUtils.showShort(this, s);
    }

    @Override
    public void showLoading() {
        // The loading and hide calls switch LoadingLayout between its Loading and Success states
        // instead of using a dialog.
        loadingLayout.setStatus(LoadingLayout.Loading);
    }

    @Override
    public void hideLoading() {
        loadingLayout.setStatus(LoadingLayout.Success);
    }
}
