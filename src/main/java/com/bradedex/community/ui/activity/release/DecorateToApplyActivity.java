/*
 * Shows a four-step renovation workflow screen for the user's current house and sends that house
 * to the presenter. On start, initView reads the default house saved in shared preferences, fills
 * the community label and calls presenter.renovationPass with a four-key map. A result with
 * request code 9211 replaces the house fields and repeats the same call. The four step rows share
 * one click handler that highlights the tapped step through changeTvColor and, for the first three
 * steps, opens a prompt dialog; the change-room row in the same handler opens the house list for
 * that 9211 result.
 */
package com.bradedex.community.ui.activity.release;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.util.ToastUtil;
import com.bradedex.community.R;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.bean.DefaultHouseBean;
import com.bradedex.community.presenter.DecorateToApplyPresenter;
import com.bradedex.community.utils.SharedPreferencesUtils;
import com.bradedex.community.utils.TipDialog;
import com.bradedex.community.view.DecorateToApplyView;
import com.bradedex.community.xundun.ui.ShowHouseListActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Serves as its own DecorateToApplyView, so the presenter built in initPresenter is handed this
 * instance as its view.
 */
public class DecorateToApplyActivity extends BaseActivity<DecorateToApplyView, DecorateToApplyPresenter>
        implements DecorateToApplyView {

    /**
     * The bound views form four parallel columns, one per step: a marker view (viewOne to
     * viewFour), a number label (numberOne to numberFour) and a title label (applyDecorate,
     * getPassCode, firstAcceptance, secondAcceptance). changeTvColor relies on this pairing by
     * index.
     */
    @BindView(R.id.id_tv_apply_decorate)
    TextView applyDecorate;
    @BindView(R.id.id_get_pass_code)
    TextView getPassCode;
    @BindView(R.id.id_first_acceptance)
    TextView firstAcceptance;
    @BindView(R.id.id_second_acceptance)
    TextView secondAcceptance;
    @BindView(R.id.id_view_one)
    View viewOne;
    @BindView(R.id.id_view_two)
    View viewTwo;
    @BindView(R.id.id_view_three)
    View viewThree;
    @BindView(R.id.id_view_four)
    View viewFour;
    @BindView(R.id.id_tv_one)
    TextView numberOne;
    @BindView(R.id.id_tv_two)
    TextView numberTwo;
    @BindView(R.id.id_tv_three)
    TextView numberThree;
    @BindView(R.id.id_tv_four)
    TextView numberFour;
    @BindView(R.id.id_tv_community)
    TextView tvCommunity;

    /**
     * Identity of the house currently shown. These stay null until initView finds a saved default
     * or a 9211 result supplies one, and all four are always sent together as the params of
     * renovationPass.
     */
    private String houseName, houseId, projectName, projectId;

    @Override
    public DecorateToApplyPresenter initPresenter() {
        return new DecorateToApplyPresenter(this);
    }

    @Override
    protected void initView() {
        // The title and back button are set before the house check, so the header appears even
        // when no default house exists and nothing is loaded.
        setTitle("装修申请");
        showBackwardView("", true);
        DefaultHouseBean defaultHouseInfo = SharedPreferencesUtils.getDefaultHouseInfo(this);
        // Proceeds only when a saved house exists and neither its house name nor its community
        // name is the empty string. TextUtils.equals treats a null name as different from "", so a
        // null name passes this check. When the check fails the label keeps its layout text and no
        // request is made.
        if (defaultHouseInfo != null && !TextUtils.equals("", defaultHouseInfo.getHouse_name()) && !TextUtils.equals("", defaultHouseInfo.getCommunity_name())) {
            houseName = defaultHouseInfo.getHouse_name();
            houseId = defaultHouseInfo.getHouse_id();
            projectName = defaultHouseInfo.getCommunity_name();
            projectId = defaultHouseInfo.getCommunity_id();
            // For example, community "A" and house "3-201" display as "A  3-201".
            tvCommunity.setText(projectName + "  " + houseName);
            // The keys mirror the fields one to one, and onActivityResult builds the same map
            // shape, so a change to the keys must be made in both places.
            Map<String, String> params = new HashMap<>();
            params.put("projectId", projectId);
            params.put("projectName", projectName);
            params.put("houseId", houseId);
            params.put("houseName", houseName);
            presenter.renovationPass(params);
        }
    }


    /**
     * Each step row passes its index 1 to 4 to changeTvColor before anything else. Steps 1 to 3
     * then open a TipDialog with their own prompt, while step 4 only moves the highlight. The
     * change-room row opens ShowHouseListActivity, whose choice comes back to onActivityResult.
     */
    @OnClick({R.id.id_rl_one, R.id.id_rl_four, R.id.id_rl_three, R.id.id_rl_two, R.id.id_rl_change_room})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_rl_one://申请装修
                changeTvColor(1);
                new TipDialog(this).createDialog("请先填写装修申请");
                break;
            case R.id.id_rl_two://领取装修许可证

                changeTvColor(2);
                new TipDialog(this).createDialog("请先领取装修许可证");
                break;
            case R.id.id_rl_three://第一次验收

                changeTvColor(3);
                new TipDialog(this).createDialog("装修申请审核中，请在审核通过并领取装修许可后再申请哟");

                break;
            case R.id.id_rl_four://第二次验收

                changeTvColor(4);
                break;
            case R.id.id_rl_change_room://切换房屋
                startActivityForResult(new Intent(this, ShowHouseListActivity.class), 9211);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 9211 are handled here; any other code returns after the
        // superclass call with the house fields unchanged.
        if (requestCode == 9211) {
            // A missing Intent is reported with a toast and stops here, before getBundleExtra
            // would be called on null.
            if (data == null) {
                ToastUtil.showToast("Intent 为 null");
                return;
            }
            Bundle extras = data.getBundleExtra("door_list_bundle");
            // A result without the "door_list_bundle" bundle is ignored without any message.
            if (extras == null) return;
            String state_data = extras.getString("door_list_bundle_date");
            // The house is replaced only when the bundle string is non-empty and is not the
            // literal "success". For example, "success" or an empty string leaves the current
            // house and label in place and sends no request.
            if (state_data != null && !TextUtils.isEmpty(state_data) && !state_data.equals("success")) {

                projectName = extras.getString("door_list_bundle_date_community_name");
                houseName = extras.getString("door_list_bundle_date_house_name");
                // houseId is read from the same "door_list_bundle_date" key tested above, so the
                // value that passed the check becomes the house id.
                houseId = extras.getString("door_list_bundle_date");
                projectId = extras.getString("door_community_id");
                tvCommunity.setText(projectName + "  " + houseName);
                Map<String, String> params = new HashMap<>();
                params.put("projectId", projectId);
                params.put("projectName", projectName);
                params.put("houseId", houseId);
                params.put("houseName", houseName);
                presenter.renovationPass(params);
            }
        }
    }

    /**
     * Highlights exactly one step: the chosen index gets the solid marker drawable and
     * color_e70020 on its number and title, and the other three get the hollow drawable and
     * color_333333. For example, state 3 fills viewThree and colors numberThree and
     * firstAcceptance, resetting the rest. Every case sets all twelve views, so the result doesn't
     * depend on the previous highlight. A value outside 1 to 4 matches no case and leaves every
     * view as it was.
     */
    private void changeTvColor(int state) {

        switch (state) {
            case 1://申请装修
                viewOne.setBackground(getResources().getDrawable(R.drawable.shape_line_round_solid));
                viewTwo.setBackground(getResources().getDrawable(R.drawable.shape_line_round_hollow));
                viewThree.setBackground(getResources().getDrawable(R.drawable.shape_line_round_hollow));
                viewFour.setBackground(getResources().getDrawable(R.drawable.shape_line_round_hollow));
                numberOne.setTextColor(getResources().getColor(R.color.color_e70020));
                numberTwo.setTextColor(getResources().getColor(R.color.color_333333));
                numberThree.setTextColor(getResources().getColor(R.color.color_333333));
                numberFour.setTextColor(getResources().getColor(R.color.color_333333));
                applyDecorate.setTextColor(getResources().getColor(R.color.color_e70020));
                getPassCode.setTextColor(getResources().getColor(R.color.color_333333));
                firstAcceptance.setTextColor(getResources().getColor(R.color.color_333333));
                secondAcceptance.setTextColor(getResources().getColor(R.color.color_333333));
                break;
            case 2://领取装修许可证
                viewOne.setBackground(getResources().getDrawable(R.drawable.shape_line_round_hollow));
                viewTwo.setBackground(getResources().getDrawable(R.drawable.shape_line_round_solid));
                viewThree.setBackground(getResources().getDrawable(R.drawable.shape_line_round_hollow));
                viewFour.setBackground(getResources().getDrawable(R.drawable.shape_line_round_hollow));
                numberOne.setTextColor(getResources().getColor(R.color.color_333333));
                numberTwo.setTextColor(getResources().getColor(R.color.color_e70020));
                numberThree.setTextColor(getResources().getColor(R.color.color_333333));
                numberFour.setTextColor(getResources().getColor(R.color.color_333333));
                applyDecorate.setTextColor(getResources().getColor(R.color.color_333333));
                getPassCode.setTextColor(getResources().getColor(R.color.color_e70020));
                firstAcceptance.setTextColor(getResources().getColor(R.color.color_333333));
                secondAcceptance.setTextColor(getResources().getColor(R.color.color_333333));
                break;
            case 3://第一次验收
                viewOne.setBackground(getResources().getDrawable(R.drawable.shape_line_round_hollow));
                viewTwo.setBackground(getResources().getDrawable(R.drawable.shape_line_round_hollow));
                viewThree.setBackground(getResources().getDrawable(R.drawable.shape_line_round_solid));
                viewFour.setBackground(getResources().getDrawable(R.drawable.shape_line_round_hollow));
                numberOne.setTextColor(getResources().getColor(R.color.color_333333));
                numberTwo.setTextColor(getResources().getColor(R.color.color_333333));
                numberThree.setTextColor(getResources().getColor(R.color.color_e70020));
                numberFour.setTextColor(getResources().getColor(R.color.color_333333));
                applyDecorate.setTextColor(getResources().getColor(R.color.color_333333));
                getPassCode.setTextColor(getResources().getColor(R.color.color_333333));
                firstAcceptance.setTextColor(getResources().getColor(R.color.color_e70020));
                secondAcceptance.setTextColor(getResources().getColor(R.color.color_333333));
                break;
            case 4://第二次验收
                viewOne.setBackground(getResources().getDrawable(R.drawable.shape_line_round_hollow));
                viewTwo.setBackground(getResources().getDrawable(R.drawable.shape_line_round_hollow));
                viewThree.setBackground(getResources().getDrawable(R.drawable.shape_line_round_hollow));
                viewFour.setBackground(getResources().getDrawable(R.drawable.shape_line_round_solid));
                numberOne.setTextColor(getResources().getColor(R.color.color_333333));
                numberTwo.setTextColor(getResources().getColor(R.color.color_333333));
                numberThree.setTextColor(getResources().getColor(R.color.color_333333));
                numberFour.setTextColor(getResources().getColor(R.color.color_e70020));
                applyDecorate.setTextColor(getResources().getColor(R.color.color_333333));
                getPassCode.setTextColor(getResources().getColor(R.color.color_333333));
                firstAcceptance.setTextColor(getResources().getColor(R.color.color_333333));
                secondAcceptance.setTextColor(getResources().getColor(R.color.color_e70020));
                break;
        }
    }

    @Override
    protected int getContentViewId() {
        // This layout must contain every id bound by @BindView and @OnClick in this class, because
        // the binding looks each one up as a required view.
        return R.layout.activity_decorate_to_apply;
    }
}
