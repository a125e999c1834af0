/*
 * Screen for editing the fitment application of one house, split into a view and a presenter.
 * initView reads the project and house ids from the intent, builds a date picker and asks the
 * presenter for the current data. initDataNext fills the form from the returned entity and records
 * the code value behind each choice. The user changes choices through dialogs, each of which sets
 * both the shown label and its code field. Submit checks the fields in order, packs them into a
 * JSON string and hands it to the presenter; saveSuccess then returns RESULT_OK and closes the
 * screen.
 */
package com.bradedex.community.ui.fitment.ui.fitment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bradedex.community.R;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.ui.fitment.entity.FitmentInfoEntity;
import com.bradedex.community.ui.fitment.ui.presenter.FitmentInfoModifyPresenter;
import com.bradedex.community.ui.fitment.ui.view.IFitmentInfoModifyView;
import com.bradedex.community.utils.ToastUtils;
import com.selsaza.core.utils._Strings;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/*
装修申请信息修改
*/
public class FitmentInfoModifyActivity extends BaseActivity<IFitmentInfoModifyView, FitmentInfoModifyPresenter> implements IFitmentInfoModifyView {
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
    @Bind(R.id.edit_name)
    EditText editName;
    @Bind(R.id.edit_phone)
    EditText editPhone;
    @Bind(R.id.edit_id)
    EditText editId;
    @Bind(R.id.tv_room)
    TextView tvRoom;
    @Bind(R.id.edit_leaderId)
    EditText editLeaderId;
    @Bind(R.id.edit_decoCompName)
    EditText editDecoCompName;
    @Bind(R.id.edit_leaderPhone)
    EditText editLeaderPhone;
    @Bind(R.id.edit_leaderName)
    EditText editLeaderName;

    /**
     * One picker serves both dates; index decides which text view a selection lands in.
     */
    private TimePickerView timeDialog;

    /**
     * The code fields below hold the values behind the shown labels; submit sends these codes, not
     * the label text, and refuses while houseType, fitmentType or constComp is null.
     */
    private String projectId;
    private String houseId;
    private String houseType;
    private String fitmentType;
    private String constComp;
    private String houseName;
    private String projectName;
    /**
     * 0 sends the picked date to the start field and 1 to the end field; onClick sets it just
     * before showing the picker.
     */
    private int index = 0;

    @Override
    public void initView() {
        setTitle("装修申请");
        showBackwardView("", true);
        // Both ids go back unchanged in uniqueInfo on submit; a missing extra leaves them null.
        projectId = getIntent().getStringExtra("EXTRA_PROJECT_ID");
        houseId = getIntent().getStringExtra("EXTRA_HOURSE_ID");
        // Only the first three of the picker's six column flags are on, matching the date-only
        // pattern; submit later reads the formatted text back from the view.
        timeDialog = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (index == 0) {
                    tvStartTime.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE).format(date));
                } else {
                    tvEndTime.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE).format(date));
                }
            }
        }).setType(new boolean[]{true, true, true, false, false, false}).build();
        // Results come back through initDataNext. Whichever runs later, that callback or the next
        // two lines, decides which owner name and phone are shown.
        presenter.getData(projectId, houseId);
        editName.setText(MyApplication.getBaseUserBean().getName());
        editPhone.setText(MyApplication.getBaseUserBean().getPhone());
    }

    @Override
    public void saveSuccess() {
        // The result code tells the caller that the save went through.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void initDataNext(FitmentInfoEntity entity) {
        // A null entity leaves the form as initView left it, so every code field stays null and
        // submit refuses until the user picks each choice.
        if (entity == null) {
            return;
        }
        FitmentInfoEntity.ApplyBasicInfoBean applyInfo = entity.applyBasicInfo;
        // houseName and projectName are kept only so they can be echoed back in the submitted
        // JSON.
        houseName=entity.houseName;
        projectName=entity.projectName;
        if (applyInfo != null) {
            houseType = applyInfo.houseType;
            // String.valueOf turns a null code into the text "null", so the switch never throws; a
            // null or unknown code leaves the label unchanged while the field still takes that
            // value.
            switch (String.valueOf(applyInfo.houseType)) {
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

            fitmentType = applyInfo.fitmentType;
            switch (String.valueOf(applyInfo.fitmentType)) {
                case "roughcast":
                    tvType.setText("清水房装修");
                    break;
                case "renovate":
                    tvType.setText("翻新装修");
                    break;
            }
            constComp = applyInfo.constComp;
            // constComp is set here from loaded data, or when the user picks a unit. Submit refuses
            // until one of these has set it. The value also decides whether the company block
            // is shown.
            switch (String.valueOf(applyInfo.constComp)) {
                case "decorate_self":
                    tvUnit.setText("自装");
                    layoutCompany.setVisibility(View.GONE);
                    break;
                case "decorate_company":
                    tvUnit.setText("装修公司");
                    layoutCompany.setVisibility(View.VISIBLE);
                    break;
            }
            // Null strings from the entity clear the matching views.
            tvRoom.setText(entity.houseName);
            tvStartTime.setText(applyInfo.startTime);
            tvEndTime.setText(applyInfo.endTime);
            editDecoCompName.setText(applyInfo.decoCompName);
            editId.setText(applyInfo.ownerIdCard);
            editLeaderName.setText(applyInfo.decoCompLeader);
            editLeaderPhone.setText(applyInfo.leaderPhone);
            // When applyInfo is present, these replace the logged-in user's name and phone that
            // initView may have set.
            editName.setText(applyInfo.ownerName);
            editPhone.setText(applyInfo.ownerPhone);
            editLeaderId.setText(applyInfo.leaderIdCard);
        }
    }

    @OnClick({R.id.tv_submit, R.id.tv_houseType, R.id.tv_startTime, R.id.tv_endTime, R.id.tv_type, R.id.tv_unit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_startTime:
                // index must be set before show, because the shared picker callback reads it to
                // choose the target field.
                index = 0;
                timeDialog.show();
                break;
            case R.id.tv_endTime:
                index = 1;
                timeDialog.show();
                break;
            case R.id.tv_type: {
                // The code and label arrays are parallel, so the tapped position picks both; for
                // example, i = 1 stores renovate.
                final String[] fitmentTypes = new String[]{"roughcast", "renovate"};
                final String[] fitmentName = new String[]{"清水房装修", "翻新装修"};
                new AlertDialog.Builder(this)
                        .setTitle("装修类别")
                        .setItems(fitmentName, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                tvType.setText(fitmentName[i]);
                                fitmentType = fitmentTypes[i];
                            }
                        }).create()
                        .show();
                break;
            }
            case R.id.tv_houseType: {
                // This local array shadows the houseName field inside this case, so the field
                // keeps the name loaded in initDataNext.
                final String[] houseName = new String[]{"商业", "别墅", "洋房", "高层"};
                final String[] houseTypes = new String[]{"business", "villa", "foreign", "high"};
                new AlertDialog.Builder(this)
                        .setTitle("装修房屋类型")
                        .setItems(houseName, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                tvHouseType.setText(houseName[i]);
                                houseType = houseTypes[i];
                            }
                        }).create()
                        .show();
                break;
            }
            case R.id.tv_unit: {
                final String[] unitCodes = new String[]{"decorate_self", "decorate_company"};
                final String[] unitNames = new String[]{"自装", "装修公司"};
                new AlertDialog.Builder(this)
                        .setTitle("施工单位")
                        .setItems(unitNames, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                tvUnit.setText(unitNames[i]);
                                constComp = unitCodes[i];
                                // Position 1 is decorate_company, the only choice that shows the
                                // company block; picking decorate_self hides it.
                                layoutCompany.setVisibility(i == 1 ? View.VISIBLE : View.GONE);
                            }
                        }).create()
                        .show();
                break;
            }
            case R.id.tv_submit:
                // Checks run in a fixed order and stop at the first failure, so the user sees one
                // message at a time, naming the earliest field that fails.
                if (houseType == null) {
                    ToastUtils.toast("请选择装修房屋类别");
                    return;
                }
                String ownerName = editName.getText().toString();
                if (ownerName.isEmpty()) {
                    ToastUtils.toast("请输入业主姓名");
                    return;
                }
                String ownerId = editId.getText().toString();
                if (ownerId.isEmpty()) {
                    ToastUtils.toast("请输入业主身份证号码");
                    return;
                } else if (!isIdentityCardNo(ownerId)) {
                    ToastUtils.toast("请输入正确的18位业主身份证号码");
                    return;
                }
                String ownerPhone = editPhone.getText().toString();
                if (ownerPhone.isEmpty()) {
                    ToastUtils.toast("请输入装修业主电话");
                    return;
                } else if (!_Strings.isMobilePhone(ownerPhone)) {
                    ToastUtils.toast("请输入正确的业主手机号码");
                    return;
                }
                // The dates are checked only for presence; nothing here compares the start date
                // with the end date.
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
                // The company name is required only for decorate_company, but it is sent whatever
                // it holds, so text left in the hidden block still goes out with decorate_self.
                String companyName = editDecoCompName.getText().toString();
                if ("decorate_company".equals(constComp) && companyName.isEmpty()) {
                    ToastUtils.toast("请选择装饰公司名称");
                    return;
                }
                // The leader's name, phone and id card are required for both unit choices.
                String leaderName = editLeaderName.getText().toString();
                if (leaderName.isEmpty()) {
                    ToastUtils.toast("请输入装修负责人");
                    return;
                }
                String leaderPhone = editLeaderPhone.getText().toString();
                if (leaderPhone.isEmpty()) {
                    ToastUtils.toast("请输入装修负责人电话");
                    return;
                } else if (!_Strings.isMobilePhone(leaderPhone)) {
                    ToastUtils.toast("请输入正确的装修负责人手机号码");
                    return;
                }
                String leaderId = editLeaderId.getText().toString();
                if (leaderId.isEmpty()) {
                    ToastUtils.toast("请输入装修负责人身份证号码");
                    return;
                } else if (!isIdentityCardNo(leaderId)) {
                    ToastUtils.toast("请输入正确的18位装修负责人身份证号码");
                    return;
                }
                try {
                    // The payload nests the form under applyBasicInfo and the two ids under
                    // uniqueInfo, with add sent as false; org.json's put drops a key whose value
                    // is null, so ids or names that were never loaded are left out.
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("add", false);
                    JSONObject applyBasicInfo = new JSONObject();
                    applyBasicInfo.put("constComp", constComp);
                    applyBasicInfo.put("decoCompLeader", leaderName);
                    applyBasicInfo.put("decoCompName", companyName);
                    applyBasicInfo.put("startTime", startTime);
                    applyBasicInfo.put("endTime", endTime);
                    applyBasicInfo.put("fitmentType", fitmentType);
                    applyBasicInfo.put("houseType", houseType);
                    applyBasicInfo.put("ownerName", ownerName);
                    applyBasicInfo.put("ownerPhone", ownerPhone);
                    applyBasicInfo.put("ownerIdCard", ownerId);
                    applyBasicInfo.put("leaderPhone", leaderPhone);
                    applyBasicInfo.put("leaderIdCard", leaderId);
                    jsonObject.put("applyBasicInfo", applyBasicInfo);
                    JSONObject uniqueInfo = new JSONObject();
                    uniqueInfo.put("houseId", houseId);
                    uniqueInfo.put("projectId", projectId);
                    jsonObject.put("uniqueInfo", uniqueInfo);
                    jsonObject.put("houseName", houseName);
                    jsonObject.put("projectName", projectName);
                    presenter.saveData(jsonObject.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_fitment_info_modify;
    }

    @Override
    protected void onBackward(View v) {
        finish();
    }

    @Override
    public FitmentInfoModifyPresenter initPresenter() {
        return new FitmentInfoModifyPresenter(this);
    }


    /**
     * Accepts only an 18-character string made of 17 digits followed by a digit or X, where a
     * lowercase x is first uppercased. The last character must also equal the check character
     * computed from the 17 digits.
     */
    public boolean isIdentityCardNo(String identityCardNo) {

        if (identityCardNo.length() != 18) {
            return false;
        }

        String verifyCode = identityCardNo.substring(identityCardNo.length() - 1).toUpperCase();
        if (!TextUtils.isDigitsOnly(verifyCode) && !"X".equals(verifyCode)) {
            return false;
        }

        String identityBody = identityCardNo.substring(0, identityCardNo.length() - 1);
        if (!TextUtils.isDigitsOnly(identityBody)) {
            return false;
        }

        int[] weight = { 7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2 };
        String[] code = { "1", "0", "X", "9", "8", "7", "6", "5", "4", "3", "2" };
        char[] body = identityBody.toCharArray();

        int result = 0;
        for (int i = 0; i < weight.length; i++) {
            // Subtracting 48, the code of '0', turns each digit character into its value; for
            // example, '7' (55) gives 7. The weights add up to 100, so the sum is at most 900.
            result += weight[i] * (body[i] - 48);
        }

        // The remainder, 0 to 10, indexes the check table; for example, a sum of 100 gives 100 %
        // 11 = 1 and expects "0", while a remainder of 2 expects "X".
        return code[result % 11].equals(verifyCode);
    }

}
