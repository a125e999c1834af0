/*
 * Shows a confirmation for a completed prestore from an ElectricStoreEntity passed as the
 * serializable "data" extra. It writes the entity's house name, project organization name and
 * recharge amount into three text views.
 */
package com.bradedex.community.ui.activity.electric;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.bradedex.community.R;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.bean.electric.ElectricStoreEntity;
import com.bradedex.community.presenter.electric.ElectricPaySuccessPresenter;
import com.bradedex.community.view.electric.ElectricPaySuccessView;

/**
 * 预存成功
 */
public class ElectricPaySuccessActivity extends BaseActivity<ElectricPaySuccessView, ElectricPaySuccessPresenter> {
    @Bind(R.id.tv_goodsCode)
    TextView tvCode;
    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.tv_projectName)
    TextView tvProjectName;

    private ElectricStoreEntity data;

    @Override
    public ElectricPaySuccessPresenter initPresenter() {
        return new ElectricPaySuccessPresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_electric_paysuccess;
    }

    @Override
    protected void initView() {
        setTitle("预存成功");
        showBackwardView("", true);
        // The extra must be present and be an ElectricStoreEntity, because the cast and the three
        // field reads below depend on it.
        data = (ElectricStoreEntity) getIntent().getSerializableExtra("data");
        tvCode.setText(data.housesName);
        tvProjectName.setText(data.projectOrganizationName);
        tvMoney.setText(data.recharge);
    }

    @Override
    protected void onBackward(View v) {
        // Finishes directly without calling super.onBackward, unlike the other screens in this
        // package.
        finish();
    }

}
