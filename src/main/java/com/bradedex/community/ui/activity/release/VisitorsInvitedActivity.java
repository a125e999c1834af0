/*
 * Visitor and car invitation: the owner fills in the visitor (name, phone, certificate, purpose,
 * visit day; for a car also the plate and the garage), accepts the protocol and commits. The pass
 * is saved through VisitorsInvitedPresenter; a people pass opens its pass code, a car pass books a
 * parking space first. Started by ReleaseActivity with "state" 1 (car) or 0 (people) and the house
 * as "serializable".
 */
package com.bradedex.community.ui.activity.release;

import android.content.Intent;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bradedex.community.R;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.bean.acachebean.HouseListBean;
import com.bradedex.community.presenter.VisitorsInvitedPresenter;
import www.jinke.com.library.utils.commont.ToastUtils;
import com.bradedex.community.view.VisitorsInvitedView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class VisitorsInvitedActivity extends BaseActivity<VisitorsInvitedView, VisitorsInvitedPresenter> implements VisitorsInvitedView {

    /**
     * initView and commit use these views directly, so they must be set before initView runs.
     */
    TextView tip;
    TextView title;
    TextView community;
    TextView unit;
    TextView carNumberLeft;
    TextView cardType;
    TextView tvPurposeContent;
    TextView tvTimeContent;
    TextView tvCommit;
    TextView tvGarageContent;
    EditText etName;
    EditText etPhone;
    EditText etCarNumberRight;
    EditText etCardNumber;
    EditText etPurpose;
    RelativeLayout rlOtherPurpose;
    RelativeLayout rlCar;
    RelativeLayout rlCardType;
    RelativeLayout rlCardNumber;
    RelativeLayout rlChooseGarage;
    TextView idTvTime;
    CheckBox cbProtocol;

    /** 1 = car pass, 0 = people pass. */
    private int state;
    private String projectId;
    private String projectName;
    private String houseId;
    private String houseName;
    /**
     * Stays "1" unless the house passed in has isgrant 0, which makes it "2". setProMessage leaves
     * it unchanged.
     */
    private String ownerType = "1";
    /**
     * Sent as cardType, and stays "1" until changeCardType picks another type.
     */
    private String cardTypeId = "1";
    /**
     * Null until a purpose is chosen; check() rejects a commit while it is empty.
     */
    private String purposeId;
    private String garageCode;
    private String garageProjectId;
    /**
     * Passed to savePassCode only on a car commit; a people commit always passes false.
     */
    private boolean showQrCode;

    @Override
    public VisitorsInvitedPresenter initPresenter() {
        return new VisitorsInvitedPresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_visitors_invited;
    }

    @Override
    protected void initView() {
        // Any value other than 1 is treated as a people pass.
        state = getIntent().getIntExtra("state", 0);
        boolean car = state == 1;
        title.setText(car ? "车辆邀请" : "访客邀请");
        rlCar.setVisibility(car ? View.VISIBLE : View.GONE);
        rlChooseGarage.setVisibility(car ? View.VISIBLE : View.GONE);
        rlOtherPurpose.setVisibility(View.GONE);
        tip.setText(car ? "车辆凭通行码进入预约的停车场" : "访客凭通行码进入小区");
        // Purposes are requested for the current pass kind.
        presenter.getPurposeListDate(state);
        presenter.getCardType();
        HouseListBean.ListBean house = (HouseListBean.ListBean) getIntent().getSerializableExtra("serializable");
        if (house != null) {
            projectId = house.getCommunity_id();
            projectName = house.getCommunity_name();
            houseId = house.getHouse_id();
            houseName = house.getHouse_name();
            ownerType = house.getIsgrant() == 0 ? "2" : "1";
            community.setText(projectName);
            unit.setText(houseName);
        } else {
            // Without a house extra, projectId and houseId stay empty until a house is set, and
            // check() blocks the commit until then.
            presenter.getHouseList();
        }
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_title:
                finish();
                break;
            case R.id.id_rl_address:
                presenter.getHouseList();
                break;
            case R.id.id_rl_card_type:
                presenter.chooseCardType();
                break;
            case R.id.id_choose_time:
                // The time picker is told whether this is a car pass.
                presenter.chooseEffectiveTime(state == 1);
                break;
            case R.id.id_choose_purpose:
                presenter.choosePurpose();
                break;
            case R.id.id_choose_garage:
                presenter.chooseGarage();
                break;
            case R.id.button_forward_btn:
                toReecord();
                break;
            case R.id.id_commit_btn:
                commit();
                break;
            default:
                break;
        }
    }

    public void onCheckChange(CompoundButton buttonView, boolean isChecked) {
        // Commit is enabled only while the protocol box is ticked. check() tests the box again
        // before saving.
        tvCommit.setEnabled(isChecked);
    }

    /** The first failing check shows its message and stops the commit. */
    private String check() {
        // The checks run in this order and the first failure wins, so a missing house hides every
        // later message.
        String phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(projectId) || TextUtils.isEmpty(houseId)) {
            return "请选择房屋";
        } else if (etName.getText().toString().trim().length() < 2) {
            return "请输入访客真实姓名";
        } else if (phone.length() != 11 || !phone.startsWith("1")) {
            return "请输入正确的手机号";
        } else if (TextUtils.isEmpty(tvTimeContent.getText())) {
            return "请选择来访时间";
        } else if (TextUtils.isEmpty(purposeId)) {
            return "请选择来访目的";
        } else if (state == 1 && TextUtils.isEmpty(etCarNumberRight.getText().toString().trim())) {
            return "请输入车牌号";
        } else if (state == 1 && TextUtils.isEmpty(garageCode)) {
            return "请选择临停车库";
        } else if (!cbProtocol.isChecked()) {
            return "请先阅读并同意相关协议";
        }
        return null;
    }

    private void commit() {
        String error = check();
        if (error != null) {
            ToastUtils.showShort(this, error);
            return;
        }
        Map<String, String> map = new HashMap<>();
        // "4" marks a car pass and "2" a people pass; toReecord uses the same codes.
        map.put("type", state == 1 ? "4" : "2");
        map.put("projectId", projectId);
        map.put("projectName", projectName);
        map.put("houseId", houseId);
        map.put("houseName", houseName);
        map.put("ownerType", ownerType);
        map.put("visitorName", etName.getText().toString().trim());
        map.put("visitorPhone", etPhone.getText().toString().trim());
        map.put("cardType", cardTypeId);
        map.put("cardNum", etCardNumber.getText().toString().trim());
        // The typed text is sent only when the other-purpose row is visible and not empty.
        // Otherwise the chosen purpose label is sent.
        map.put("visitObjective", rlOtherPurpose.getVisibility() != View.VISIBLE || TextUtils.isEmpty(etPurpose.getText()) ? tvPurposeContent.getText().toString() : etPurpose.getText().toString());
        map.put("visitObjectiveId", purposeId);
        map.put("passTime", changeTime(tvTimeContent.getText().toString()));
        // String.valueOf writes a null user value as the text "null".
        map.put("contactName", String.valueOf(MyApplication.getBaseUserBean().getTruename()));
        map.put("contactPhone", String.valueOf(MyApplication.getBaseUserBean().getPhone()));
        map.put("createId", String.valueOf(MyApplication.getBaseUserBean().getUid()));
        map.put("createName", String.valueOf(MyApplication.getBaseUserBean().getTruename()));
        // Shown before saving; hideDialog dismisses it.
        showProgressDialog("");
        if (state == 1) {
            // The plate is the left prefix label followed by the typed part, so "A" and "12345"
            // give "A12345".
            String plate = carNumberLeft.getText().toString() + etCarNumberRight.getText().toString().trim();
            map.put("carNum", plate);
            // The parking booking carries the same plate, phone and pass time as the pass, plus
            // the garage values set through setChooseGarage.
            JSONObject appointment = new JSONObject();
            try {
                appointment.put("carNum", plate);
                appointment.put("projectId", garageProjectId);
                appointment.put("garageCode", garageCode);
                appointment.put("visitorPhone", map.get("visitorPhone"));
                appointment.put("passTime", map.get("passTime"));
            } catch (JSONException e) {
                // JSONObject.put only throws for a null name or a non-finite number, so this
                // branch is not expected to run with these string keys.
                throw new RuntimeException(e);
            }
            // The first argument is 2 for a car pass and 1 for a people pass.
            presenter.savePassCode(2, map, appointment, showQrCode);
        } else {
            presenter.savePassCode(1, map, null, false);
        }
    }

    /** "(今天) 2026年12月17日" or "2026年12月17日" -> "2026-12-17 HH:mm:ss". */
    static String changeTime(String value) {
        // Takes the text after the first ')' and trims it. When there is no ')', indexOf gives -1,
        // and -1 + 1 is 0, so the whole text is kept.
        String day = value.substring(value.indexOf(')') + 1).trim();
        // 年 and 月 become '-' and 日 becomes a space, then the current clock time is appended. The
        // date part is not zero-padded here.
        return day.replace("年", "-").replace("月", "-").replace("日", " ")
                + DateFormat.format("HH:mm:ss", System.currentTimeMillis());
    }

    @Override
    public void hideDialog() {
        // Guards against a dialog that was never shown or is already closed.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void changePurpose(String postPurpose, String postPurposeValue) {
        purposeId = postPurposeValue;
        tvPurposeContent.setText(postPurpose);
        // Only the purpose label "其他" shows the free-text row. Picking another purpose hides it,
        // and commit then ignores any typed text.
        rlOtherPurpose.setVisibility("其他".equals(postPurpose) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void changeTimeContent(String postTimeValue) {
        tvTimeContent.setText(postTimeValue);
    }

    @Override
    public void changeCardType(String postPurpose, String postPurposeValue) {
        cardTypeId = postPurposeValue;
        cardType.setText(postPurpose);
    }

    @Override
    public void toPassCode(String passCode, String passCodeId) {
        // Type 2 is passed to the pass-code screen, and finish() removes the filled form from the
        // back stack.
        startActivity(new Intent(this, PassCodeActivity.class)
                .putExtra("passCode", passCode)
                .putExtra("passCodeId", passCodeId)
                .putExtra("type", 2));
        finish();
    }

    @Override
    public void toReecord() {
        // Records are opened with the same type code that commit sends.
        startActivity(new Intent(this, ReleaseRecordsListActivity.class).putExtra("type", state == 1 ? "4" : "2"));
    }

    @Override
    public void setProMessage(com.bradedex.community.xundun.bean.HouseListBean resultBean) {
        // Sets the house from the other HouseListBean type; ownerType is not touched here.
        projectId = resultBean.getProjectId();
        projectName = resultBean.getTqcommunityName();
        houseId = resultBean.getHouseId();
        houseName = resultBean.getHouseName();
        community.setText(projectName);
        unit.setText(houseName);
    }

    @Override
    public void setChooseGarage(String garageFloorId, String garageCode, String ztProjectId, boolean isSuccess) {
        tvGarageContent.setText(garageFloorId);
        this.garageProjectId = garageCode;
        this.garageCode = ztProjectId;
        // isSuccess is kept and later passed to savePassCode on a car commit.
        this.showQrCode = isSuccess;
    }
}
