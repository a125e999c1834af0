/*
 * Lets a user add a cared-for person or edit an existing one. initView picks the mode from the
 * "serializable" intent extra. With a list item, it fills the form from it and asks the presenter
 * for more info; without one, it takes the project from the stored default house. Photo, house,
 * sex and relation dialogs write their picks into fields and text views. The save click validates
 * those values, builds a parameter map for the presenter, and saveSuccess returns RESULT_OK to the
 * caller.
 */
package com.bradedex.community.ui.activity.people;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bradedex.community.R;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.bean.DefaultHouseBean;
import com.bradedex.community.bean.PeopleListEntity;
import com.bradedex.community.presenter.PeopleEditPresenter;
import com.bradedex.community.ui.fitment.entity.HouseEntity;
import com.bradedex.community.ui.widget.SelectDialog;
import com.bradedex.community.ui.widget.SelectHouseDialog;
import com.bradedex.community.ui.widget.SelectPhotoDialog;
import com.bradedex.community.utils.EmTextWatch;
import com.bradedex.community.utils.SharedPreferencesUtils;
import com.bradedex.community.utils.ToastUtils;
import com.bradedex.community.view.PeopleEditView;
import com.selsaza.core.interfaces.ICallBack;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class PeopleEditActivity extends BaseActivity<PeopleEditView, PeopleEditPresenter> implements PeopleEditView {
    @Override
    public PeopleEditPresenter initPresenter() {
        return new PeopleEditPresenter(this);
    }

    @Bind(R.id.iv_header)
    ImageView ivHeader;
    @Bind(R.id.edit_name)
    EditText editName;
    @Bind(R.id.tv_sex)
    TextView tvSex;
    @Bind(R.id.edit_phone)
    EditText editPhone;
    @Bind(R.id.tv_project)
    TextView tvProject;
    @Bind(R.id.tv_house)
    TextView tvHouse;
    @Bind(R.id.tv_household)
    TextView tvHouseHold;
    /**
     * One SelectDialog is shared by the sex and relation pickers, so onClick resets its title,
     * options and callback every time before showing it.
     */
    private SelectDialog dialog;
    private SelectPhotoDialog photoDialog;
    private SelectHouseDialog houseDialog;
    /**
     * Address of the chosen photo, taken from the existing record or from the photo dialog
     * callback. Saving is refused while it is empty.
     */
    private String faceAddress;
    private String projectName;
    /**
     * Project id and name start from the record or the default house, are replaced whenever a
     * house is picked, and are sent with the save.
     */
    private String projectId;
    /**
     * Non-null only when editing. Its presence decides whether an id is added to the saved map.
     */
    private PeopleListEntity.ListBean data;

    @Override
    protected void initView() {
        // 编辑
        if (getIntent() != null) {
            // getSerializableExtra returns null when no such extra was passed, which leaves data
            // null and selects the add branch below.
            data = (PeopleListEntity.ListBean) getIntent()
                    .getSerializableExtra("serializable");
        }
        if (data != null) {
            Glide.with(this).load(data.faceAddress).into(ivHeader);
            faceAddress = data.faceAddress;
            editName.setText(data.name);
            // sex is turned into a string so that codes "1" and "2" map to the male and female
            // labels. Any other value leaves tvSex untouched, and save rejects it if it is still
            // empty.
            switch (String.valueOf(data.sex)) {
                case "1":
                    tvSex.setText("男");
                    break;
                case "2":
                    tvSex.setText("女");
                    break;
            }
            projectId = data.projectId;
            projectName = data.projectName;
            tvProject.setText(data.projectName);
            editPhone.setText(data.mob);
            tvHouse.setText(data.roomNumber);
            tvHouseHold.setText(data.relation);

            presenter.getInfo(data.id);
        } else {
            // 添加
            DefaultHouseBean bean = SharedPreferencesUtils
                    .getDefaultHouseInfo(this);
            // In add mode only the project is pre-filled, taken from the default house kept in
            // shared preferences.
            projectId = bean.getCommunity_id();
            projectName = bean.getCommunity_name();
            tvProject.setText(projectName);
        }

        setTitle("人员关怀");
        showBackwardView("", true);

        dialog = new SelectDialog(this);
        photoDialog = new SelectPhotoDialog(this);
        // The photo dialog reports the picked image address as a plain Object. It is stored via
        // String.valueOf and loaded into the header at once.
        photoDialog._setOnCallBackListener(new ICallBack() {
            @Override
            public void callBack(int position, Object data) {
                faceAddress = String.valueOf(data);
                Glide.with(PeopleEditActivity.this).load(faceAddress).into(ivHeader);
            }
        });

        // The house dialog is built with the project id known at this point. A pick updates both
        // the project and the room text, so they stay consistent with the chosen house.
        houseDialog = new SelectHouseDialog(this, projectId);
        houseDialog._setOnCallBackListener(new ICallBack() {
            @Override
            public void callBack(int position, Object data) {
                HouseEntity.ListBean bean = (HouseEntity.ListBean) data;
                projectId = bean.community_id;
                projectName = bean.community_name;
                tvProject.setText(bean.community_name);
                tvHouse.setText(bean.house_name);
            }
        });

        //监听姓名文本框的内容
        editName.addTextChangedListener(new EmTextWatch(editName, this));
    }

    @OnClick({R.id.iv_header, R.id.tv_sex, R.id.tv_house, R.id.tv_household, R.id.tv_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_header:
                photoDialog.show();
                break;
            case R.id.tv_house:
                houseDialog.show();
                break;
            case R.id.tv_sex:
                // Clears any title left by an earlier relation pick, since the dialog is shared.
                dialog.setTitle(null);
                dialog.setData(Arrays.asList("男", "女"));
                dialog._setOnCallBackListener(new ICallBack() {
                    @Override
                    public void callBack(int position, final Object data) {
                        tvSex.setText(String.valueOf(data));
                    }
                });
                dialog.show();
                break;
            case R.id.tv_household:
                dialog.setTitle("与户主关系");
                // The options are tenant, family and friend. The chosen label itself is displayed
                // and later saved as the relation.
                dialog.setData(Arrays.asList("租户", "家人", "朋友"));
                dialog._setOnCallBackListener(new ICallBack() {
                    @Override
                    public void callBack(int position, Object data) {
                        tvHouseHold.setText(String.valueOf(data));
                    }
                });
                dialog.show();
                break;
            case R.id.tv_save:
                // Checks run in form order and stop at the first failure with a toast, so one tap
                // reports only one missing field.
                if (TextUtils.isEmpty(faceAddress)) {
                    ToastUtils.toast("请选择头像");
                    return;
                }

                String name = editName.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.toast("请输入姓名");
                    return;
                }

                String mob = editPhone.getText().toString();
                if (TextUtils.isEmpty(mob)) {
                    ToastUtils.toast("请输入电话");
                    return;
                }

                String sex = tvSex.getText().toString();
                if (TextUtils.isEmpty(sex)) {
                    ToastUtils.toast("请选择性别");
                    return;
                }
                // 性别 1 男 2 女
                switch (sex) {
                    case "男":
                        sex = "1";
                        break;
                    default:
                        sex = "2";
                        break;
                }

                String roomNumber = tvHouse.getText().toString();
                if (TextUtils.isEmpty(roomNumber)) {
                    ToastUtils.toast("请选择楼栋户室");
                    return;
                }

                String relation = tvHouseHold.getText().toString();
                if (TextUtils.isEmpty(relation)) {
                    ToastUtils.toast("请选择与户主关系");
                    return;
                }

                // Every value is a String except id, which goes in with whatever type data.id has.
                // createUser becomes a String by appending "" to the uid.
                Map map = new HashMap<>();
                map.put("faceAddress", faceAddress);
                map.put("name", name);
                map.put("sex", sex);
                map.put("mob", mob);
                map.put("projectId", projectId);
                map.put("projectName", projectName);
                map.put("roomNumber", roomNumber);
                map.put("relation", relation);
                if (data != null) {
                    map.put("id", data.id);
                }
                // 获取发布人编号和姓名
                map.put("createUser", MyApplication.getBaseUserBean().getUid() + "");
                map.put("createUserName", MyApplication.getBaseUserBean().getName());
                presenter.save(map);
                break;
        }

    }

    @Override
    public void saveSuccess() {
        // RESULT_OK is what the list screen checks before reloading, so it must be set before
        // finish.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Every activity result is handed to the photo dialog regardless of request code, so any
        // filtering by request code happens there.
        photoDialog.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    protected void onBackward(View view) {
        finish();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_people_edit;
    }
}
