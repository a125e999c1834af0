/*
 * Drives the fitment application home screen for one house. initView settles on a house and
 * project, either straight from the launch intent, the application default and saved preferences,
 * or by asking the presenter for the default house. Each house choice ends in presenter.getStatus.
 * The result comes back through statusNext, which enables the stage buttons and stores the status.
 * onClick then uses that status to pick which follow-up screen to open. houseId, projectId, the
 * two names and houseTypeName are shared state, rewritten by every house change and passed as
 * extras to each child screen. Screens started with REFRESH_ID trigger a fresh status fetch when
 * they return.
 */
package com.bradedex.community.ui.fitment.ui.fitment;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bradedex.community.R;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.bean.DefaultHouseBean;
import com.bradedex.community.bean.acachebean.HouseListBean;
import com.bradedex.community.ui.fitment.entity.HouseEntity;
import com.bradedex.community.ui.fitment.entity.StatusEntity;
import com.bradedex.community.ui.fitment.ui.presenter.FitmentHomePresenter;
import com.bradedex.community.ui.fitment.ui.view.IFitmentHomeView;
import com.bradedex.community.utils.SharedPreferencesUtils;

public class FitmentHomeActivity extends BaseActivity<IFitmentHomeView, FitmentHomePresenter> implements IFitmentHomeView {
    @Bind(R.id.tv_licence)
    TextView tvLicence;
    @Bind(R.id.tv_first)
    TextView tvFirst;
    @Bind(R.id.tv_retry)
    TextView tvRetry;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_reset)
    TextView tvReset;


    /**
     * This request code is used for every child screen that should cause a refresh. The licence
     * screen is opened with plain startActivity, so returning from it does not refresh the status.
     */
    private final int REFRESH_ID = 0x29;
    private String houseId;
    private String projectId;
    private String houseName;
    private String projectName;
    /**
     * Holds the latest status from statusNext. It stays null until the first status arrives, and
     * the tv_apply branch relies on that null check.
     */
    private StatusEntity statusEntity;

    public static final String EXTRA_HOURSE_ID = "EXTRA_HOURSE_ID";
    public static final String EXTRA_HOURSE_NAME = "EXTRA_HOURSE_NAME";
    public static final String EXTRA_PROJECT_ID = "EXTRA_PROJECT_ID";
    public static final String EXTRA_PROJECT_NAME = "EXTRA_PROJECT_NAME";
    public static final String EXTRA_HOURSE_TYPE_NAME = "EXTRA_HOURSE_TYPE_NAME";
    /**
     * Only defaultHouseNext and the house-switch dialog set this. After the initView path that
     * skips the presenter, it stays "" when passed to child screens.
     */
    private String houseTypeName = "";

    @Override
    public FitmentHomePresenter initPresenter() {
        return new FitmentHomePresenter(this);
    }

    @Override
    protected void initView() {
        setTitle("装修申请");
        showBackwardView("", true);
        DefaultHouseBean defaultHouseBean = SharedPreferencesUtils.getDefaultHouseInfo(this);

        HouseListBean.ListBean defaultHouse = null;
        Intent intent = getIntent();
        // A house passed in the "serializable" extra takes priority. The application-wide default
        // is used only when that extra is absent.
        if (intent != null && intent.hasExtra("serializable")) {
            defaultHouse = (HouseListBean.ListBean) getIntent().getSerializableExtra("serializable");
        }
        if (defaultHouse == null) {
            defaultHouse = MyApplication.getInstance().getDefaultHouse();
        }

        // If any of the five values is empty, the screen waits for defaultHouseNext to supply the
        // house. Otherwise it starts fetching the status at once. The project id and name come
        // from the saved preferences bean, but the label uses the community name of the house
        // object.
        if (TextUtils.isEmpty(defaultHouseBean.getCommunity_name()) ||
                TextUtils.isEmpty(defaultHouseBean.getCommunity_id()) ||
                TextUtils.isEmpty(defaultHouse.getHouse_name()) ||
                TextUtils.isEmpty(defaultHouse.getHouse_id()) ||
                TextUtils.isEmpty(defaultHouse.getCommunity_name())) {
            // The result comes back asynchronously through defaultHouseNext, which then requests
            // the status.
            presenter.getDefaultHouse();
        } else {
            houseId = defaultHouse.getHouse_id();
            projectId = defaultHouseBean.getCommunity_id();
            houseName = defaultHouse.getHouse_name();
            projectName = defaultHouseBean.getCommunity_name();
            tvName.setText(defaultHouse.getCommunity_name() + " " + defaultHouse.getHouse_name());
            presenter.getStatus(houseId, projectId);
        }
    }


    // 按装修阶段启用许可证、首次验收、二次验收入口
    @Override
    public void statusNext(StatusEntity entity) {
        statusEntity = entity;
        // Buttons unlock cumulatively by phase. For example, "first_accept" enables tvLicence and
        // tvFirst and disables tvRetry. A phase not listed here leaves each button's enabled state
        // as it was.
        switch (entity.phase) {
            case "apply":
                tvFirst.setEnabled(false);
                tvLicence.setEnabled(false);
                tvRetry.setEnabled(false);
                break;
            case "license":
                tvLicence.setEnabled(true);
                tvFirst.setEnabled(false);
                tvRetry.setEnabled(false);
                break;
            case "first_accept":
                tvLicence.setEnabled(true);
                tvFirst.setEnabled(true);
                tvRetry.setEnabled(false);
                break;
            case "second_accept":
                tvFirst.setEnabled(true);
                tvLicence.setEnabled(true);
                tvRetry.setEnabled(true);
                break;
        }
        // The reset entry is shown only for status "sa_passed", independently of the phase switch
        // above.
        if ("sa_passed".equals(entity.status)) {
            tvReset.setVisibility(View.VISIBLE);
        } else {
            tvReset.setVisibility(View.GONE);
        }

    }

    @Override
    public void houseListNext(HouseEntity entity) {

        // Labels are built in list order, so the dialog's which index maps to the same index in
        // entity.list. The array is final so the click lambda can read it. An empty list gives a
        // dialog with no items.
        final String[] names = new String[entity.list.size()];
        for (int i = 0; i < entity.list.size(); i++) {
            HouseEntity.ListBean listBean = entity.list.get(i);
            names[i] = listBean.community_name + " " + listBean.house_name;
        }
        new AlertDialog.Builder(this)
                .setTitle("切换房屋")
                .setItems(names, (dialog, which) -> {
                    tvName.setText(names[which]);
                    HouseEntity.ListBean listBean = entity.list.get(which);
                    houseId = listBean.house_id;
                    projectId = listBean.community_id;
                    projectName = listBean.community_name;
                    houseName = listBean.house_name;
                    // Picking a house replaces all five shared values before requesting its
                    // status, so later clicks use the new house.
                    houseTypeName = listBean.houseTypeName;
                    presenter.getStatus(houseId, projectId);
                })
                .create()
                .show();
    }

    @Override
    public void defaultHouseNext(DefaultHouseBean entity) {
        // Saving the bean lets the next initView read the community id and name from preferences.
        SharedPreferencesUtils.saveDefaultHouse(this, entity);

        houseId = entity.getHouse_id();
        projectId = entity.getCommunity_id();
        houseName = entity.getHouse_name();
        projectName = entity.getCommunity_name();
        houseTypeName = entity.getHouseTypeName();


        tvName.setText(entity.getCommunity_name() + " " + entity.getHouse_name());
        presenter.getStatus(houseId, projectId);
    }

    @Override
    public void haveSsaNext(Boolean haveSsa) {
        Log.e("haveSsaNext", haveSsa + "");
        startActivityForResult(new Intent(this, FitmentApplyActivity.class)
                .putExtra(EXTRA_HOURSE_ID, houseId)
                .putExtra(EXTRA_HOURSE_NAME, houseName)
                .putExtra(EXTRA_PROJECT_ID, projectId)
                .putExtra(EXTRA_PROJECT_NAME, projectName)
                .putExtra(EXTRA_HOURSE_TYPE_NAME, houseTypeName)
                .putExtra("haveSsaNext", haveSsa), REFRESH_ID);
    }

    @OnClick({R.id.tv_retry, R.id.tv_reset, R.id.tv_licence, R.id.tv_first, R.id.tv_apply, R.id.tv_switch})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_retry:
                // tv_retry and tv_first open the same FitmentStatusActivity. They differ only in
                // the value under Intent.EXTRA_DOCK_STATE (1 here, 0 for tv_first) and in the
                // title.
                startActivityForResult(new Intent(view.getContext(), FitmentStatusActivity.class)
                        .putExtra(Intent.EXTRA_DOCK_STATE, 1)
                        .putExtra(EXTRA_HOURSE_ID, houseId)
                        .putExtra(EXTRA_PROJECT_ID, projectId)
                        .putExtra(Intent.EXTRA_TITLE, "二次验收"), REFRESH_ID);
                break;
            case R.id.tv_first:
                startActivityForResult(new Intent(view.getContext(), FitmentStatusActivity.class)
                        .putExtra(Intent.EXTRA_DOCK_STATE, 0)
                        .putExtra(EXTRA_HOURSE_ID, houseId)
                        .putExtra(EXTRA_PROJECT_ID, projectId)
                        .putExtra(Intent.EXTRA_TITLE, "首次验收"), REFRESH_ID);
                break;
            case R.id.tv_licence:
                startActivity(new Intent(view.getContext(), FitmentLicenceActivity.class)
                        .putExtra(EXTRA_HOURSE_ID, houseId)
                        .putExtra(EXTRA_PROJECT_ID, projectId));
                break;
            case R.id.tv_apply:

                // Before any status has arrived, the tap only requests it and returns. The user
                // must tap again once statusNext has stored it.
                if (statusEntity == null) {
                    presenter.getStatus(houseId, projectId);
                    return;
                }
                // The stored status picks the screen: "apply_inspect" opens the precondition
                // screen and "apply_notice" opens the protocol screen. "apply_material" first asks
                // the presenter, which continues in haveSsaNext. Any other status opens
                // FitmentInfoActivity.
                switch (statusEntity.status) {
                    case "apply_inspect":
                        startActivityForResult(new Intent(view.getContext(), FitmentPreconditionActivity.class)
                                .putExtra(EXTRA_HOURSE_ID, houseId)
                                .putExtra(EXTRA_HOURSE_NAME, houseName)
                                .putExtra(EXTRA_PROJECT_ID, projectId)
                                .putExtra(EXTRA_PROJECT_ID, projectId)
                                .putExtra(EXTRA_PROJECT_NAME, projectName)
                                .putExtra(EXTRA_HOURSE_TYPE_NAME, houseTypeName), REFRESH_ID);
                        break;

                    case "apply_notice"://通知单
                        startActivityForResult(new Intent(view.getContext(), FitmentProtocolActivity.class)
                                .putExtra("ASFASFDA", false)
                                .putExtra(EXTRA_HOURSE_ID, houseId)
                                .putExtra(EXTRA_HOURSE_NAME, houseName)
                                .putExtra(EXTRA_PROJECT_ID, projectId)
                                .putExtra(EXTRA_PROJECT_NAME, projectName)
                                .putExtra(EXTRA_HOURSE_TYPE_NAME, houseTypeName)
                                .putExtra("TYPS", "notice"), REFRESH_ID);
                        break;
                    case "apply_material":
                        presenter.haveSsa(projectId);
                        break;

                    default:
                        startActivityForResult(new Intent(view.getContext(), FitmentInfoActivity.class)
                                .putExtra(EXTRA_HOURSE_ID, houseId)
                                .putExtra(EXTRA_PROJECT_ID, projectId), REFRESH_ID);
                        break;

                }
                break;
            case R.id.tv_switch://切换房屋


                presenter.getHouseList();
                break;

            case R.id.tv_reset:
                // The null negative listener only closes the dialog. Only the positive button
                // calls resetFitment for the current house.
                new AlertDialog.Builder(this)
                        .setMessage("确认再次发起申请么")
                        .setNegativeButton("关闭", null)
                        .setPositiveButton("确认", (dialog, which) -> presenter.resetFitment(houseId, projectId))
                        .create()
                        .show();
                break;

        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The status is refreshed for any resultCode, including a cancelled child screen. The null
        // check covers the case where no presenter exists when the result is delivered.
        if (requestCode == REFRESH_ID) {
            if (presenter != null) {
                presenter.getStatus(houseId, projectId);
            }
        }
    }

    @Override
    protected void onBackward(View view) {
        // Back in the title bar just closes the screen, without setting a result for the caller.
        finish();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_fitment_home;
    }


}
