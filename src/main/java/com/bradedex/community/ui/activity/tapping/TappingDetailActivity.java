/*
 * Shows one request, identified by the "id" intent extra: initView asks the presenter for its
 * details, and initData fills the header fields, a timeline of processing steps and the action
 * panel that matches the status text. From the pending state the user can cancel through a dialog,
 * and from the awaiting-evaluation state the user can open a web evaluation page. A completed
 * request shows its saved ratings instead. The presenter is built with this activity as its view,
 * and tappingDetailEntity keeps the loaded data that the evaluate button reads later. Finishing
 * with RESULT_OK tells the calling list to reload.
 */
package com.bradedex.community.ui.activity.tapping;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bradedex.community.R;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.bean.tapping.HttpEvaluateEntity;
import com.bradedex.community.bean.tapping.TappingDetailEntity;
import com.bradedex.community.presenter.tapping.TappingDetailPresenter;
import com.bradedex.community.ui.activity.evaluation.WebEvaluationActivity;
import com.bradedex.community.ui.toast.TappingCancelDialog;
import com.bradedex.community.utils.ToastUtils;
import com.bradedex.community.view.tapping.TappingDetailView;
import com.selsaza.core.adapter._BaseRecyclerAdapter;
import com.selsaza.core.adapter._ViewHolder;
import com.selsaza.core.interfaces.ICallBack;
import com.selsaza.core.utils._Doubles;
import com.selsaza.core.utils._Span;

/***清渣申请详情*/
public class TappingDetailActivity extends BaseActivity<TappingDetailView, TappingDetailPresenter> implements TappingDetailView {


    @Bind(R.id.tv_status)
    TextView tvStatus;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.tv_no)
    TextView tvNo;
    @Bind(R.id.tv_requestDate)
    TextView tvRequestDate;
    @Bind(R.id.tv_note)
    TextView tvNote;
    @Bind(R.id.tv_houseName)
    TextView tvHouseName;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_date)
    TextView tvDate;
    /**
     * Action panels are only ever made visible, chosen by the status text in initData, and this
     * class never hides them again.
     */
    @Bind(R.id.ll_comment)
    ViewGroup layoutComment;
    @Bind(R.id.ll_cancel)
    ViewGroup layoutCancel;
    /**
     * Slots for up to four evaluation items, filled by setRatingValue in list order.
     */
    @Bind(R.id.tv_title1)
    TextView tvTitle1;
    @Bind(R.id.tv_message1)
    TextView tvMessage1;
    @Bind(R.id.ratingBar1)
    RatingBar ratingBar1;
    @Bind(R.id.tv_title2)
    TextView tvTitle2;
    @Bind(R.id.tv_message2)
    TextView tvMessage2;
    @Bind(R.id.ratingBar2)
    RatingBar ratingBar2;
    @Bind(R.id.tv_title3)
    TextView tvTitle3;
    @Bind(R.id.tv_message3)
    TextView tvMessage3;
    @Bind(R.id.ratingBar3)
    RatingBar ratingBar3;
    @Bind(R.id.tv_title4)
    TextView tvTitle4;
    @Bind(R.id.tv_message4)
    TextView tvMessage4;
    @Bind(R.id.ratingBar4)
    RatingBar ratingBar4;
    @Bind(R.id.ll_complete)
    ViewGroup layoutComplete;
    @Bind(R.id.tv_commentContent)
    TextView tvCommentContent;

    @Override
    public TappingDetailPresenter initPresenter() {
        return new TappingDetailPresenter(this);
    }

    /**
     * Request id from the intent, reused as the cancel target and as the service code of an
     * evaluation.
     */
    private String id;

    @Override
    protected void initView() {
        // A missing extra leaves id null, and it is passed to the presenter unchanged.
        id = getIntent().getStringExtra("id");
        setTitle("申请记录");
        showBackwardView("", true);
        // The fields are filled only in initData, so they stay as laid out until that result
        // arrives.
        presenter.getInfoData(id);
    }

    @Override
    public void cancelSuccess(String msg) {
        ToastUtils.toast(msg);
        // TappingHistoryActivity reloads its list when request code 11 returns with this result.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Last loaded detail; it stays null until initData runs, and until then the evaluate button
     * does nothing.
     */
    private TappingDetailEntity tappingDetailEntity;

    @Override
    public void initData(TappingDetailEntity entity) {
        tappingDetailEntity = entity;
        tvStatus.setText(entity.statusInfo);
        tvNo.setText(entity.requisitionNumber);
        tvRequestDate.setText(entity.createTime);
        tvNote.setText(entity.remark);
        tvHouseName.setText(entity.houseInfo);
        tvName.setText(entity.userInfo);
        tvDate.setText(entity.visitDate);
        // Each process step becomes one item_tapping_date row with a message and a date.
        recyclerView.setAdapter(new _BaseRecyclerAdapter<TappingDetailEntity.ProcessListBean>(R.layout.item_tapping_date, entity.processList) {
            @Override
            protected void bindViewHolder(@NonNull _ViewHolder holder, int position, TappingDetailEntity.ProcessListBean item) {
                // Messages containing the "nbsp;" marker are split at it into segments, and only
                // rows 1 and 2 get special formatting.
                if (item.processInfo.contains("nbsp;")) {
                    String message = item.processInfo;
                    String parts[] = message.split("nbsp;");
                    switch (position) {
                        // Row 1 puts the first and second segments on separate lines, with red
                        // (0xffff0000 is opaque red) applied through _Span.
                        case 1:
                            ((TextView) holder.getView(R.id.tv_message)).setText(_Span.newSpan(parts[0]).setTextColor(0xffff0000).append("\n").append(parts[1]).build());
                            break;
                        case 2:
                            // For a charge line, substring(5) skips the four-character prefix plus
                            // one separator, so "收费金额:30" yields "30", which is relabelled and
                            // shown in red.
                            if (parts[1].startsWith("收费金额")) {
                                ((TextView) holder.getView(R.id.tv_message)).setText(_Span.newSpan(parts[0]).append("\n").append("收费金额:").append(parts[1].substring(5)).setTextColor(0xffff0000).build());
                            } else {
                                ((TextView) holder.getView(R.id.tv_message)).setText(item.processInfo.replace("nbsp;", "\n"));
                            }
                            break;
                        // Other rows that contain the marker get no message text set here.
                        default:
                            break;
                    }
                } else {
                    ((TextView) holder.getView(R.id.tv_message)).setText(item.processInfo);
                }

                ((TextView) holder.getView(R.id.tv_date)).setText(item.processDate.replace(" ", "\n"));

            }
        });
        // String.valueOf turns a null status into "null", which falls to default instead of
        // throwing.
        switch (String.valueOf(entity.statusInfo)) {
            // Cancelled, processing and awaiting-follow-up requests show no action panel.
            case "已取消":
            case "处理中":
            case "待回访":
                break;
            // Only a pending request offers cancellation.
            case "待处理":
                layoutCancel.setVisibility(View.VISIBLE);
                break;
            // A request awaiting evaluation shows the evaluate button.
            case "待评价":
                layoutComment.setVisibility(View.VISIBLE);
                break;
            // A completed request shows its stored ratings.
            case "已完结":
                layoutComplete.setVisibility(View.VISIBLE);
                // Item i goes to slot i, but every index from 3 upward lands in the fourth slot,
                // so a later item overwrites an earlier one there.
                for (int i = 0; i < entity.evaluationInfoList.size(); i++) {
                    setRatingValue(i, entity.evaluationInfoList.get(i).info, entity.evaluationInfoList.get(i).code, entity.evaluateScopeInfo);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void evaluate(String url) {
        // A null or empty URL leaves this screen open and starts nothing.
        if (url != null && !TextUtils.isEmpty(url)) {
            Intent intent = new Intent(this,WebEvaluationActivity.class);
            intent.putExtra("url",url);
            intent.putExtra("title","评价");
            startActivity(intent);
            // This screen closes as the web page opens, without setting a result.
            finish();
        }
    }

    /**
     * Fills one rating slot: index picks the view triple (anything above 2 uses the fourth), code
     * sets both the satisfaction label and the star count, and message overwrites the shared
     * comment text on every call.
     */
    private void setRatingValue(int index, String title, String code, String message) {
        TextView tvTitle, tvMessage;
        RatingBar ratingBar;
        switch (index) {
            case 0:
                tvTitle = tvTitle1;
                tvMessage = tvMessage1;
                ratingBar = ratingBar1;
                break;
            case 1:
                tvTitle = tvTitle2;
                tvMessage = tvMessage2;
                ratingBar = ratingBar2;
                break;
            case 2:
                tvTitle = tvTitle3;
                tvMessage = tvMessage3;
                ratingBar = ratingBar3;
                break;
            default:
                tvTitle = tvTitle4;
                tvMessage = tvMessage4;
                ratingBar = ratingBar4;
                break;
        }
        // String.valueOf makes a null code "null", which takes the default branch.
        switch (String.valueOf(code)) {
            // Codes "0" and "1" share the lowest label.
            case "0":
            case "1":
                tvMessage.setText("非常不满意");
                break;
            case "2":
                tvMessage.setText("不满意");
                break;
            case "3":
                tvMessage.setText("一般");
                break;
            case "4":
                tvMessage.setText("满意");
                break;
            // Any unmatched code, such as "5" or a non-numeric value, shows the highest label.
            default:
                tvMessage.setText("非常满意");
                break;
        }
        tvTitle.setText(title + ":");
        // The code is parsed as a number and truncated to whole stars, so "4" gives 4 and "3.5"
        // gives 3.
        ratingBar.setRating((int) _Doubles.toDouble(code));
        tvCommentContent.setText(message);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_tapping_detail;
    }

    @OnClick({
            R.id.tv_comment,
            R.id.tv_cancel
    })
    public void onClick(View view) {
        switch (view.getId()) {
            // The evaluation request is built from the loaded detail, so a click before initData
            // has run does nothing.
            case R.id.tv_comment:
                if(tappingDetailEntity != null){
                    HttpEvaluateEntity entity = new HttpEvaluateEntity();
                    // The access token comes from the current user bean held by MyApplication.
                    entity.setAccessToken(MyApplication.getBaseUserBean().getAccessToken());
                    entity.setName("除渣");
                    entity.setObjectCode("EVALUATE_OBJECT_OTHER");
                    entity.setOrganizationId(tappingDetailEntity.getOrganizationId());
                    entity.setRoomNumber(tappingDetailEntity.getRoomNumber());
                    // The service code is this request's id, which ties the evaluation to it.
                    entity.setServiceCode(id);
                    entity.setSystemCode("SYSTEM_CODE_DESLAG");
                    entity.setSystemIdentification("SYS_CHUZHA");
                    entity.setTitle("示例社区");
                    entity.setUserName(tappingDetailEntity.getUserName());
                    entity.setUserPhone(tappingDetailEntity.getUserPhone());
                    presenter.getEvaluateUrl(entity);
                }
                break;
            // The dialog's callback sends the cancel with whatever data the dialog reports,
            // converted with String.valueOf (null becomes "null"), and ignores the code argument.
            case R.id.tv_cancel:
                TappingCancelDialog dialog = new TappingCancelDialog(this);
                dialog._setOnCallBackListener(new ICallBack() {
                    @Override
                    public void callBack(int code, Object data) {
                        presenter.cancel(id, String.valueOf(data));
                    }
                });
                dialog.show();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        // A RESULT_OK under request code 22 is passed up to this screen's caller, and the screen
        // closes.
        if (requestCode == 22 & resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }


    /**
     * Back closes the screen without setting a result, so the caller does not reload.
     */
    @Override
    protected void onBackward(View v) {
        finish();
    }
}
