/*
 * Shows one renovation application for a project and house, lets the user open each uploaded
 * material to view or correct it, and submits the application for audit. initView reads the
 * project and house ids from the launching intent and asks the presenter for the data. initData
 * fills the header fields, builds the material list and sets the visible actions from the overall
 * audit status. Every screen opened from here is started for a result, and onActivityResult
 * reloads through the presenter whenever one returns RESULT_OK. The submit button checks the last
 * loaded entity, asks for confirmation and calls presenter.audit; auditSuccess then returns
 * RESULT_OK to the caller and closes.
 */
package com.bradedex.community.ui.fitment.ui.fitment;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bradedex.community.R;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.ui.fitment.entity.FitmentApplyInfoEntity;
import com.bradedex.community.ui.fitment.ui.presenter.FitmentInfoPresenter;
import com.bradedex.community.ui.fitment.ui.view.IFitmentInfoView;
import com.bradedex.community.utils.ToastUtils;
import com.selsaza.core.adapter._BaseRecyclerAdapter;
import com.selsaza.core.adapter._ViewHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FitmentInfoActivity extends BaseActivity<IFitmentInfoView, FitmentInfoPresenter> implements IFitmentInfoView {
    @Bind(R.id.tv_projectName)
    TextView tvProjectName;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_type)
    TextView tvType;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.tv_houseName)
    TextView tvHouseName;
    @Bind(R.id.tv_houseType)
    TextView tvHouseType;
    @Bind(R.id.tv_companyName)
    TextView tvCompanyName;
    @Bind(R.id.tv_unitName)
    TextView tvUnitName;
    @Bind(R.id.tv_date)
    TextView tvDate;
    @Bind(R.id.tv_leaderName)
    TextView tvLeaderName;
    @Bind(R.id.tv_leaderPhone)
    TextView tvLeaderPhone;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.tv_submit)
    TextView tvSubmit;
    @Bind(R.id.tv_comment)
    TextView tvComment;
    @Bind(R.id.tv_serviceTitle)
    TextView tvServiceTitle;
    @Bind(R.id.tv_leaderTitleName)
    TextView tvLeaderTitleName;
    /**
     * Both ids come from the launching intent's extras and go unchanged to every screen started
     * from here and to both presenter calls. They are null if the extras were absent.
     */
    String projectId, houseId;
    /**
     * Holds the last non-null entity passed to initData; onClick reads its materials to decide
     * whether submission is allowed.
     */
    private FitmentApplyInfoEntity data;

    @Override
    public FitmentInfoPresenter initPresenter() {
        // The presenter gets this activity as its view, and both the data load and the audit
        // request go through it.
        return new FitmentInfoPresenter(this);
    }

    @Override
    protected void initView() {

        setTitle("装修申请");
        showBackwardView("", true);
        projectId = getIntent().getStringExtra("EXTRA_PROJECT_ID");
        houseId = getIntent().getStringExtra("EXTRA_HOURSE_ID");
        // Loading starts as soon as the views are set up, and the same call is repeated on every
        // RESULT_OK return.
        presenter.getData(projectId, houseId);
    }

    @Override
    public void auditSuccess() {
        // RESULT_OK tells the caller that started this screen for a result that the application
        // was submitted.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void initData(FitmentApplyInfoEntity obj) {
        // A null entity leaves every field and the stored data unchanged.
        if (obj == null)
            return;
        data = obj;
        FitmentApplyInfoEntity.ApplyBasicInfoBean applyBasicInfo = obj.applyBasicInfo;
        tvProjectName.setText(obj.projectName);
        // String.valueOf turns a null houseType into the text "null", which matches no case, so
        // the switch cannot throw and the label keeps its previous text. The other switches on
        // entity fields here use the same guard.
        switch (String.valueOf(applyBasicInfo.houseType)) {
            case "business":
                tvHouseType.setText("商业");
                break;
            case "villa":
                tvHouseType.setText("别墅");
                break;
            case "foreign":
                tvHouseType.setText("洋房");
                break;
            case "high":
                tvHouseType.setText("高层");
                break;
        }
        tvHouseName.setText(obj.houseName);
        tvName.setText(applyBasicInfo.ownerName);
        tvPhone.setText(applyBasicInfo.ownerPhone);
        tvComment.setText(obj.comments);
        switch (String.valueOf(applyBasicInfo.fitmentType)) {
            case "roughcast":
                tvType.setText("清水房装修");
                break;
            case "renovate":
                tvType.setText("翻新装修");
                break;
        }
        // The end time goes on a second line behind a prefix, so the cell shows the start above
        // the end.
        tvDate.setText(applyBasicInfo.startTime + "\n至" + applyBasicInfo.endTime);
        // Self-renovation hides the whole row that holds the company name, and the company case
        // shows that row again and fills it. Because initData runs again after every reload,
        // visibility is set in both cases. Any other value leaves visibility as it was.
        switch (String.valueOf(applyBasicInfo.constComp)) {
            case "decorate_self":
                tvUnitName.setText("自装");
                tvLeaderTitleName.setText("负责人");
                ((ViewGroup) tvCompanyName.getParent()).setVisibility(View.GONE);
                break;
            case "decorate_company":
                tvUnitName.setText("装修公司");
                tvLeaderTitleName.setText("装修公司负责人");
                ((ViewGroup) tvCompanyName.getParent()).setVisibility(View.VISIBLE);
                tvCompanyName.setText(applyBasicInfo.decoCompName);
                break;
        }
        tvLeaderName.setText(applyBasicInfo.decoCompLeader);
        tvLeaderPhone.setText(applyBasicInfo.leaderPhone);
        // Materials are split by type: list1 keeps every supplemental agreement (type ssa) and
        // list2 keeps everything else, both in their original order. For materials [sa, ssa, loc,
        // ssa], list1 is [ssa, ssa], and list2 becomes [sa, loc, ssa] once the first agreement is
        // appended, so the agreement row comes last.
        List<FitmentApplyInfoEntity.OwnerMaterialsBean> list1 = new ArrayList<>(), list2 = new ArrayList<>();
        for (FitmentApplyInfoEntity.OwnerMaterialsBean bean : obj.ownerMaterials) {
            if (TextUtils.equals(bean.type, "ssa")) list1.add(bean);
            else list2.add(bean);
        }
        // only the first supplemental agreement gets a row; the whole list is passed on when it is opened
        if (list1.size() > 0) {
            list2.add(list1.get(0));
        }
        // Each row uses item_fitment_info, and the adapter is replaced on every initData call, so
        // a reload rebuilds all rows from the fresh entity.
        recyclerView.setAdapter(new _BaseRecyclerAdapter<FitmentApplyInfoEntity.OwnerMaterialsBean>(R.layout.item_fitment_info, list2) {
            @Override
            protected void bindViewHolder(@NonNull _ViewHolder helper, int position, FitmentApplyInfoEntity.OwnerMaterialsBean bean) {
                // Switching on a null String throws NullPointerException, so every material needs
                // a non-null type and a non-null auditStatus.
                switch (bean.type) {
                    case "owner_idcard":
                        ((TextView) helper.getView(R.id.tv_name)).setText("业主身份证正反面");
                        break;
                    case "leader_idcard":
                        ((TextView) helper.getView(R.id.tv_name)).setText("装修负责人身份证正反面");
                        break;
                    case "deco_comp_bl":
                        ((TextView) helper.getView(R.id.tv_name)).setText("装修公司营业执照");
                        break;
                    case "deco_comp_qc":
                        ((TextView) helper.getView(R.id.tv_name)).setText("装修公司资质证书");
                        break;
                    case "sa":
                        ((TextView) helper.getView(R.id.tv_name)).setText("服务协议");
                        break;
                    case "ssa":
                        ((TextView) helper.getView(R.id.tv_name)).setText("补充协议");
                        break;

                    case "loc":
                        ((TextView) helper.getView(R.id.tv_name)).setText("承诺书");
                        break;
                    case "notice":
                        ((TextView) helper.getView(R.id.tv_name)).setText("装修须知");
                        break;
                    case "fps":
                        ((TextView) helper.getView(R.id.tv_name)).setText("消防责任书");
                        break;
                    case "demolition":
                        ((TextView) helper.getView(R.id.tv_name)).setText("拆改图");
                        break;
                    case "weg":
                        ((TextView) helper.getView(R.id.tv_name)).setText("水电气图");
                        break;
                    case "original_plan":
                        ((TextView) helper.getView(R.id.tv_name)).setText("原始平面图");
                        break;
                    case "rendering":
                        ((TextView) helper.getView(R.id.tv_name)).setText("效果图");
                        break;

                }
                // The status text is opaque grey for approved and opaque red for the two other
                // states. An unqualified item is labelled for modification only while the whole
                // application is not unaudited; while it is unaudited, the item is labelled for
                // viewing.
                switch (bean.auditStatus) {
                    case "approved":
                        ((TextView) helper.getView(R.id.tv_status)).setText("审核通过");
                        ((TextView) helper.getView(R.id.tv_status)).setTextColor(0xff888888);
                        ((TextView) helper.getView(R.id.tv_look)).setText("查看");
                        break;
                    case "unqualified":
                        ((TextView) helper.getView(R.id.tv_status)).setText("审核不通过");
                        ((TextView) helper.getView(R.id.tv_status)).setTextColor(0xffff0000);
                        if (TextUtils.equals(obj.auditStatus, "unaudited"))
                            ((TextView) helper.getView(R.id.tv_look)).setText("查看");
                        else
                            ((TextView) helper.getView(R.id.tv_look)).setText("修改");
                        break;
                    case "unaudited":
                        ((TextView) helper.getView(R.id.tv_status)).setText("未审核");
                        ((TextView) helper.getView(R.id.tv_status)).setTextColor(0xffff0000);
                        ((TextView) helper.getView(R.id.tv_look)).setText("查看");
                        break;
                }
                // The title passed to the next screen is read back from the label just set, so it
                // matches what the row shows.
                final String name = ((TextView) helper.getView(R.id.tv_name)).getText().toString();
                // Every screen below uses request code 55, but onActivityResult ignores the code
                // and reloads on any RESULT_OK.
                helper.getView(R.id.tv_look).setOnClickListener(v -> {
                    switch (bean.type) {
                        case "owner_idcard":
                        case "leader_idcard":
                        case "deco_comp_bl":
                        case "deco_comp_qc":
                            // Identity and company documents open FitmentRejectActivity with both
                            // ids, the overall audit status, the row title and the material
                            // itself.
                            startActivityForResult(new Intent(v.getContext(), FitmentRejectActivity.class)
                                            .putExtra("EXTRA_HOURSE_ID", houseId)
                                            .putExtra("EXTRA_PROJECT_ID", projectId)
                                            .putExtra("auditStatus", obj.auditStatus)
                                            .putExtra(Intent.EXTRA_TITLE, name)
                                            .putExtra(Intent.ACTION_ATTACH_DATA, bean)
                                    , 55);
                            break;
                        case "sa":
                        case "loc":
                        case "notice":
                        case "fps":
                            // Types sa, loc, notice and fps open FitmentRejectProtocolActivity
                            // with the same extras.
                            startActivityForResult(new Intent(v.getContext(), FitmentRejectProtocolActivity.class)
                                            .putExtra("EXTRA_HOURSE_ID", houseId)
                                            .putExtra("EXTRA_PROJECT_ID", projectId)
                                            .putExtra("auditStatus", obj.auditStatus)
                                            .putExtra(Intent.EXTRA_TITLE, name)
                                            .putExtra(Intent.ACTION_ATTACH_DATA, bean)
                                    , 55);
                            break;
                        case "demolition":
                        case "weg":
                        case "original_plan":
                        case "rendering":
                            // The drawing types go to the same screen as the documents above, with
                            // identical extras.
                            startActivityForResult(new Intent(v.getContext(), FitmentRejectActivity.class)
                                            .putExtra("EXTRA_HOURSE_ID", houseId)
                                            .putExtra("EXTRA_PROJECT_ID", projectId)
                                            .putExtra("auditStatus", obj.auditStatus)
                                            .putExtra(Intent.EXTRA_TITLE, name)
                                            .putExtra(Intent.ACTION_ATTACH_DATA, bean)
                                    , 55);
                            break;
                        case "ssa":
                            // An agreement whose own audit failed, while the application is not
                            // unaudited, opens the edit screen with only this agreement and both
                            // ids. Every other known status opens the agreement screen with all of
                            // list1, which is cast to Serializable to select that putExtra
                            // overload. An unknown status opens nothing.
                            switch (bean.auditStatus) {
                                case "unqualified":
                                    if (TextUtils.equals(obj.auditStatus, "unaudited"))
                                        startActivityForResult(new Intent(v.getContext(), FitmentSupplementalAgreementActivity.class)
                                                        .putExtra("message", bean.comments)
                                                        .putExtra(Intent.ACTION_ATTACH_DATA, (Serializable) list1)
                                                , 55);
                                    else
                                        startActivityForResult(new Intent(v.getContext(), FitmentEditSupplementalAgreementActivity.class)
                                                        .putExtra("message", bean.comments)
                                                        .putExtra("EXTRA_HOURSE_ID", houseId)
                                                        .putExtra("EXTRA_PROJECT_ID", projectId)
                                                        .putExtra(Intent.ACTION_ATTACH_DATA, bean)
                                                , 55);
                                    break;
                                case "unaudited":
                                case "approved":
                                    startActivityForResult(new Intent(v.getContext(), FitmentSupplementalAgreementActivity.class)
                                                    .putExtra("message", bean.comments)
                                                    .putExtra(Intent.ACTION_ATTACH_DATA, (Serializable) list1)
                                            , 55);
                                    break;
                            }
                            break;
                    }
                });
            }
        });
        // The overall status decides the footer: only unqualified shows the submit button, passes
        // true to the modify-basic-info action and colours it red. A null status becomes "null"
        // and, like any unknown value, falls to the approved branch.
        switch (String.valueOf(obj.auditStatus)) {
            case "unaudited":
                tvServiceTitle.setText("客服意见  (未审核)");
                tvSubmit.setVisibility(View.GONE);
                showForwardView("修改基础信息", false);
                break;
            case "unqualified":
                tvServiceTitle.setText("客服意见  (不通过)");
                tvSubmit.setVisibility(View.VISIBLE);
                showForwardView("修改基础信息", true);
                showForwardViewColor(ContextCompat.getColor(this, R.color.red));
                break;
            case "approved":
            default:
                tvServiceTitle.setText("客服意见  (审核通过)");
                tvSubmit.setVisibility(View.GONE);
                showForwardView("修改基础信息", false);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any request code counts, so returns from the material screens (55) and from the
        // basic-info editor (45) both trigger a reload, while cancelled returns change nothing.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            presenter.getData(projectId, houseId);
        }
    }

    @OnClick({R.id.tv_submit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_submit:
                // Submission is refused while any material is still unqualified. The check reads
                // the entity from the last non-null initData call, and a null materials list skips
                // straight to confirmation.
                if (data.ownerMaterials != null) {
                    for (int i = 0; i < data.ownerMaterials.size(); i++) {
                        switch (data.ownerMaterials.get(i).auditStatus) {
                            case "unqualified":
                                ToastUtils.singleToast("请修改审核不通过项");
                                return;
                        }
                    }
                }
                // presenter.audit runs only after the user confirms; cancelling just closes the
                // dialog.
                new AlertDialog.Builder(this)
                        .setTitle("是否提交申请")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("提交", (dialog, which) -> presenter.audit(projectId, houseId))
                        .create().show();
                break;
        }
    }

    @Override
    protected void onForward(View v) {
        // Request code 45 marks the basic-info editor, and a RESULT_OK from it reloads the whole
        // screen.
        startActivityForResult(new Intent(this, FitmentInfoModifyActivity.class)
                        .putExtra("EXTRA_HOURSE_ID", houseId)
                        .putExtra("EXTRA_PROJECT_ID", projectId)
                , 45);
    }

    @Override
    protected void onBackward(View v) {
        // Finishing without setResult gives the caller RESULT_CANCELED.
        finish();
    }

    @Override
    protected int getContentViewId() {
        // This layout holds every view bound above.
        return R.layout.activity_fitment_info;
    }
}
