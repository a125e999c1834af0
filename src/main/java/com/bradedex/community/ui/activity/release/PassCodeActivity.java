/*
 * Shows a gate pass code for one of four release kinds (goods, visitor, renovation or vehicle) and
 * lets the user share it to WeChat or QQ or save it to the album as an image. initView reads the
 * intent and asks the presenter to generate the code, and setViewData, the PassCodeView callback,
 * receives the result, fills the label/value rows for the current type and draws the code
 * according to backType. The received data and the type stay in fields, and shareValues reuses
 * them. It inflates a separate share layout, fills it the same way, renders it off-screen to a
 * bitmap through createBitmapFromView, and passes that bitmap to the share SDK or the album saver.
 * Masking helpers hide parts of names, phone numbers and certificate numbers before they are
 * shown.
 */
package com.bradedex.community.ui.activity.release;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradedex.community.R;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.bean.PassCodeData;
import com.bradedex.community.presenter.PassCodePresenter;
import com.bradedex.community.utils.SaveUtils;
import com.bradedex.community.utils.ZXingUtils;
import com.bradedex.community.view.PassCodeView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.ByteArrayOutputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import www.jinke.com.library.utils.commont.ToastUtils;

/**
 * Acts as its own PassCodeView, so the presenter built in initPresenter reports back to this
 * activity; shareValues belongs to the view interface too, so it can be invoked from outside as
 * well as from onClick.
 */
public class PassCodeActivity extends BaseActivity<PassCodeView, PassCodePresenter> implements PassCodeView {


    /**
     * Overlay that marks the code as expired; setViewData shows it only when the result status is
     * 2.
     */
    @BindView(R.id.fl_pass_code_invalid)
    FrameLayout flPassCodeInvalid;
    /**
     * Text inside the expired overlay, chosen by backType: 0 for the gate system, 1 for the
     * access-control machine.
     */
    @BindView(R.id.tv_pass_code_invalid)
    TextView tvPassCodeInvalid;

    @Override
    public PassCodePresenter initPresenter() {
        // Binds the presenter to this activity as its view.
        return new PassCodePresenter(this);
    }

    /**
     * Holds the 1000×1000 QR bitmap; it is made INVISIBLE when backType is 2 and the code is shown
     * as text only.
     */
    @BindView(R.id.id_pass_code)
    ImageView iamge;
    /**
     * The tv* fields are row labels and the plain-named fields hold the values, but the meaning of
     * each row changes with type; for example `name` holds the resident type for type 1 and the
     * masked certificate number for type 2.
     */
    @BindView(R.id.id_tv_address)
    TextView tvAddress;
    @BindView(R.id.id_tv_name)
    TextView tvName;
    @BindView(R.id.id_tv_phone)
    TextView tvPhone;
    @BindView(R.id.id_tv_card_number)
    TextView tvCardNumber;
    @BindView(R.id.id_tv_purpose)
    TextView tvPurpose;
    @BindView(R.id.id_tv_time)
    TextView tvTime;
    @BindView(R.id.id_tv_state)
    TextView tvState;
    /**
     * Owner/tenant row, made visible only for type 1.
     */
    @BindView(R.id.id_rl_user_state)
    RelativeLayout rlUserState;
    @BindView(R.id.id_tv_people_type)
    TextView tvPeopleType;
    /**
     * Extra row made visible for type 1 (goods list) and type 3 (work type).
     */
    @BindView(R.id.id_rl_people_type)
    RelativeLayout rlPeopleType;
    @BindView(R.id.id_community)
    TextView community;
    @BindView(R.id.id_unit)
    TextView unit;
    @BindView(R.id.id_name)
    TextView name;
    @BindView(R.id.id_phone)
    TextView phone;
    @BindView(R.id.id_card_number)
    TextView cardNumber;
    @BindView(R.id.id_purpose)
    TextView purpose;
    @BindView(R.id.id_time)
    TextView time;
    @BindView(R.id.id_people_type)
    TextView peopleType;
    /**
     * Code text printed under the QR image, used only when backType is 0.
     */
    @BindView(R.id.id_pass_code_values)
    TextView passCodeValues;
    /**
     * Code text shown on its own in place of the image when backType is 2.
     */
    @BindView(R.id.id_pass_code_values_one)
    TextView passCodeValuesOne;
    @BindView(R.id.id_pass_code_values_one_tip)
    TextView passCodeValuesOneTip;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Save-photo button, shown only for type 3, where the share row is hidden instead.
     */
    @BindView(R.id.id_tv_save_phone)
    TextView tvSavePhoto;
    @BindView(R.id.id_ll_share)
    LinearLayout llShare;
    @BindView(R.id.id_ll_bottom)
    LinearLayout llBottom;

    /**
     * Starts as the intent's "passCode" extra and is replaced by the result's auth code in
     * setViewData; shareValues encodes this field into its QR image.
     */
    private String passCode;
    @Override
    protected int getContentViewId() {
        // Layout inflated for the screen; the share image uses a different layout.
        return R.layout.activity_pass_code;
    }
    @Override
    protected int getStatusBarColor() {
        return R.color.color_e70020;
    }

    /**
     * 1：物品放行信息
     * 2：访客详细信息
     * 3：装修放行条详细信息
     * 4：车辆放行信息
     */
    private int type;

    @Override
    protected void initView() {
        // The progress dialog opened here is dismissed at the start of setViewData.
        if (getIntent() != null) {
            showProgressDialog("");
            presenter.generateCode(getIntent().getStringExtra("passCodeId"));
            // Falls back to 1 (goods release) when the intent carries no "type" extra.
            type = getIntent().getIntExtra("type", 1);
            passCode = getIntent().getStringExtra("passCode");
        }
    }

    private PassCodeData data;

    /**
     * Runs in a fixed order: dismiss the dialog, store the data, fill the rows for the type, draw
     * the code for backType, then apply the expiry status; the last step sets the tip's visibility
     * again and so overrides the earlier code step. A type outside 1 to 4 leaves the rows as the
     * layout defines them.
     */
    @Override
    public void setViewData(PassCodeData data) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Kept so that shareValues can rebuild the same content in the share layout.
        this.data = data;
        // Visitor pass: the visitor's name, phone and certificate number are masked before
        // display.
        if (data != null && type == 2) {
            tvTitle.setText("访客通行");
            tvAddress.setText("来访地址");
            community.setText(data.getResult().getProjectName());
            unit.setText(setUnit(data.getResult().getProjectName(), data.getResult().getHouseName()));
            tvPurpose.setText("访客姓名");
            purpose.setText(setUserName(data.getResult().getVisitorName()));
            tvTime.setText("手机号");
            time.setText(setUserPhone(data.getResult().getVisitorPhone()));
            tvName.setText("证件号码");
            // Value is the presenter's text for the certificate type, two spaces, then the masked
            // number.
            name.setText(presenter.getCardType(String.valueOf(data.getResult().getCardType())) + "  " + setCardNumber(data.getResult().getCardNum()));
            tvPhone.setText("来访目的");
            phone.setText(data.getResult().getVisitObjective());
            tvCardNumber.setText("有效时间");
            cardNumber.setText(data.getResult().getPassTime());
        } else if (data != null && type == 1) {
            tvTitle.setText("物品放行通行码");
            rlUserState.setVisibility(View.VISIBLE);
            rlPeopleType.setVisibility(View.VISIBLE);
            if (data.getResult().getOwnerType() == 1) {
                tvState.setText("业主");
                name.setText("业主");
            } else {
                tvState.setText("租户");
                name.setText("租户");
            }
            tvAddress.setText("房间号");

            community.setText(data.getResult().getProjectName());
            unit.setText(setUnit(data.getResult().getProjectName(), data.getResult().getHouseName()));
            tvPurpose.setText("有效时间");
            purpose.setText(data.getResult().getPassTime());
            tvTime.setText("联系人");
            time.setText(data.getResult().getContactName());
            tvName.setText("住户类型");
            tvPhone.setText("手机号");
            phone.setText(setUserPhone(data.getResult().getContactPhone()));
            tvCardNumber.setText("证件号码");
            cardNumber.setText(presenter.getCardType(String.valueOf(data.getResult().getCardType())) + "  " + setCardNumber(data.getResult().getCardNum()));
            tvPeopleType.setText("物品清单");
            // Builds one line per item as name×count(description) followed by a newline; for
            // example, an item "Sofa" with count 2 and description "grey" gives "Sofa×2(grey)\n".
            // A null list leaves the text empty.
            StringBuilder sb = new StringBuilder();
            if (data.getResult().getPdPassGoodsList() != null) {
                for (int i = 0; i < data.getResult().getPdPassGoodsList().size(); i++) {
                    sb.append(data.getResult().getPdPassGoodsList().get(i).getName());
                    sb.append("×");
                    sb.append(data.getResult().getPdPassGoodsList().get(i).getNum());
                    sb.append("(");
                    sb.append(data.getResult().getPdPassGoodsList().get(i).getDescription());
                    sb.append(")");
                    sb.append("\n");
                }
            }

            peopleType.setText(sb);
        } else if (data != null && type == 3) {
            tvTitle.setText("装修通行证");
            tvSavePhoto.setVisibility(View.VISIBLE);
            llShare.setVisibility(View.GONE);
            rlPeopleType.setVisibility(View.VISIBLE);
            tvAddress.setText("来访地址");
            community.setText(data.getResult().getProjectName());
            unit.setText(setUnit(data.getResult().getProjectName(), data.getResult().getHouseName()));
            tvPurpose.setText("来访目的");
            purpose.setText(data.getResult().getVisitObjective());
            tvTime.setText("有效时间");
            time.setText(data.getResult().getEffectiveStart() + " - " + data.getResult().getEffectiveEnd());
            tvName.setText("姓名");
            name.setText(data.getResult().getVisitorName());
            tvPhone.setText("手机号");
            phone.setText(setUserPhone(data.getResult().getVisitorPhone()));
            tvCardNumber.setText("身份证号");
            // Only the masked number is shown here, with no certificate-type prefix.
            cardNumber.setText(setCardNumber(data.getResult().getCardNum()));
            tvPeopleType.setText("施工工种");
            peopleType.setText(data.getResult().getWorkType());
        } else if (data != null && type == 4) {
            tvTitle.setText("车辆放行通行码");
            tvAddress.setText("来访地址");
            community.setText(data.getResult().getProjectName());
            unit.setText(setUnit(data.getResult().getProjectName(), data.getResult().getHouseName()));
            tvPurpose.setText("联系人");
            purpose.setText(data.getResult().getVisitorName());
            tvTime.setText("手机号");
            time.setText(setUserPhone(data.getResult().getVisitorPhone()));
            tvName.setText("车辆牌号");
            name.setText(data.getResult().getCarNum());
            tvPhone.setText("来访目的");
            phone.setText(data.getResult().getVisitObjective());
            tvCardNumber.setText("有效时间");
            cardNumber.setText(data.getResult().getPassTime());
        }
        // backType chooses the presentation: 0 gives a QR image plus the code as text, 1 gives the
        // QR image only, and 2 gives the code as text without an image. Other values leave the
        // views as the layout defines them.
        if (data != null && data.getResult() != null) {
            // From here on, passCode holds the server's auth code, not the intent extra.
            passCode = data.getResult().getAuthCode();
            if (data.getResult().getBackType() == 0) {
                // Encodes the code into a square QR bitmap of 1000×1000 pixels, which the
                // ImageView scales to fit.
                Bitmap bitmap = ZXingUtils.createQRImage(passCode, 1000, 1000);
                iamge.setImageBitmap(bitmap);
                passCodeValues.setText(passCode);
                passCodeValues.setVisibility(View.VISIBLE);
                passCodeValuesOne.setVisibility(View.GONE);
                passCodeValuesOneTip.setVisibility(View.VISIBLE);
                passCodeValuesOneTip.setText("门岗系统二维码");
                tvPassCodeInvalid.setText("门岗系统二维码\n已失效");
            } else if (data.getResult().getBackType() == 1) {
                Bitmap bitmap = ZXingUtils.createQRImage(passCode, 1000, 1000);
                iamge.setImageBitmap(bitmap);
                passCodeValues.setVisibility(View.GONE);
                passCodeValuesOne.setVisibility(View.GONE);
                passCodeValuesOneTip.setVisibility(View.VISIBLE);
                passCodeValuesOneTip.setText("门禁机二维码");
                tvPassCodeInvalid.setText("门禁机二维码\n已失效");
            } else if (data.getResult().getBackType() == 2) {
                // INVISIBLE rather than GONE, so the image area keeps its space in the layout.
                iamge.setVisibility(View.INVISIBLE);
                passCodeValues.setVisibility(View.GONE);
                passCodeValuesOne.setVisibility(View.VISIBLE);
                passCodeValuesOneTip.setVisibility(View.VISIBLE);
                passCodeValuesOne.setText(passCode);
            }
        }
        // Status 2 marks the code as expired: the overlay covers it and the tip is hidden; any
        // other status shows the tip, overriding the visibility set above.
        if (data != null && data.getResult().getStatus() == 2) {
            flPassCodeInvalid.setVisibility(View.VISIBLE);
            passCodeValuesOneTip.setVisibility(View.GONE);
        } else {
            flPassCodeInvalid.setVisibility(View.GONE);
            passCodeValuesOneTip.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns true when every character is an ASCII digit 0 to 9; an empty string also returns
     * true, because the pattern allows zero digits.
     */
    private boolean isNumeric(String str) {
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        if (!isNum.matches()) {
            return false;
        }
        return true;
    }

    /**
     * Removes newlines from the house name, then removes every occurrence of the project name from
     * it; for example, project "Garden" and house "Garden\n3-201" give "3-201". Expects both
     * arguments to be non-null.
     */
    private String setUnit(String address, String unit) {
        if (unit.contains("\n")) {
            unit = unit.replace("\n", "");
        }
        if (unit.contains(address)) {
            return unit.replace(address, "");
        }
        return unit;
    }

    /**
     * Keeps the first character and adds one asterisk for each remaining character, so "Zhang" (5
     * characters) becomes "Z****". Names of length 0 or 1 come back unchanged.
     */
    private String setUserName(String name) {
        if (name.length() > 1) {
            String nameValue = name.substring(0, 1);
            for (int i = 0; i < name.length(); i++) {
                if (i < name.length() - 1) {
                    nameValue = nameValue + "*";
                }
            }
            return nameValue;
        }
        return name;
    }

    /**
     * Only 11-character values are masked: "13812345678" becomes "138****5678". The pattern needs
     * digits, so an 11-character value with any other character, and any value of another length,
     * is returned as is.
     */
    private String setUserPhone(String phone) {
        if (phone.length() == 11) {
            return phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
        }
        return phone;
    }

    /**
     * An 18-character number keeps its first 3 and last 3 characters and shows 12 asterisks in
     * between, but only if the first 17 characters are digits and the last is a digit or an X (an
     * ID card's check character); otherwise the string comes back unchanged.
     */
    private String setCardNumber(String cardNumber) {
        if (cardNumber.length() == 18) {
            return cardNumber.replaceAll("(\\d{3})\\d{12}(\\d{2}[\\dXx])", "$1************$2");
        }
        // For other lengths over 6, the middle run of length-6 digits is replaced by exactly four
        // asterisks whatever its length; for example, 10 digits "1234567890" use the pattern
        // (\d{3})\d{4}(\d{3}) and become "123****890". Values of 6 characters or fewer are
        // returned as is.
        if (cardNumber.length() > 6) {
            String regex = "(\\d{3})\\d{" + (cardNumber.length() - 6) + "}(\\d{3})";
            return cardNumber.replaceAll(regex, "$1****$2");

        }
        return cardNumber;
    }

    /**
     * Maps buttons to shareValues codes: WeChat is 1, QQ is 2, and both save buttons are 3. The
     * general share button opens the presenter's dialog instead.
     */
    @OnClick({R.id.id_image_back, R.id.id_share_qq, R.id.id_share_wx, R.id.id_share, R.id.id_tv_save, R.id.id_tv_save_phone})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_image_back:
                finish();
                break;
            case R.id.id_share:
                presenter.showShareDialog();
                break;
            case R.id.id_share_qq:
                shareValues(2);
                break;
            case R.id.id_tv_save:
            case R.id.id_tv_save_phone:
                shareValues(3);
                break;
            case R.id.id_share_wx:
                shareValues(1);
                break;
        }
    }

    @Override
    public void shareValues(int isWeiXin) {
        // Until setViewData has stored the loaded data (a failed load leaves it null) there is no
        // pass to share or save.
        if (data == null) {
            return;
        }
        View view = LayoutInflater.from(this).inflate(R.layout.view_share_view, null);
        TextView title = view.findViewById(R.id.id_title);
        TextView tvAddress = view.findViewById(R.id.id_tv_address);
        TextView community = view.findViewById(R.id.id_community);
        TextView unit = view.findViewById(R.id.id_unit);
        TextView tvName = view.findViewById(R.id.id_tv_name);
        TextView name = view.findViewById(R.id.id_name);
        TextView tvPhone = view.findViewById(R.id.id_tv_phone);
        TextView phone = view.findViewById(R.id.id_phone);
        TextView tvCardNumber = view.findViewById(R.id.id_tv_card_number);
        TextView cardNumber = view.findViewById(R.id.id_card_number);
        TextView purpose = view.findViewById(R.id.id_tv_purpose);
        TextView purposeValues = view.findViewById(R.id.id_purpose);
        TextView tvTime = view.findViewById(R.id.id_tv_time);
        TextView time = view.findViewById(R.id.id_time);
        TextView tvPeopleType = view.findViewById(R.id.id_tv_people_type);
        TextView peopleType = view.findViewById(R.id.id_people_type);
        RelativeLayout rlpeopleLayout = view.findViewById(R.id.id_rl_people_type);
        // Visitor: same masking as on screen, with name, phone and certificate moved into this
        // layout's row order.
        if (data != null && type == 2) {
            title.setText("访客通行码");
            tvAddress.setText("来访地址");
            community.setText(this.data.getResult().getProjectName());
            unit.setText(setUnit(this.data.getResult().getProjectName(), this.data.getResult().getHouseName()));
            tvName.setText("访客姓名");
            name.setText(setUserName(this.data.getResult().getVisitorName()));
            tvPhone.setText("手机号");
            phone.setText(setUserPhone(this.data.getResult().getVisitorPhone()));
            tvCardNumber.setText("证件号码");
            cardNumber.setText(presenter.getCardType(String.valueOf(this.data.getResult().getCardType())) + "  " + setCardNumber(this.data.getResult().getCardNum()));
            purpose.setText("来访目的");
            purposeValues.setText(this.data.getResult().getVisitObjective());
            tvTime.setText("有效时间");
            time.setText(this.data.getResult().getPassTime());
        } else if (data != null && type == 1) {
            title.setText("物品放行通行码");
            rlpeopleLayout.setVisibility(View.VISIBLE);
            if (this.data.getResult().getOwnerType() == 1) {
                cardNumber.setText("业主");
            } else {
                cardNumber.setText("租户");
            }
            tvAddress.setText("房间号");
            community.setText(this.data.getResult().getProjectName());
            unit.setText(setUnit(this.data.getResult().getProjectName(), this.data.getResult().getHouseName()));
            tvName.setText("有效时间");
            name.setText(this.data.getResult().getPassTime());
            tvPhone.setText("联系人");
            phone.setText(this.data.getResult().getContactName());
            tvCardNumber.setText("住户类型");
            purpose.setText("手机号");
            purposeValues.setText(setUserPhone(this.data.getResult().getContactPhone()));
            tvTime.setText("证件号码");
            time.setText(presenter.getCardType(String.valueOf(this.data.getResult().getCardType())) + "  " + setCardNumber(this.data.getResult().getCardNum()));
            tvPeopleType.setText("物品清单");
            StringBuilder sb = new StringBuilder();
            if (this.data.getResult().getPdPassGoodsList() != null) {
                for (int i = 0; i < this.data.getResult().getPdPassGoodsList().size(); i++) {
                    sb.append(this.data.getResult().getPdPassGoodsList().get(i).getName());
                    sb.append("×");
                    sb.append(this.data.getResult().getPdPassGoodsList().get(i).getNum());
                    sb.append("(");
                    sb.append(this.data.getResult().getPdPassGoodsList().get(i).getDescription());
                    sb.append(")");
                    sb.append("\n");
                }
            }

            peopleType.setText(sb);
        } else if (data != null && type == 3) {
            title.setText("装修放行通行码");
            rlpeopleLayout.setVisibility(View.VISIBLE);
            tvAddress.setText("来访地址");
            community.setText(this.data.getResult().getProjectName());
            unit.setText(setUnit(this.data.getResult().getProjectName(), this.data.getResult().getHouseName()));
            tvName.setText("来访目的");
            name.setText(this.data.getResult().getVisitObjective());
            tvPhone.setText("有效时间");
            phone.setText(this.data.getResult().getEffectiveStart() + " - " + this.data.getResult().getEffectiveEnd());
            tvCardNumber.setText("姓名");
            cardNumber.setText(this.data.getResult().getVisitorName());
            purpose.setText("手机号");
            purposeValues.setText(setUserPhone(this.data.getResult().getVisitorPhone()));
            tvTime.setText(presenter.getCardType(String.valueOf(this.data.getResult().getCardType())));
            time.setText(setCardNumber(this.data.getResult().getCardNum()));
            tvPeopleType.setText("施工工种");
            peopleType.setText(this.data.getResult().getWorkType());
        } else if (data != null && type == 4) {
            title.setText("车辆放行通行码");
            tvAddress.setText("来访地址");
            community.setText(this.data.getResult().getProjectName());
            unit.setText(setUnit(this.data.getResult().getProjectName(), this.data.getResult().getHouseName()));
            tvName.setText("联系人");
            name.setText(this.data.getResult().getVisitorName());
            tvPhone.setText("手机号");
            phone.setText(setUserPhone(this.data.getResult().getVisitorPhone()));
            tvCardNumber.setText("车辆牌号");
            cardNumber.setText(this.data.getResult().getCarNum());
            purpose.setText("来访目的");
            purposeValues.setText(this.data.getResult().getVisitObjective());
            tvTime.setText("有效时间");
            time.setText(this.data.getResult().getPassTime());
        }
        // Code area follows the same backType rules as setViewData. The QR image encodes the
        // passCode field, while the text view takes the auth code directly from the result; the
        // two match once setViewData has assigned passCode.
        TextView passCodeValuesView = view.findViewById(R.id.id_pass_code_values);
        TextView passCodeValuesOneView = view.findViewById(R.id.id_pass_code_values_one);
        TextView passCodeValuesOneTipView = view.findViewById(R.id.id_pass_code_values_one_tip);
        ImageView imageView = view.findViewById(R.id.id_pass_code);
        // Requires data and its result to be present, as stored by setViewData.
        if (this.data.getResult().getBackType() == 0) {
            Bitmap bitmap = ZXingUtils.createQRImage(passCode, 1000, 1000);
            imageView.setImageBitmap(bitmap);
            passCodeValuesView.setText(this.data.getResult().getAuthCode());
            passCodeValuesView.setVisibility(View.VISIBLE);
            passCodeValuesOneView.setVisibility(View.GONE);
            passCodeValuesOneTipView.setVisibility(View.VISIBLE);
            passCodeValuesOneTipView.setText("门岗系统二维码");
        } else if (this.data.getResult().getBackType() == 1) {
            Bitmap bitmap = ZXingUtils.createQRImage(passCode, 1000, 1000);
            imageView.setImageBitmap(bitmap);
            passCodeValuesView.setVisibility(View.GONE);
            passCodeValuesOneView.setVisibility(View.GONE);
            passCodeValuesOneTipView.setVisibility(View.VISIBLE);
            passCodeValuesOneTipView.setText("门禁机二维码");
        } else if (this.data.getResult().getBackType() == 2) {
            imageView.setVisibility(View.INVISIBLE);
            passCodeValuesView.setVisibility(View.GONE);
            passCodeValuesOneView.setVisibility(View.VISIBLE);
            passCodeValuesOneTipView.setVisibility(View.VISIBLE);
            passCodeValuesOneView.setText(passCode);
        }
        // Only the overlay follows the status here; unlike the on-screen view, the tip stays
        // visible on an expired code.
        FrameLayout passCodeInvalid = view.findViewById(R.id.fl_pass_code_invalid);
        if (data != null && this.data.getResult().getStatus() == 2) {
            passCodeInvalid.setVisibility(View.VISIBLE);
        } else {
            passCodeInvalid.setVisibility(View.GONE);
        }
        // Only codes 1, 2 and 3 produce output; any other value builds the view and then discards
        // it.
        if (isWeiXin == 1) {
            Bitmap originalBitmap = createBitmapFromView(this, view);
            //微信好友
            sharePicture(originalBitmap, true);
        } else if (isWeiXin == 2) {
            Bitmap originalBitmap = createBitmapFromView(this, view);
            //QQ
            sharePicture(originalBitmap, false);
        } else if (isWeiXin == 3) {
            Bitmap originalBitmap = createBitmapFromView(this, view);
            //保存到相册
            saveImageToGallery(this, originalBitmap);
        }

    }

    /**
     * The context must be an Activity, because it is cast to one to read the display metrics.
     */
    private Bitmap createBitmapFromView(Context context, View view) {
        // 首先获取屏幕的宽高
        DisplayMetrics dm = new DisplayMetrics();
        final Activity activity = (Activity) context;
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        // Gives the inflated view layout params, since it was inflated with no parent and so has
        // none of its own.
        view.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        // The raw pixel counts are passed as measure specs; their mode bits are zero
        // (UNSPECIFIED), so the view may measure to its content size, and the bitmap below uses
        // that measured size, not the screen size.
        view.measure(screenWidth, screenHeight);
        // 对View进行测量、布局、渲染三件套
        // view的横向起点是0,view的纵向起点是0，view的横向终点（宽度）是screenWidth，view的纵向终点（高度）是screenHeight
        view.layout(0, 0, screenWidth, screenHeight);

        view.buildDrawingCache();
        // ARGB_8888 uses 4 bytes per pixel, so a 1080×2000 view takes about 8.6 MB. A measured
        // width or height of 0 makes createBitmap throw an IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        // 将view绘制到生成的bitmap上
        android.graphics.Canvas canvas = new android.graphics.Canvas(bitmap);
        // Drawing onto the canvas renders the whole hierarchy into the bitmap without the view
        // ever being attached to a window.
        view.draw(canvas);
        return bitmap;
    }

    /**
     * The file name uses the current time in milliseconds, so repeated saves do not reuse a name.
     * The success toast appears after the call returns, without checking a result.
     */
    public void saveImageToGallery(Context context, Bitmap bmp) {
        // 首先保存图片
        String fileName = "jk_" + System.currentTimeMillis() + ".jpg";
        SaveUtils.saveBitmapToAlbum(context, bmp, fileName);
        ToastUtils.showShort(context, "保存成功");
    }

    /**
     * true selects WeChat and false selects QQ; the bitmap serves as both the image and its own
     * thumbnail.
     */
    private void sharePicture(Bitmap bitmap, boolean isWeiXin) {
        SHARE_MEDIA platform = SHARE_MEDIA.WEIXIN;
        if (!isWeiXin) {
            platform = SHARE_MEDIA.QQ;
        }
        UMImage image = new UMImage(mContext, bitmap);//bitmap文件
        image.setThumb(image);
        new ShareAction(mContext).withMedia(image)
                .setPlatform(platform)
                .setCallback(umShareListener).share();
    }

    /**
     * Encodes the bitmap as PNG; PNG is lossless, so Android ignores the quality value of 100.
     */
    public byte[] bmpToByteArray(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }

    /**
     * Every callback is empty, so a share that starts, succeeds, fails or is cancelled gives the
     * user no feedback.
     */
    UMShareListener umShareListener = new UMShareListener() {

        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
        }


        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };

}
