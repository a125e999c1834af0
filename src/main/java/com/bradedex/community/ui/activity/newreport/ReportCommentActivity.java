/*
 * Comment screen for a report. The user taps one of five icons to give a score from 1 to 5 and may
 * type text. For a score of 3 or less, at least one label must be ticked before publishing. The
 * label list is requested from the presenter while the view is built and arrives in
 * getLabelDataNext. Publishing passes the score, the trimmed text, the post id from the launch
 * intent and a comma-joined label id string to the presenter. Its success callback opens the
 * report details and closes this screen.
 */
package com.bradedex.community.ui.activity.newreport;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.google.gson.Gson;
import com.bradedex.community.R;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.bean.LabelBean;
import com.bradedex.community.presenter.ReportCommentPresenter;
import com.bradedex.community.ui.adapter.ReportCommentLabelAdapter;
import com.bradedex.community.ui.adapter.SatisfactionAdapter;
import com.bradedex.community.ui.toast.CommonDialog;
import com.bradedex.community.ui.widget.FillGridView;
import com.bradedex.community.ui.widget.flowlayout.FlowLayoutManager;
import com.bradedex.community.ui.widget.flowlayout.NestedRecyclerView;
import com.bradedex.community.ui.widget.flowlayout.SpaceItemDecoration;
import com.bradedex.community.utils.AnalyUtils;
import com.bradedex.community.utils.DisplayUtil;
import com.bradedex.community.utils.EmTextWatch;
import com.bradedex.community.view.ReportCommentView;

import java.util.ArrayList;
import java.util.List;

import www.jinke.com.library.utils.commont.StringUtils;
import www.jinke.com.library.utils.commont.ToastUtils;

/**
 * 舆情评论页
 */
public class ReportCommentActivity extends BaseActivity<ReportCommentView, ReportCommentPresenter>
        implements ReportCommentView, AdapterView.OnItemClickListener {

    @Bind(R.id.fill_grid_view)
    FillGridView fillGridView;
    @Bind(R.id.tx_service_satisfaction)
    TextView txServiceSatisfaction;
    @Bind(R.id.ed_property_content)
    EditText edPropertyContent;
    @Bind(R.id.tx_satisfaction)
    TextView txSatisfaction;
    @Bind(R.id.tag_recyclerView)
    NestedRecyclerView tagRecyclerView;

    private ReportCommentLabelAdapter commentLabelAdapter;

    private List<String> satisfactionList = new ArrayList<>();
    private SatisfactionAdapter satisfactionAdapter;

    private CommonDialog commonDialog;

    /**
     * Taken from the launching intent's "postId" extra and stays null if the extra is absent; it
     * is passed as-is to the presenter and to the details screen.
     */
    private String postId = null;

    /**
     * Holds "1" to "5" once an icon has been tapped; while empty, publishing shows a dialog
     * instead of submitting.
     */
    private String score = "";

    @Override
    public ReportCommentPresenter initPresenter() {
        return new ReportCommentPresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_reprot_comment;
    }

    @Override
    protected void initView() {
        setTitle(R.string.activity_comment);
        showBackwardView(R.string.empty, true);
        showForwardViewColor(this.getResources().getColor(R.color.color_main));
        showForwardView("发布", true);
        postId = getIntent().getStringExtra("postId");
        edPropertyContent.addTextChangedListener(new EmTextWatch(edPropertyContent, this));
        initLabelRecyclerView();
        initListData();
        // Labels are requested only after initLabelRecyclerView has created the adapter, because
        // getLabelDataNext writes straight into commentLabelAdapter.
        presenter.getLabelsData();

    }

    private void initLabelRecyclerView() {
        FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
        commentLabelAdapter = new ReportCommentLabelAdapter(this);
        tagRecyclerView.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dip2px(MyApplication.getInstance(), 8)));//添加间隔
        tagRecyclerView.setLayoutManager(flowLayoutManager); //设置 recyclerview 布局管理器
        tagRecyclerView.setAdapter(commentLabelAdapter); //设置 recyclerview 适配器
        tagRecyclerView.setNestedScrollingEnabled(false);
        // A tap flips the chosen flag on the adapter's own LabelBean, so onForward later reads the
        // selection directly from the adapter; the whole list is redrawn after each toggle.
        commentLabelAdapter.setOnSeletInterfaceListener(position -> {
            LabelBean labelBean = commentLabelAdapter.getAllData().get(position);
            if (labelBean.isChoose()) {
                labelBean.setChoose(false);
            } else {
                labelBean.setChoose(true);
            }
            commentLabelAdapter.notifyDataSetChanged();

        });
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }

    /**
     * Five "0" entries, one per icon, so every icon starts unselected and score stays empty until
     * a tap.
     */
    private void initListData() {
        for (int i = 0; i < 5; i++) {
            satisfactionList.add("0");
        }
        satisfactionAdapter = new SatisfactionAdapter(this, R.layout.item_satisfaction, satisfactionList);
        satisfactionAdapter.setSizeFlag(1);
        fillGridView.setAdapter(satisfactionAdapter);
        fillGridView.setOnItemClickListener(this);

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Rebuilds the five flags so that icons 0 through position are "1". For example, tapping
        // position 2 gives 1,1,1,0,0 and score "3".
        satisfactionList.clear();
        for (int i = 0; i < 5; i++) {
            if (i <= position) {
                satisfactionList.add("1");
            } else satisfactionList.add("0");
        }
        satisfactionAdapter.setDataList(satisfactionList);
        score = String.valueOf((position + 1));
        // Positions 0 to 4 pick the five satisfaction strings in the same order as the score.
        switch (position) {
            case 0:
                txServiceSatisfaction.setText(this.getResources().getString(R.string.activity_comment_satisfaction1));
                break;
            case 1:
                txServiceSatisfaction.setText(this.getResources().getString(R.string.activity_comment_satisfaction2));
                break;
            case 2:
                txServiceSatisfaction.setText(this.getResources().getString(R.string.activity_comment_satisfaction3));
                break;
            case 3:
                txServiceSatisfaction.setText(this.getResources().getString(R.string.activity_comment_satisfaction4));
                break;
            case 4:
                txServiceSatisfaction.setText(this.getResources().getString(R.string.activity_comment_satisfaction5));
                break;
            default:
                break;
        }
        //小于3显示标签
        if (position < 3) {
            tagRecyclerView.setVisibility(View.VISIBLE);
        } else {
            // Hiding keeps any chosen flags, but onForward does not read labels for scores above
            // 3, so they are not sent.
            tagRecyclerView.setVisibility(View.GONE);

        }
    }

    @Override
    protected void onForward(View forwardView) {
        super.onForward(forwardView);
        String labels = "";
        // No icon tapped yet; the dialog is created on the first attempt and reused on later ones.
        if (StringUtils.isEmpty(score)) {
            if (commonDialog == null) {
                commonDialog = new CommonDialog(ReportCommentActivity.this);
            }
            commonDialog.show();
        } else {
            //评分小于等于3时需选择标签
            if (Integer.parseInt(score) <= 3) {
                StringBuffer stringBuffer = new StringBuffer();
                for (LabelBean labelBean : commentLabelAdapter.getAllData()) {
                    if (labelBean.isChoose()) {
                        stringBuffer.append(labelBean.getLabelId());
                        stringBuffer.append(",");
                    }
                }
                // Every chosen id is followed by a comma, so an empty buffer means nothing is
                // ticked, and the method returns without calling the presenter.
                String buffer = stringBuffer.toString();
                if (TextUtils.isEmpty(buffer)) {
                    ToastUtils.showShort(ReportCommentActivity.this, "请选择评价标签");
                    return;
                }
                // Drops the trailing comma: ids 4 and 7 build "4,7," and become "4,7".
                labels = buffer.substring(0, buffer.length() - 1);
            }
            // For scores 4 and 5, labels is still the empty string.
            presenter.addPostComments(score, edPropertyContent.getText().toString().trim(), postId, labels);
        }

    }

    /**
     * Opens the details screen for the same post under the "keepId" extra, then finishes, so
     * pressing back does not return to the submitted form.
     */
    @Override
    public void addPostItCommentsNext() {
        ToastUtils.showShort(ReportCommentActivity.this, "提交成功");
        startActivity(new Intent(ReportCommentActivity.this, NewReportDetailsActivity.class)
                .putExtra("keepId", postId));
        finish();
    }

    @Override
    public void showDiaog() {
        showProgressDialog("false");
    }

    @Override
    public void hideDiaog() {
        hideDialog();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyUtils.setBAnalyResume(this, getPageTitle());
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyUtils.setBAnalyPause(this, getPageTitle());
    }

    @Override
    public void showMsg(String string) {
        ToastUtils.showShort(ReportCommentActivity.this, string);
    }


    @Override
    public void addPostItCommentsError() {

    }

    /**
     * Replaces any labels already in the adapter with the new list; the Gson call only serializes
     * the list for the log line.
     */
    @Override
    public void getLabelDataNext(List<LabelBean> labelBeans) {
        Log.e("zq", new Gson().toJson(labelBeans));
        commentLabelAdapter.clear();
        commentLabelAdapter.addAll(labelBeans);
    }

    @Override
    public void onGetLabelDataError() {

    }


}
