/*
 * Shows the state of a fitment acceptance round for one house and lets the owner apply for
 * inspection. initView reads the round, title and ids from the intent, sets up a violation list
 * whose rows each hold a photo grid, and asks the presenter for data. initData switches the screen
 * on the returned judge code between a status panel and the violation list. Tapping apply confirms
 * in a dialog before asking the presenter to audit. submitSuccess shows the message and finishes
 * with RESULT_OK.
 */
package com.bradedex.community.ui.fitment.ui.fitment;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bradedex.community.R;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.ui.fitment.entity.ViolationEntity;
import com.bradedex.community.ui.fitment.ui.presenter.FitmentStatusPresenter;
import com.bradedex.community.ui.fitment.ui.view.IFitmentStatusView;
import com.bradedex.community.utils.ToastUtils;
import com.selsaza.core.adapter._BaseAdapter;
import com.selsaza.core.adapter._BaseRecyclerAdapter;
import com.selsaza.core.adapter._ViewHolder;

import java.util.ArrayList;

public class FitmentStatusActivity extends BaseActivity<IFitmentStatusView, FitmentStatusPresenter> implements IFitmentStatusView {
    @Bind(R.id.iv_image)
    ImageView ivIcon;
    @Bind(R.id.tv_message)
    TextView tvMessage;
    @Bind(R.id.tv_apply)
    TextView tvApply;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.layout_list)
    ViewGroup layoutList;
    @Bind(R.id.layout_status)
    ViewGroup layoutStatus;
    private String projectId;
    private String houseId;
    private String round;
    /**
     * 0 means the first round and any other value the second, both for the round key and for the
     * texts chosen later.
     */
    private int status;

    private _BaseRecyclerAdapter<ViolationEntity.IllegalInfosBean> adapter;

    @Override
    public FitmentStatusPresenter initPresenter() {
        return new FitmentStatusPresenter(this);
    }

    @Override
    protected void initView() {
        // The round number arrives under the Intent.EXTRA_DOCK_STATE key and defaults to 0 when
        // absent, which selects "round1"; for example, 1 gives "round2".
        status = getIntent().getIntExtra(Intent.EXTRA_DOCK_STATE, 0);
        round = status == 0 ? "round1" : "round2";
        setTitle(getIntent().getStringExtra(Intent.EXTRA_TITLE));
        projectId = getIntent().getStringExtra("EXTRA_PROJECT_ID");
        houseId = getIntent().getStringExtra("EXTRA_HOURSE_ID");
        showBackwardView("", true);

        // Each row shows one violation's date, place and type plus a grid of its scene photos.
        recyclerView.setAdapter(adapter = new _BaseRecyclerAdapter<ViolationEntity.IllegalInfosBean>(R.layout.item_fitment_rules) {
            @Override
            protected void bindViewHolder(@NonNull _ViewHolder holder, int position, final ViolationEntity.IllegalInfosBean item) {
                ((TextView) holder.getView(R.id.tv_date)).setText(item.dateTime);
                ((TextView) holder.getView(R.id.tv_uploadAddress)).setText(item.position);
                ((TextView) holder.getView(R.id.tv_type)).setText(item.type);
                GridView gridView = holder.getView(R.id.gridView);
                gridView.setAdapter(new _BaseAdapter<String>(R.layout.item_fitment_grid_image, item.scenePhotoUrls) {
                    @Override
                    public void bindViewHolder(@NonNull _BaseAdapter.ViewHolder holder, final int index, String url) {
                        Glide.with(FitmentStatusActivity.this).load(url).into(((ImageView) holder.getView(R.id.iv_image)));
                        holder.getView(R.id.iv_image).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Tapping a photo opens PhotoActivity with the tapped index under
                                // "INDEx" and the row's whole url list under "list". The cast
                                // throws if scenePhotoUrls is not an ArrayList.
                                startActivity(new Intent(v.getContext(), PhotoActivity.class).putExtra("INDEx", index).putExtra("list", (ArrayList<String>) item.scenePhotoUrls));
                            }
                        });
                    }
                });
            }
        });

        // Data is requested only after the adapter exists, so results can fill it.
        presenter.getData(round, projectId, houseId);
    }

    @Override
    public void submitSuccess(String s) {
        ToastUtils.toast(s);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void initData(ViolationEntity entity) {
        // A null entity leaves the screen as the layout drew it.
        if (entity == null)
            return;
        // Only "has_illegal" swaps the status panel for the violation list. The other codes keep
        // the panel and set its icon, its message and whether apply is shown. Unknown codes show
        // the entity's desc text, as "not_time" does.
        switch (String.valueOf(entity.judgeCode)) {
            case "not_time":
                tvMessage.setText(entity.desc);
                ivIcon.setImageResource(R.drawable.icon_fitment_status_ecys);
                tvApply.setVisibility(View.GONE);
                break;
            case "has_illegal":
                layoutList.setVisibility(View.VISIBLE);
                layoutStatus.setVisibility(View.GONE);
                adapter._setItemToUpdate(entity.illegalInfos);
                break;
            // Only this branch makes the apply text visible, together with the prompt to check for
            // violations first.
            case "can":
                ivIcon.setImageResource(R.drawable.icon_fitment_status_ksqecys);
                tvMessage.setText("请确认装修无违章后，\n再发起验收申请");
                tvApply.setText("发起验收申请");
                tvApply.setVisibility(View.VISIBLE);
                break;
            case "error_status":
                tvMessage.setText("已提交，\n管家会在三个工作日内联系您");
                ivIcon.setImageResource(R.drawable.icon_fitment_status_dqwzxwj);
                tvApply.setVisibility(View.GONE);
                break;
            case "passed":
                // The passed message names the first round when status is 0 and the second
                // otherwise.
                if (status == 0)
                    tvMessage.setText("首次验收通过");
                else
                    tvMessage.setText("二次验收通过");
                ivIcon.setImageResource(R.drawable.icon_fitment_status_dqzxywc);
                tvApply.setVisibility(View.GONE);
                break;
            default:
                tvMessage.setText(entity.desc);
                ivIcon.setImageResource(R.drawable.icon_fitment_status_dqwzxwj);
                tvApply.setVisibility(View.GONE);
                break;
        }
    }

    @OnClick({R.id.tv_submit, R.id.tv_apply})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                // The submit text only shows a toast saying acceptance can be applied for once the
                // renovation is finished; it sends nothing.
                ToastUtils.toast("装改完成才能申请验收");
                break;
            case R.id.tv_apply:
                // The dialog cannot be cancelled, and its title warns about the first or the
                // second round depending on status. Its positive button only closes it. The
                // negative button calls auditData with the same round and ids used to load.
                new AlertDialog.Builder(this).setCancelable(false).setTitle(status == 0 ? "请确保装修已经完成，再发起首次验收申请！" : "请确保首次验收三个月后，再发起二次验收申请！").setPositiveButton("暂不提交", (dialog, which) -> {
                    dialog.dismiss();
                }).setNegativeButton("提交申请", (dialog, which) -> {
                    dialog.dismiss();
                    presenter.auditData(round, projectId, houseId);
                }).show();
                break;
        }
    }

    @Override
    protected void onBackward(View view) {
        finish();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_fitment_status;
    }
}
