/*
 * Shows licence-collection instructions as one styled message with two red, tappable phrases. The
 * first phrase opens FitmentInfoActivity, carrying this screen's house and project identifiers;
 * the second opens FitmentTemplateActivity with no extras. The identifiers come from the launching
 * intent in initView and are read only when the first phrase is tapped, and the back action just
 * finishes.
 */
package com.bradedex.community.ui.fitment.ui.fitment;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.bradedex.community.R;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.base.BasePresenter;
import com.selsaza.core.utils._Span;

public class FitmentLicenceActivity extends BaseActivity {

    @Bind(R.id.tv_message)
    TextView tvMessage;

    private String projectId;
    private String houseId;

    @Override
    protected void initView() {
        // These are read under the same extra keys that are forwarded below, so a missing extra is
        // passed on as null.
        projectId = getIntent().getStringExtra("EXTRA_PROJECT_ID");
        houseId = getIntent().getStringExtra("EXTRA_HOURSE_ID");
        setTitle("领取许可证");
        showBackwardView("", true);

        // The message is built in reading order, and each red phrase gets its own click listener
        // together with tvMessage as the view that hosts it.
        tvMessage.setText(_Span.newSpan("请按照\n")
                .append("原始平面图、拆改图、水电气图").setTextColor(Color.RED)
                .setOnClickListener(tvMessage, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(v.getContext(), FitmentInfoActivity.class)
                                .putExtra("EXTRA_HOURSE_ID", houseId)
                                .putExtra("EXTRA_PROJECT_ID", projectId));
                    }
                }).append("\n批注说明装修，否者会影响装修验收。" +
                        "\n\n\n注:如果不是业主本人，请携带")
                .append("业主本人已签字的授权书").setTextColor(Color.RED)
                .setOnClickListener(tvMessage, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(v.getContext(),FitmentTemplateActivity.class));
                    }
                }).append("和被委托人身份证原件到现场打印装修许可证。")
                .build());
    }

    @Override
    protected void onBackward(View v) {
        finish();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_fitment_licence;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }
}
