/*
 * Collects and validates step 1 of a fitment application for one house, then hands it to the
 * presenter as a JSON string. initView reads the project and house from the arguments, locks the
 * house type when the supplied type name contains a known one, builds a date picker and asks the
 * presenter for stored data. initDataNext fills the form from the server record, or, when there is
 * none, from the static per-house cache. Dialog picks set the codes houseType, fitmentType and
 * constComp, while text fields are read only on submit. A successful save moves the activity to
 * step 2, and each time the view is destroyed the form is saved into the cache under its house id.
 */
package com.bradedex.community.ui.fitment.ui.fitment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bradedex.community.R;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BaseFragment;
import com.bradedex.community.ui.fitment.entity.FitmentInfoEntity;
import com.bradedex.community.ui.fitment.ui.presenter.FitmentApply1Presenter;
import com.bradedex.community.ui.fitment.ui.view.IFitmentApply1View;
import com.bradedex.community.ui.fitment.utils.Utils;
import com.bradedex.community.utils.EmTextWatch;
import com.bradedex.community.utils.ToastUtils;
import com.selsaza.core.utils._Strings;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own view interface, so the presenter reports back through getName, saveSuccess and
 * initDataNext.
 */
public class FitmentApply1Fragment extends BaseFragment<IFitmentApply1View, FitmentApply1Presenter> implements IFitmentApply1View {

    @Bind(R.id.edit_decoCompName)
    EditText editDecoCompName;
    @Bind(R.id.edit_leaderPhone)
    EditText editLeaderPhone;
    @Bind(R.id.edit_leaderId)
    EditText editLeaderId;
    @Bind(R.id.edit_leaderName)
    EditText editLeaderName;
    @Bind(R.id.layout_company)
    ViewGroup layoutCompany;
    @Bind(R.id.tv_type)
    TextView tvType;
    @Bind(R.id.tv_unit)
    TextView tvUnit;
    @Bind(R.id.tv_houseType)
    TextView tvHouseType;
    @Bind(R.id.tv_startTime)
    TextView tvStartTime;
    @Bind(R.id.tv_endTime)
    TextView tvEndTime;
    @Bind(R.id.edit_phone)
    EditText editPhone;
    @Bind(R.id.edit_id)
    EditText editId;
    @Bind(R.id.edit_name)
    EditText editName;
    @Bind(R.id.tv_room)
    TextView tvRoom;

    // Unsaved form input per house id, restored when the server has no record yet
    private static Map<String, FitmentInfoEntity.ApplyBasicInfoBean> caches = new HashMap<>();

    private String projectId;
    private String houseId;
    private String houseName;
    private String projectName;
    private String houseTypeName;

    /**
     * Server codes chosen through the dialogs or restored by initData; null means not chosen yet,
     * and submit refuses to send while any of them is null.
     */
    private String houseType;
    private String fitmentType;
    private String constComp;

    /**
     * One picker is shared by both date fields; index says which field gets the picked date, 0 for
     * the start and 1 for the end.
     */
    private TimePickerView timeDialog;
    private int index = 0;

    /**
     * Kept from onAttach until onDestroy, so unit changes can reach the activity's second fragment
     * only in that window.
     */
    private Context context;

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        context = null;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_fitment_apply1;
    }

    @Override
    public FitmentApply1Presenter initPresenter() {
        return new FitmentApply1Presenter(this);
    }

    /**
     * Reads its inputs from the arguments, so the fragment must be created with the house and
     * project extras set.
     */
    @Override
    protected void initView(View view, Bundle saved) {
        projectId = getArguments().getString("EXTRA_PROJECT_ID");
        houseId = getArguments().getString("EXTRA_HOURSE_ID");
        houseName = getArguments().getString("EXTRA_HOURSE_NAME");
        projectName = getArguments().getString("EXTRA_PROJECT_NAME");
        houseTypeName = getArguments().getString("EXTRA_HOURSE_TYPE_NAME");
        // Matches by substring, testing business, villa, foreign and then high, and the first hit
        // wins. For example, a type name that contains 高层 sets houseType to "high" and makes the
        // field unclickable. With no match, houseType stays null until the user picks one.
        if (!houseTypeName.isEmpty()) {
            if (houseTypeName.contains("商业")) {
                houseType = "business";
                tvHouseType.setText("商业");  // 商用
                tvHouseType.setClickable(false);
            } else if (houseTypeName.contains("别墅")) {
                houseType = "villa";
                tvHouseType.setText("别墅"); // 别墅
                tvHouseType.setClickable(false);
            } else if (houseTypeName.contains("洋房")) {
                houseType = "foreign";
                tvHouseType.setText("洋房"); // 洋房
                tvHouseType.setClickable(false);
            } else if (houseTypeName.contains("高层")) {
                houseType = "high";
                tvHouseType.setText("高层"); // 高层
                tvHouseType.setClickable(false);
            } else {
                tvHouseType.setClickable(true);
            }
        } else {
            tvHouseType.setClickable(true);
        }


        // The callback runs when a date is picked; the value of index at that moment, set by
        // onClick just before show, decides which field gets the text.
        timeDialog = new TimePickerBuilder(getActivity(), (date, v) -> {

            if (index == 0) {
                tvStartTime.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE).format(date));
            } else {

                tvEndTime.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE).format(date));
            }

        }).setType(new boolean[]{true, true, true, false, false, false}).build();


        tvRoom.setText(houseName);

        editName.addTextChangedListener(new EmTextWatch(editName, getActivity()));
        editLeaderName.addTextChangedListener(new EmTextWatch(editLeaderName, getActivity()));
        editDecoCompName.addTextChangedListener(new EmTextWatch(editDecoCompName, getActivity()));
        // Defaults the owner phone to the logged-in user's. initData overwrites it with whatever
        // ownerPhone the loaded record or cached form holds.
        editPhone.setText(MyApplication.getBaseUserBean().getPhone());
        // The answer comes back through initDataNext.
        presenter.getData(projectId, houseId);
    }


    @OnClick({R.id.tv_submit, R.id.tv_houseType, R.id.tv_type, R.id.tv_unit, R.id.tv_startTime, R.id.tv_endTime})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_startTime:
                // Must be set before show, since the shared picker's callback reads index to pick
                // the target field.
                index = 0;
                if (timeDialog != null) timeDialog.show();
                break;
            case R.id.tv_endTime:
                index = 1;
                if (timeDialog != null) timeDialog.show();
                break;
            case R.id.tv_houseType:
                // Parallel arrays: the tapped position indexes both, so label i maps to code i;
                // for example, which 2 shows 洋房 and sets houseType to "foreign".
                final String[] housetypeType = new String[]{"商业", "别墅", "洋房", "高层"};
                final String[] houseTypes = new String[]{"business", "villa", "foreign", "high"};

                new AlertDialog.Builder(getActivity())
                        .setTitle("装修房屋类型")
                        .setItems(housetypeType, (dialog, which) -> {
                            tvHouseType.setText(housetypeType[which]);
                            houseType = houseTypes[which];
                        }).create().show();
                break;
            case R.id.tv_type:
                // Same pairing as the house types: position 0 gives "roughcast" and position 1
                // gives "renovate".
                final String[] type = new String[]{"清水房装修", "翻新装修"};
                final String[] fitmentTypes = new String[]{"roughcast", "renovate"};
                new AlertDialog.Builder(getActivity())
                        .setTitle("装修类别")
                        .setItems(type, (dialog, which) -> {
                            tvType.setText(type[which]);
                            fitmentType = fitmentTypes[which];

                        }).create().show();

                break;
            case R.id.tv_unit:
                final String[] items = new String[]{"自装", "装修公司"};
                new AlertDialog.Builder(getActivity())
                        .setTitle("施工单位")
                        .setItems(items, (dialog, which) -> {
                            tvUnit.setText(items[which]);
                            // Position 1 (company) shows the company fields and calls show(true)
                            // on the activity's fragment2; position 0 (self) hides them and calls
                            // show(false). initData applies the same effects when it restores a
                            // constComp.
                            switch (which) {
                                case 1:
                                    constComp = "decorate_company";
                                    layoutCompany.setVisibility(View.VISIBLE);

                                    // context is null before attach and after onDestroy, so the
                                    // second fragment is updated only while this one is attached.
                                    // The cast needs a FitmentApplyActivity host, or it throws
                                    // ClassCastException.
                                    if (context != null) {
                                        FitmentApplyActivity activity = ((FitmentApplyActivity) context);
                                        if (activity.fragment2 != null) {
                                            activity.fragment2.show(true);
                                        }
                                    }

                                    break;
                                case 0:
                                    constComp = "decorate_self";
                                    layoutCompany.setVisibility(View.GONE);
                                    if (context != null) {
                                        FitmentApplyActivity activity = ((FitmentApplyActivity) context);
                                        if (activity.fragment2 != null) {
                                            activity.fragment2.show(false);
                                        }
                                    }
                                    break;
                            }
                        }).create().show();
                break;
            case R.id.tv_submit:
                // Checks run one by one; the first failure shows a toast and returns, so the user
                // sees one message at a time and nothing goes to the presenter until every check
                // passes.
                if (houseType == null) {
                    ToastUtils.toast("请选择装修房屋类别");
                    return;
                }
                String name = editName.getText().toString();
                if (name.isEmpty()) {
                    ToastUtils.toast("请输入业主姓名");
                    return;
                }
                String id = editId.getText().toString();
                if (id.isEmpty()) {
                    ToastUtils.toast("请输入业主身份证号码");
                    return;
                }
                // An id number must pass both the empty check and Utils.isIdentityCardNo; the same
                // pair of checks is applied to the leader's id below.
                if (!Utils.isIdentityCardNo(id)) {
                    ToastUtils.toast("请输入正确的18位业主身份证号码");
                    return;
                }// 身份证号码

                String ownerPhone = editPhone.getText().toString();
                if (ownerPhone.isEmpty()) {
                    ToastUtils.toast("请输入装修业主电话");
                    return;
                }

                if (!_Strings.isMobilePhone(ownerPhone)) {
                    ToastUtils.toast("请输入正确的业主手机号码");
                    return;
                }// 业主电话

                // 装修时间 . 开始时间
                String startTime = tvStartTime.getText().toString();
                if (startTime.isEmpty()) {
                    ToastUtils.toast("请选择装修开始时间");
                    return;
                }

                String endTime = tvEndTime.getText().toString();
                if (endTime.isEmpty()) {
                    ToastUtils.toast("请选择装修结束时间");
                    return;
                }


                if (fitmentType == null) {
                    ToastUtils.toast("请选择装修类别");
                    return;
                }

                if (constComp == null) {
                    ToastUtils.toast("请选择施工单位");
                    return;
                }


                String decoCompName = editDecoCompName.getText().toString();
                // The company name is required only when constComp is "decorate_company". For
                // self-build it is still sent, even when it is an empty string.
                if ("decorate_company".equals(constComp) && decoCompName.isEmpty()) {
                    ToastUtils.toast("请输入装修公司名称");
                    return;
                }

                // The leader's name, phone and id are required for either kind of builder.
                String decoCompLeader = editLeaderName.getText().toString();
                if (decoCompLeader.isEmpty()) {
                    ToastUtils.toast("请输入装修负责人");
                    return;
                }// 装修责人姓名

                String leaderPhone = editLeaderPhone.getText().toString();
                if (leaderPhone.isEmpty()) {
                    ToastUtils.toast("请输入装修负责人电话");
                    return;
                }

                if (!_Strings.isMobilePhone(leaderPhone)) {
                    ToastUtils.toast("请输入正确的装修负责人手机号码");
                    return;
                }

                String leaderId = editLeaderId.getText().toString();
                if (leaderId.isEmpty()) {
                    ToastUtils.toast("请输入装修负责人身份证号码");
                    return;
                }

                if (!Utils.isIdentityCardNo(leaderId)) {
                    ToastUtils.toast("请输入正确的18位装修负责人身份证号码");
                    return;
                }// 装修负责人身份证号码

                JSONObject jsonObject = new JSONObject();
                try {


                    // add is true only after initDataNext found no server record, and it stays
                    // true until saveSuccess clears it.
                    jsonObject.put("add", isAdd);

                    // Keys inside applyBasicInfo match the bean fields that initData reads back,
                    // except that the leader's name travels as decoCompLeader.
                    JSONObject applyBasicInfo = new JSONObject();

                    applyBasicInfo.put("constComp", constComp);
                    applyBasicInfo.put("decoCompLeader", decoCompLeader);
                    applyBasicInfo.put("decoCompName", decoCompName);
                    applyBasicInfo.put("startTime", startTime);
                    applyBasicInfo.put("endTime", endTime);
                    applyBasicInfo.put("fitmentType", fitmentType);
                    applyBasicInfo.put("houseType", houseType);
                    applyBasicInfo.put("ownerName", name);
                    applyBasicInfo.put("ownerPhone", ownerPhone);
                    applyBasicInfo.put("ownerIdCard", id);
                    applyBasicInfo.put("leaderPhone", leaderPhone);
                    applyBasicInfo.put("leaderIdCard", leaderId);
                    jsonObject.put("applyBasicInfo", applyBasicInfo);

                    JSONObject uniqueInfo = new JSONObject();
                    uniqueInfo.put("houseId", houseId);
                    uniqueInfo.put("projectId", projectId);
                    jsonObject.put("uniqueInfo", uniqueInfo);

                    jsonObject.put("houseName", houseName);
                    jsonObject.put("projectName", projectName);
                    // saveData gets the serialized text; the outcome returns through saveSuccess.
                    presenter.saveData(jsonObject.toString());


                } catch (JSONException e) {
                    e.printStackTrace();
                }

                break;
        }
    }


    /**
     * View callback that fills the owner name field; initData asks for it through
     * presenter.getName() when neither the record nor the logged-in user has a name.
     */
    @Override
    public void getName(String name) {
        editName.setText(name);
    }

    /**
     * Marks the step as done and sets add to false so a later submit is sent with add false. It
     * also stores null for this house, so a later load that finds no server record restores
     * nothing. The host must be a FitmentApplyActivity for the cast.
     */
    @Override
    public void saveSuccess() {
        isOk = true;
        caches.put(houseId, null);
        isAdd = false;
        ((FitmentApplyActivity) getActivity()).goStep(2);
    }

    /**
     * Set by initDataNext when no server record exists; sent as the "add" flag on submit.
     */
    private boolean isAdd;
    /**
     * Set to true when a server record is loaded or a save succeeds; nothing in this class resets
     * it to false.
     */
    public boolean isOk;

    @Override
    public void initDataNext(FitmentInfoEntity entity) {

        // A null entity means the server has no record yet: the form is marked as a new
        // application and filled from this house's cached form, if any.
        if (entity == null) {

            isAdd = true;
            initData(caches.get(houseId));
            return;
        }
        isOk = true;
        // The record's house name replaces the one from the arguments only when it is not empty.
        if (!TextUtils.isEmpty(entity.houseName)) {
            tvRoom.setText(entity.houseName);
        }
        initData(entity.applyBasicInfo);
    }

    /**
     * Does nothing for a null bean, for example on a first visit with no cached form. The codes
     * are copied as they are, and the switches use String.valueOf, so a null code becomes "null",
     * matches no case and leaves its label unchanged.
     */
    private void initData(FitmentInfoEntity.ApplyBasicInfoBean applyBasicInfo) {
        if (applyBasicInfo == null) {
            return;
        }
        houseType = applyBasicInfo.houseType;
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

        fitmentType = applyBasicInfo.fitmentType;
        switch (String.valueOf(applyBasicInfo.fitmentType)) {
            case "roughcast":
                tvType.setText("清水房装修");
                break;
            case "renovate":
                tvType.setText("翻新装修");
                break;
        }


        // The same visibility and fragment2 effects as a unit pick in onClick, so a restored form
        // shows or hides the company fields the same way.
        constComp = applyBasicInfo.constComp;

        switch (String.valueOf(applyBasicInfo.constComp)) {
            case "decorate_self":
                tvUnit.setText("自装");
                layoutCompany.setVisibility(View.GONE);

                if (context != null) {
                    FitmentApplyActivity c = ((FitmentApplyActivity) context);
                    if (c.fragment2 != null) {
                        c.fragment2.show(false);
                    }
                }
                break;
            case "decorate_company":
                tvUnit.setText("装修公司");
                layoutCompany.setVisibility(View.VISIBLE);
                if (context != null) {
                    FitmentApplyActivity c = ((FitmentApplyActivity) context);
                    if (c.fragment2 != null) {
                        c.fragment2.show(true);
                    }
                }
                break;
        }
        tvStartTime.setText(applyBasicInfo.startTime);

        tvEndTime.setText(applyBasicInfo.endTime);

        editDecoCompName.setText(applyBasicInfo.decoCompName);

        editId.setText(applyBasicInfo.ownerIdCard);

        editLeaderName.setText(applyBasicInfo.decoCompLeader);

        editLeaderPhone.setText(applyBasicInfo.leaderPhone);

        // The owner name falls back in order: the record's ownerName, then the logged-in user's
        // name, then a presenter request whose answer arrives through getName.
        if (!TextUtils.isEmpty(applyBasicInfo.ownerName)) {
            editName.setText(applyBasicInfo.ownerName);
        } else {
            String name = MyApplication.getBaseUserBean().getName();
            if (!TextUtils.isEmpty(name)) {
                editName.setText(name);
            } else {
                presenter.getName();
            }
        }


        editPhone.setText(applyBasicInfo.ownerPhone);

        editLeaderId.setText(applyBasicInfo.leaderIdCard);
    }


    /**
     * Saves the form before the superclass's teardown, while the view fields are still set.
     */
    @Override
    public void onDestroyView() {
        saveCache();
        super.onDestroyView();
    }

    /**
     * Stores the current dialog codes and field texts under houseId, replacing any earlier entry.
     * The map is static, so the entry outlives this fragment instance and can be restored by
     * initDataNext on the next load that finds no server record.
     */
    private void saveCache() {
        FitmentInfoEntity.ApplyBasicInfoBean applyBasicInfo = new FitmentInfoEntity.ApplyBasicInfoBean();
        applyBasicInfo.houseType = houseType;
        applyBasicInfo.fitmentType = fitmentType;
        applyBasicInfo.constComp = constComp;
        applyBasicInfo.startTime = toValue(tvStartTime);
        applyBasicInfo.endTime = toValue(tvEndTime);
        applyBasicInfo.decoCompName = toValue(editDecoCompName);
        applyBasicInfo.ownerIdCard = toValue(editId);
        applyBasicInfo.decoCompLeader = toValue(editLeaderName);
        applyBasicInfo.leaderPhone = toValue(editLeaderPhone);
        applyBasicInfo.ownerName = toValue(editName);
        applyBasicInfo.ownerPhone = toValue(editPhone);
        applyBasicInfo.leaderIdCard = toValue(editLeaderId);

        caches.put(houseId, applyBasicInfo);
    }

    /**
     * Turns empty text into null, so blank fields are stored as null rather than as empty strings.
     */
    private String toValue(TextView textView) {
        String value = textView.getText().toString();
        return TextUtils.isEmpty(value) ? null : value;
    }
}
