/*
 * Shows one finished supervise task. startActivity puts the task into the intent under ARG_TASK
 * and starts this screen for a result; initView reads the task back and hands it to the presenter.
 * The presenter then fills the screen through showInspectionName, showInspectionDesc,
 * showReviewResult, submitResult and onMediaListChange, and it supplies the standard text for the
 * dialog. initView sets RESULT_OK at once, so the caller receives OK however the screen closes,
 * including after onLoadFailed calls finish.
 */
package com.bradedex.community.ui.activity.serviceSupervise;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bradedex.community.R;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.bean.serviceSupervise.LocalMediaBean;
import com.bradedex.community.bean.serviceSupervise.TaskExecutionBean;
import com.bradedex.community.presenter.serviceSupervise.FinishedTaskDetailPresenter;
import com.bradedex.community.ui.activity.media.MediaPreviewActivity;
import com.bradedex.community.ui.adapter.serviceSupervise.DetailVideoAdapter;
import com.bradedex.community.ui.toast.CustomDialog;
import com.bradedex.community.view.serviceSupervise.IFinishedTaskDetailView;

import java.util.List;

public class FinishedTaskDetailActivity
        extends BaseActivity<IFinishedTaskDetailView, FinishedTaskDetailPresenter<IFinishedTaskDetailView>>
        implements IFinishedTaskDetailView{

    @Bind(R.id.recycler_image_video)
    RecyclerView recyclerView;

    @Bind(R.id.tv_submit_result)
    TextView tvSubmitResult;
    @Bind(R.id.tv_review_feedback)
    TextView tvReviewFeedback;

    @Bind(R.id.tv_standard)
    TextView tv_standard;

    @Bind(R.id.tv_inspection_name)
    TextView tvInspectionName;

    @Bind(R.id.tv_inspection_desc_title)
    TextView tvInspectionTitle;

    @Bind(R.id.tv_desc_info)
    TextView tvDescInfo;
    @Bind(R.id.view_review_result)
    ConstraintLayout viewReviewResult;
    @Bind(R.id.tv_review_result)
    TextView tvReviewResult;
    @Bind(R.id.imv_review_failed)
    ImageView imvReviewFailed;
    @Bind(R.id.contentView)
    ConstraintLayout mContentView;

    /**
     * Replaced by a new dialog on every tap of the standard label.
     */
    private CustomDialog mDetailDialog;

    /**
     * Intent extra key, written by startActivity and read by initView.
     */
    private static String ARG_TASK = "task";

    private FinishedTaskDetailPresenter mInspectionDetailPresenter = new FinishedTaskDetailPresenter();

    @Override
    public FinishedTaskDetailPresenter<IFinishedTaskDetailView> initPresenter() {
        return mInspectionDetailPresenter;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_finished_task_detail;
    }

    @Override
    protected void initView() {
        setTitle(R.string.supervise_detail);
        showBackwardView("", true);
        Intent intent = getIntent();
        // The task must have been put under ARG_TASK, as startActivity does.
        TaskExecutionBean task = intent.getParcelableExtra(ARG_TASK);
        mInspectionDetailPresenter.loadData(task);
        // Set before any data arrives, so a back press or a failed load still returns RESULT_OK to
        // the caller.
        setResult(RESULT_OK);
    }

    public static void startActivity(Activity from, TaskExecutionBean task, int requestCode) {
        Intent intent = new Intent(from, FinishedTaskDetailActivity.class);
        intent.putExtra(ARG_TASK, task);
        from.startActivityForResult(intent, requestCode);
    }

    @Override
    public void showInspectionName(String name) {
        tvInspectionName.setText(name);
    }

    @Override
    public void showInspectionDesc(String desc) {
        tvDescInfo.setText(desc);
    }

    @Override
    public void showReviewResult(boolean isOk, String reviewInfo) {
        tvReviewFeedback.setText(reviewInfo);
        // The review block is shown for both outcomes; only the failure icon and the result text
        // depend on isOk.
        viewReviewResult.setVisibility(View.VISIBLE);
        if (isOk) {
            imvReviewFailed.setVisibility(View.GONE);
            tvReviewResult.setText(R.string.supervise_result_ok_submit);
        }else{
            imvReviewFailed.setVisibility(View.VISIBLE);
            tvReviewResult.setText(R.string.supervise_result_failed_submit);
        }
    }

    @Override
    public void submitResult(byte isSuccess) {
        // Only the value 1 counts as success; 0 or any other byte shows the failed text and icon.
        if (isSuccess == 1) {
            tvSubmitResult.setText(R.string.supervise_result_ok);

            Drawable drawable = getResources().getDrawable(R.mipmap.icon_supervise_ok);
            // setCompoundDrawables draws nothing without bounds. Here the bounds come from the
            // drawable's minimum size: a 40x40 icon gets bounds (0,0,40,40).
            drawable.setBounds(0,0,drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvSubmitResult.setCompoundDrawables(drawable, null, null, null);
        }else{
            tvSubmitResult.setText(R.string.supervise_result_failed);

            Drawable drawable = getResources().getDrawable(R.mipmap.icon_supervise_failed);
            drawable.setBounds(0,0,drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvSubmitResult.setCompoundDrawables(drawable, null, null, null);
        }
        // The content container becomes visible only once the submit result has arrived.
        mContentView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onMediaListChange(List<LocalMediaBean> mediaBeanList) {
        // Each call builds a fresh adapter and a fresh horizontal layout manager, so the strip
        // always shows the latest list. The adapter is given the presenter rather than this
        // activity.
        DetailVideoAdapter adapter = new DetailVideoAdapter(this, mediaBeanList, mInspectionDetailPresenter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onMediaBeanPreviewClick(LocalMediaBean bean) {
        // Opens the preview screen with the item's real path and its video flag.
        MediaPreviewActivity.startActivity(this, bean.getRealPath(), bean.isVideo());
    }

    @Override
    public void onLoadFailed() {
        finish();
    }

    @Override
    public void showLoading() {
        showProgressDialog("true");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void hideLoading() {
        hideDialog();
    }

    /**
     * Builds a new dialog on every tap, and both of its buttons only cancel it. The title and the
     * content are set only when the tapped id is tv_standard, and that is the one view bound to
     * this method.
     */
    @OnClick(R.id.tv_standard)
    public void onTextViewClick(View view){

        mDetailDialog = new CustomDialog(this, new CustomDialog.onSureListener() {
            @Override
            public void onSure() {
                mDetailDialog.cancel();
            }

            @Override
            public void onCancle() {
                mDetailDialog.cancel();
            }
        });
        mDetailDialog.show();
        mDetailDialog.showCloseButton(true);
        mDetailDialog.setSureText(getString(R.string.i_known));

        if (view.getId() == R.id.tv_standard){
            mDetailDialog.setTitle(getString(R.string.supervise_standard));
            // The text is read through the base class's presenter field, not through
            // mInspectionDetailPresenter.
            mDetailDialog.setContent(presenter.getStandard());
        }

        mDetailDialog.setCancleVisibility(View.GONE);
        mDetailDialog.setStyle(1);
        // These colours are ARGB ints whose alpha byte is ff, so all four are fully opaque.
        mDetailDialog.setTitleTextColor(0xff272727);
        mDetailDialog.setSureTextColor(0xffe50010);
        mDetailDialog.setCancelTextColor(0xffbdbdbd);
        mDetailDialog.setContentTextColor(0xff434343);
        // applyDimension with COMPLEX_UNIT_PX returns the value unchanged, so the size is 12
        // pixels on every screen density and not 12 dp.
        int textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX,12, getResources().getDisplayMetrics());
        mDetailDialog.setContentTextSize(textSize);
    }

    @Override
    protected void onBackward(View v) {
        // finish runs after the base class has handled the back view.
        super.onBackward(v);
        finish();
    }
}
