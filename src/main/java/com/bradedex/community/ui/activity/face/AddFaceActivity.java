/*
 * Adds a new face-entry record, or edits one when the launching intent carries an "item" extra. In
 * edit mode the form is filled from that FaceDoorOwnerBean, and the submit button calls update
 * instead of add. Both paths validate the fields in the same order and stop at the first failure
 * with a toast. They then build a string map for AddFacePresenter, which reports back through
 * onAddSuccess, onAddError or onUpdateSuccess. The relation dialog and date pickers write their
 * choice into TextViews, and the validation and request read those TextViews later.
 */
package com.bradedex.community.ui.activity.face;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.bradedex.community.R;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.bean.AddFaceBean;
import com.bradedex.community.bean.FaceDoorOwnerBean;
import com.bradedex.community.presenter.AddFacePresenter;
import com.bradedex.community.ui.activity.MyWebViewActivity;
import com.bradedex.community.utils.DialogUtils;
import com.bradedex.community.utils.DrawableUtils;
import com.bradedex.community.utils.ToastUtils;
import com.bradedex.community.view.AddFaceView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class AddFaceActivity extends BaseActivity<AddFaceView, AddFacePresenter> implements AddFaceView {
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_tel)
    EditText etTel;
    @BindView(R.id.et_id_card)
    EditText etIdCard;
    @BindView(R.id.tv_choose_relation)
    TextView tvChooseRelation;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;

    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.cb_protocol)
    CheckBox cbProtocol;
    @BindView(R.id.ll_time)
    LinearLayout llTime;

    @Override
    public AddFacePresenter initPresenter() {
        return new AddFacePresenter(this);
    }


    @Override
    protected void initView() {
        setTitle("新增人脸录入");

        showBackwardView("", true);

        // Edit mode is chosen by the presence of the extra. It changes the title and button label,
        // and it sets bean, which later picks update over add.
        if (getIntent().hasExtra("item")) {
            setTitle("编辑");
            tvAdd.setText("保存");
            bean = (FaceDoorOwnerBean) getIntent().getSerializableExtra("item");
            etName.setText(bean.getOwnerName());
            etTel.setText(bean.getPhone());
            etIdCard.setText(bean.getIdCardFull());

            // userType 1 to 4 map to the labels owner, family, friend and tenant. Any other value
            // leaves the label untouched.
            switch (bean.getUserType()) {
                case 1:
                    tvChooseRelation.setText("业主");
                    break;
                case 2:
                    tvChooseRelation.setText("家属");
                    break;
                case 3:
                    tvChooseRelation.setText("朋友");
                    break;
                case 4:
                    tvChooseRelation.setText("租客");
                    break;
            }
            // The rental-period row is shown only when the label just set is tenant (userType 4).
            if ("租客".equals(tvChooseRelation.getText().toString())) {
                llTime.setVisibility(View.VISIBLE);
            } else {
                llTime.setVisibility(View.GONE);
            }
            // Both dates are filled for every type, even when the row is hidden, and are sent
            // again on save.
            tvStartTime.setText(bean.getStartTime());
            tvEndTime.setText(bean.getEndTime());

        }

    }

    @OnCheckedChanged(R.id.cb_protocol)
    public void onCheckChange(CompoundButton buttonView, boolean isChecked) {
        // Swaps the checkbox's left drawable between the checked and unchecked icons so the image
        // follows the checked state.
        DrawableUtils.setCheckBoxDrawableLeft(this, cbProtocol, isChecked ? R.mipmap.cb_red_check : R.mipmap.cb_red_uncheck);
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }

    @Override
    public void onAddSuccess(AddFaceBean info) {
        ToastUtils.toast("添加成功");
        Intent intent = new Intent(this, ShowFaceImageActivity.class);
        intent.putExtra("faceImgUrl", "");
        intent.putExtra("userType", info.getRelation());
        intent.putExtra("houseId", info.getEshouseid());
        intent.putExtra("phone", info.getGrantPhone());

        startActivity(intent);
        finish();
    }

    @Override
    public void onError() {

    }

    @Override
    public void onAddError(String errorInfo) {
        ToastUtils.toast(errorInfo);
    }

    @Override
    public void onUpdateSuccess() {
        ToastUtils.toast("编辑成功");
        finish();
    }

    /**
     * Non-null only in edit mode. It decides between update and add, and it supplies ownerId and
     * channel to update.
     */
    private FaceDoorOwnerBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attaches the @BindView fields and the @OnClick and @OnCheckedChanged handlers of this
        // class to its views.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_end_time, R.id.tv_choose_relation, R.id.tv_protocol, R.id.tv_start_time, R.id.tv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_choose_relation:
                chooseRelation();
                break;
            case R.id.tv_start_time:
                // Hides the soft keyboard so it does not sit over the date picker.
                KeyboardUtils.hideSoftInput(this);
                showDateDialog(tvStartTime);
                break;
            case R.id.tv_end_time:
                KeyboardUtils.hideSoftInput(this);

                showDateDialog(tvEndTime);
                break;
            case R.id.tv_add:
                if (bean != null) {
                    update();
                } else {
                    add();
                }
                break;
            case R.id.tv_protocol:
                MyWebViewActivity.go(this, " https://app.example/statics/h5/privacyPolicy.html", 0, 0);
                break;
        }
    }

    public void add() {
        if (TextUtils.isEmpty(etName.getText().toString().trim())) {
            ToastUtils.toast("请输入姓名");
            return;
        }
        // At least one of phone and ID card is required. Each is then checked only if it was
        // entered.
        if (TextUtils.isEmpty(etTel.getText().toString().trim()) && TextUtils.isEmpty(etIdCard.getText().toString().trim())) {
            ToastUtils.toast("请输入手机号码或者身份证号");
            return;
        }
        // The phone is tested with RegexUtils.isMobileSimple only when the field is not blank.
        if (!TextUtils.isEmpty(etTel.getText().toString().trim()) && !RegexUtils.isMobileSimple(etTel.getText().toString())) {
            ToastUtils.toast("请输入正确的手机号码");
            return;
        }
        // The ID card is checked by length alone: any 15- or 18-character entry passes, whatever
        // its characters.
        if (!TextUtils.isEmpty(etIdCard.getText().toString().trim()) && etIdCard.getText().toString().length() != 15 && etIdCard.getText().toString().length() != 18) {
            ToastUtils.toast("请输入正确的身份证号码");
            return;
        }
        if (TextUtils.isEmpty(tvChooseRelation.getText().toString())) {
            ToastUtils.toast("请选择关系");
            return;
        }
        // Start and end dates are required only for the tenant relation. For the other relations
        // they may be empty and are still sent.
        if (tvChooseRelation.getText().toString().equals("租客")) {

            if (TextUtils.isEmpty(tvStartTime.getText().toString())) {
                ToastUtils.toast("请选择开始时间");
                return;
            }
            if (TextUtils.isEmpty(tvEndTime.getText().toString())) {
                ToastUtils.toast("请选择结束时间");
                return;
            }
        }
        if (!cbProtocol.isChecked()) {
            ToastUtils.toast("请先阅读并同意相关协议");
            return;
        }
        Map<String, String> m = new HashMap<>();
        m.put("grantName", etName.getText().toString().trim());
        m.put("grantPhone", etTel.getText().toString().trim());
        m.put("idCard", etIdCard.getText().toString().trim());
        // Maps the label back to a relation code: tenant gives 4, owner gives 1, and anything else
        // (family or friend) gives 2.
        if (tvChooseRelation.getText().toString().equals("租客")) {
            m.put("relation", "4");
        } else if (tvChooseRelation.getText().toString().equals("业主")) {
            m.put("relation", "1");
        } else {
            m.put("relation", "2");
        }

        // Dates go out in the yyyy-MM-dd form written by showDateDialog, or as empty strings.
        m.put("startTime", tvStartTime.getText().toString());
        m.put("endTime", tvEndTime.getText().toString());
        // houseId comes from the launching intent. channel is fixed at "2", and uName is the true
        // name from MyApplication's base user bean.
        m.put("eshouseid", getIntent().getStringExtra("houseId"));
        m.put("channel", "2");
        m.put("uName", MyApplication.getBaseUserBean().getTruename());
        presenter.add(m);
    }

    /**
     * Runs the same checks as add, but sends the edit request's keys (ownerId, ownerName, phone,
     * userType). It reuses the existing record's channel instead of a fixed value.
     */
    public void update() {
        if (TextUtils.isEmpty(etName.getText().toString().trim())) {
            ToastUtils.toast("请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(etTel.getText().toString().trim()) && TextUtils.isEmpty(etIdCard.getText().toString().trim())) {
            ToastUtils.toast("请输入手机号码或者身份证号");
            return;
        }
        if (!TextUtils.isEmpty(etTel.getText().toString().trim()) && !RegexUtils.isMobileSimple(etTel.getText().toString())) {
            ToastUtils.toast("请输入正确的手机号码");
            return;
        }
        if (!TextUtils.isEmpty(etIdCard.getText().toString().trim()) && etIdCard.getText().toString().length() != 15 && etIdCard.getText().toString().length() != 18) {
            ToastUtils.toast("请输入正确的身份证号码");
            return;
        }
        if (TextUtils.isEmpty(tvChooseRelation.getText().toString())) {
            ToastUtils.toast("请选择关系");
            return;
        }
        if (tvChooseRelation.getText().toString().equals("租客")) {

            if (TextUtils.isEmpty(tvStartTime.getText().toString())) {
                ToastUtils.toast("请选择开始时间");
                return;
            }
            if (TextUtils.isEmpty(tvEndTime.getText().toString())) {
                ToastUtils.toast("请选择结束时间");
                return;
            }
        }
        if (!cbProtocol.isChecked()) {
            ToastUtils.toast("请先阅读并同意相关协议");
            return;
        }
        Map m = new HashMap<>();
        // bean is non-null here because onViewClicked calls update only in edit mode.
        m.put("ownerId", bean.getOwnerId());
        m.put("ownerName", etName.getText().toString().trim());
        m.put("phone", etTel.getText().toString().trim());
        m.put("idCard", etIdCard.getText().toString().trim());
        // Same label-to-code mapping as initView: tenant gives 4, owner gives 1, friend gives 3,
        // and every other label gives 2.
        if (tvChooseRelation.getText().toString().equals("租客")) {
            m.put("userType", "4");
        } else if (tvChooseRelation.getText().toString().equals("业主")) {
            m.put("userType", "1");
        } else if (tvChooseRelation.getText().toString().equals("朋友")) {
            m.put("userType", "3");
        } else {
            m.put("userType", "2");
        }

        m.put("startTime", tvStartTime.getText().toString());
        m.put("endTime", tvEndTime.getText().toString());
        m.put("channel", bean.getChannel() + "");
        presenter.update(m);
    }


    /**
     * The chosen label is written to tvChooseRelation and toggles the date row. This is the same
     * rule initView applies in edit mode.
     */
    private void chooseRelation() {
        DialogUtils.getInstance().showChooseRelationDialog(this, new DialogUtils.OnChooseRelationInterFace() {
            @Override
            public void checkRelation(String string) {
                tvChooseRelation.setText(string);
                if ("租客".equals(string)) {
                    llTime.setVisibility(View.VISIBLE);
                } else {
                    llTime.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Holds the most recently built picker; every showDateDialog call builds a new one.
     */
    private TimePickerView pvTime;

    /**
     * Shows a year-month-day picker for whichever TextView is passed, so one method serves both
     * the start and end fields. The selectable range runs from now to three years ahead.
     */
    public void showDateDialog(TextView tv) {
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.setTimeInMillis(System.currentTimeMillis());

        Calendar endDate = Calendar.getInstance();
        endDate.setTimeInMillis(System.currentTimeMillis());
        // Adding 3 to YEAR keeps the month and day. Opened on day D of year Y, the last selectable
        // date is day D of year Y+3.
        endDate.set(Calendar.YEAR, endDate.get(Calendar.YEAR) + 3);

        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tv.setText(getTimes(date));
            }
        }).setType(new boolean[]{true, true, true, false, false, false}).
                setRangDate(selectedDate, endDate).build();
        pvTime.show();
    }

    private String getTimes(Date date) {
        // This is the format add and update send as startTime and endTime.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    @Override
    public void showLoading() {
        showProgressDialog("");
    }

    @Override
    public void hideLoading() {
        hideDialog();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_add_face;
    }
}
