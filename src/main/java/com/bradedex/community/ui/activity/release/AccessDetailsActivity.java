/*
 * Shows the details of one pass record (goods, visitor, renovation or vehicle) and, when opened in
 * audit mode, lets the user approve or reject a goods pass. The intent extras read in showView
 * pick the mode and the record id, relabel the shared rows, and start a presenter request; the
 * presenter answers through setViewData, which fills the rows and sets the audit state. The fields
 * passCodeId, detailsType and isAuditing are set once in showView and read by every later click
 * and callback, so showView must run before any of them. The private helpers mask phone and card
 * numbers and tidy address text before it is displayed.
 */
package com.bradedex.community.ui.activity.release;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bradedex.community.R;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.bean.AccessDetailsData;
import com.bradedex.community.presenter.AccessDetailsPresenter;
import com.bradedex.community.ui.adapter.AccessDetailsAdapter;
import com.bradedex.community.ui.widget.FillListView;
import com.bradedex.community.utils.TextUtils;
import com.bradedex.community.utils.TipDialog;
import com.bradedex.community.view.AccessDetailsView;

import java.util.HashMap;
import java.util.Map;

/**
 * The activity implements the presenter's view interface, so the presenter writes results back
 * through setViewData, isCancelSuccess and isPass.
 */
public class AccessDetailsActivity extends BaseActivity<AccessDetailsView, AccessDetailsPresenter> implements AccessDetailsView {
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.id_tv_name)
    TextView tvName;
    @BindView(R.id.id_name_content)
    TextView tvNameContent;
    @BindView(R.id.id_tv_phone)
    TextView tvPhone;
    @BindView(R.id.id_phone_content)
    TextView tvPhoneContent;
    @BindView(R.id.id_tv_purpose)
    TextView tvPurpose;
    @BindView(R.id.id_purpose_content)
    TextView tvPurposeContent;
    @BindView(R.id.id_tv_card_number)
    TextView tvCardNumber;
    @BindView(R.id.id_release_cancel)
    TextView tvReleaseCancel;
    @BindView(R.id.id_card_number_content)
    TextView tvCardNumberContent;
    @BindView(R.id.id_tv_time)
    TextView tvTime;
    @BindView(R.id.id_time_content)
    TextView tvTimeContent;
    @BindView(R.id.id_car_content)
    TextView tvCarContent;
    @BindView(R.id.id_tv_car)
    TextView tvCar;
    @BindView(R.id.id_audit_result)
    TextView tvAuditResult;
    @BindView(R.id.id_audit_result_content)
    TextView tvAuditResultContent;
    @BindView(R.id.id_release_time)
    TextView tvReleaseTimeContent;
    @BindView(R.id.id_release_address_content)
    TextView tvReleaseAddressContent;
    @BindView(R.id.id_release_time_two)
    TextView tvReleaseTimeTwoContent;
    @BindView(R.id.id_release_address_people)
    TextView tvReleasePeopleContent;
    @BindView(R.id.id_tv_release_people)
    TextView tvReleasePeople;
    @BindView(R.id.id_tv_release_time)
    TextView tvReleaseTime;
    @BindView(R.id.id_tv_release_time_two)
    TextView tvReleaseTimeTwo;
    @BindView(R.id.id_tv_release_address)
    TextView tvReleaseAddress;
    @BindView(R.id.id_unit)
    TextView unit;
    @BindView(R.id.id_community)
    TextView community;
    @BindView(R.id.id_time_tip)
    TextView timeTip;
    @BindView(R.id.id_tv_construction_type)
    TextView tvConstructionType;
    @BindView(R.id.id_construction_type_content)
    TextView tvConstructionTypeContent;
    @BindView(R.id.id_rl_basic_information)
    RelativeLayout rlBasicInformation;
    @BindView(R.id.id_goods_list)
    FillListView listView;
    @BindView(R.id.id_result_time)
    TextView tvResultTime;
    @BindView(R.id.id_result_time_content)
    TextView tvResultTimeContent;
    @BindView(R.id.button_forward_look)
    TextView lookPassCode;
    @BindView(R.id.id_rl_between)
    RelativeLayout rlBetween;
    @BindView(R.id.id_ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.id_rl_goods_list)
    RelativeLayout rlGoodsList;
    @BindView(R.id.id_image_goods_list)
    ImageView imGoodsList;
    @BindView(R.id.id_ll_goods_list)
    LinearLayout llGoodsList;
    @BindView(R.id.id_ll_top_one)
    LinearLayout llTopOne;
    @BindView(R.id.id_image_card_state)
    ImageView imCardState;
    @BindView(R.id.id_rl_audit_result)
    RelativeLayout rlAuditResult;
    @BindView(R.id.id_image_audit_result)
    ImageView imAuditResult;
    @BindView(R.id.id_rl_audit_result_two)
    RelativeLayout rlAuditResultTwo;
    @BindView(R.id.id_ll_audit_result)
    LinearLayout llAuditResult;
    @BindView(R.id.id_release_ll)
    LinearLayout llRelease;
    @BindView(R.id.id_rl_car)
    RelativeLayout rlCar;
    @BindView(R.id.id_rl_release_record)
    RelativeLayout rlReleaseRecord;
    @BindView(R.id.id_image_release_record)
    ImageView imReleaseRecord;
    @BindView(R.id.id_rl_card_number)
    RelativeLayout rlCardNumber;
    @BindView(R.id.id_pass_address)
    RelativeLayout rlPassAddress;
    @BindView(R.id.id_rl_construction_type)
    RelativeLayout rlConstructionType;
    /**
     * Only created in audit mode or for detailsType "1"; setViewData calls setData on it only in
     * those same branches.
     */
    private AccessDetailsAdapter adapter;
    /**
     * Kept as the raw string extra ("1" to "4") so the switches can compare against it; it is
     * parsed to an int only when the pass-code screen is opened.
     */
    private String detailsType;
    private String passCode;
    /**
     * The record id used for the detail request, the pass-code screen, renovation cancel and the
     * audit status update.
     */
    private String passCodeId;
    /**
     * The four isShow/isAudit flags start false, so true means the section is currently collapsed;
     * the first tap on a header always collapses it.
     */
    private boolean isShowBetween;
    private boolean isShowBottom;
    private boolean isShowTopOne;
    private boolean isAuditResultTwo;
    /**
     * True only when the launching intent sets "auditing"; it decides both the layout set up in
     * showView and which branch setViewData takes.
     */
    private boolean isAuditing;

    @OnClick({R.id.id_back, R.id.button_forward_look, R.id.id_release_cancel, R.id.id_rl_goods_list, R.id.id_ll_audit_result,
            R.id.id_rl_release_record, R.id.id_rl_basic_information, R.id.id_cancel, R.id.id_commit})
    public void onClick(View view) {
        // One handler serves back, opening the pass code, renovation cancel, four collapsible
        // headers and the two audit buttons.
        switch (view.getId()) {
            case R.id.id_back:
                finish();
                break;
            case R.id.button_forward_look:
                Intent intent = new Intent(this, PassCodeActivity.class);
                intent.putExtra("passCodeId", passCodeId);
                // The pass-code screen receives the type as an int while this activity keeps it as
                // a string.
                intent.putExtra("type", Integer.parseInt(detailsType));
                intent.putExtra("passCode", passCode);
                startActivity(intent);
                break;
            case R.id.id_release_cancel:
                // The cancel request is sent only if the confirm dialog reports true; the outcome
                // returns through isCancelSuccess.
                new TipDialog(this).createDialogTwo(isCommit -> {
                    if (isCommit) {
                        presenter.cancelRenovationPass(passCodeId);
                    }
                });
                break;
            case R.id.id_ll_audit_result:
                // Each header toggle swaps the arrow icon and visibility together; for example,
                // starting from false, one tap shows icon_close_two and hides the block and sets
                // the flag to true, and a second tap restores icon_open and shows it again.
                if (isAuditResultTwo) {
                    imAuditResult.setImageResource(R.mipmap.icon_open);
                    rlAuditResultTwo.setVisibility(View.VISIBLE);
                    isAuditResultTwo = false;
                } else {
                    imAuditResult.setImageResource(R.mipmap.icon_close_two);
                    rlAuditResultTwo.setVisibility(View.GONE);
                    isAuditResultTwo = true;
                }
                break;
            case R.id.id_rl_basic_information:
                if (isShowTopOne) {
                    imCardState.setImageResource(R.mipmap.icon_open);
                    llTopOne.setVisibility(View.VISIBLE);
                    isShowTopOne = false;
                } else {
                    imCardState.setImageResource(R.mipmap.icon_close_two);
                    llTopOne.setVisibility(View.GONE);
                    isShowTopOne = true;
                }
                break;
            case R.id.id_rl_goods_list:
                if (isShowBetween) {
                    imGoodsList.setImageResource(R.mipmap.icon_open);
                    rlBetween.setVisibility(View.VISIBLE);
                    isShowBetween = false;
                } else {
                    imGoodsList.setImageResource(R.mipmap.icon_close_two);
                    rlBetween.setVisibility(View.GONE);
                    isShowBetween = true;
                }
                break;
            case R.id.id_rl_release_record:
                if (isShowBottom) {
                    imReleaseRecord.setImageResource(R.mipmap.icon_open);
                    llBottom.setVisibility(View.VISIBLE);
                    isShowBottom = false;
                } else {
                    imReleaseRecord.setImageResource(R.mipmap.icon_close_two);
                    llBottom.setVisibility(View.GONE);
                    isShowBottom = true;
                }
                break;
            // Rejecting sends status "5" and approving sends status "1", both with the current
            // user's uid and name; the boolean passed to editByIdStatus is false for reject and
            // true for approve.
            case R.id.id_cancel:
                Map<String, String> map = new HashMap<>();
                map.put("id", passCodeId);
                map.put("status", "5");
                // String.valueOf turns the uid into text because the request map holds only
                // strings.
                map.put("ownerCreateId", String.valueOf(MyApplication.getBaseUserBean().getUid()));
                map.put("ownerCreateName", String.valueOf(MyApplication.getBaseUserBean().getName()));
                presenter.editByIdStatus(map, false);
                break;
            case R.id.id_commit:
                Map<String, String> maps = new HashMap<>();
                maps.put("id", passCodeId);
                maps.put("status", "1");
                maps.put("ownerCreateId", String.valueOf(MyApplication.getBaseUserBean().getUid()));
                maps.put("ownerCreateName", String.valueOf(MyApplication.getBaseUserBean().getName()));
                presenter.editByIdStatus(maps, true);
                break;
            default:
                break;
        }
    }

    @Override
    protected void initView() {
        showView();
    }

    private void showView() {
        // The extras must be read before anything below, since both branches use passCodeId and
        // detailsType.
        Intent intent = getIntent();
        if (intent != null) {
            // Called before the detail request is sent; setViewData later relies on
            // presenter.getCardType to turn the numeric card type into display text.
            presenter.cardType();
            detailsType = intent.getStringExtra("detailsType");
            passCode = intent.getStringExtra("passCode");
            passCodeId = intent.getStringExtra("passCodeId");
            isAuditing = intent.getBooleanExtra("auditing", false);
        }
        // Audit mode hides the pass-code button and the whole release-record section, since a pass
        // still under audit has no release history to show.
        if (isAuditing) {
            lookPassCode.setVisibility(View.GONE);
            llBottom.setVisibility(View.GONE);
            rlReleaseRecord.setVisibility(View.GONE);
            title.setText("物品放行审核");
            Map<String, String> map = new HashMap<>();
            map.put("passCodeId", passCodeId);
            // Audit mode uses its own request (auditGoodsPass) instead of passDetails, but both
            // answers arrive in setViewData.
            presenter.auditGoodsPass(map);
            // The adapter must exist before the response arrives, because the audit branch of
            // setViewData calls adapter.setData straight away.
            adapter = new AccessDetailsAdapter(this);
            listView.setAdapter(adapter);
        } else {
            // Both branches send the same request keyed by passCodeId, so every non-audit type is
            // loaded the same way.
            Map<String, String> map = new HashMap<>();
            if (detailsType != null && detailsType.equals("3")) {
                map.put("passCodeId", passCodeId);
                presenter.passDetails(map);
            } else {
                map.put("passCodeId", passCodeId);
                presenter.passDetails(map);
            }
            // The layout's rows are shared by all pass types; this switch only relabels them and
            // shows type-specific rows before the data arrives, and setViewData fills the values.
            switch (detailsType) {
                case "1":
                    title.setText("物品放行详情");
                    tvName.setText("住户类型");
                    tvNameContent.setTextColor(getResources().getColor(R.color.color_e70020));
                    tvPhone.setText("联系人     ");
                    tvPurpose.setText("手机号     ");
                    timeTip.setVisibility(View.VISIBLE);
                    // Only the goods type ("1") shows a goods list, so only it gets an adapter
                    // here.
                    adapter = new AccessDetailsAdapter(this);
                    listView.setAdapter(adapter);
                    break;
                case "2":
                    title.setText("访客放行详情");
                    break;
                case "3":
                    title.setText("装修放行详情");
                    tvName.setText("来访目的");
                    tvPhone.setText("联系人     ");
                    tvPurpose.setText("联系电话");
                    rlConstructionType.setVisibility(View.VISIBLE);
                    // Only renovation passes ("3") show the work-type row and the cancel button
                    // that leads to cancelRenovationPass.
                    tvReleaseCancel.setVisibility(View.VISIBLE);
                    break;
                case "4":
                    title.setText("车辆放行详情");
                    tvPhone.setText("手机号     ");
                    rlCar.setVisibility(View.VISIBLE);
                    // Vehicle passes ("4") show the car row in place of the card-number row, while
                    // setViewData still fills both through the shared "2"/"4" branch.
                    rlCardNumber.setVisibility(View.GONE);
                    timeTip.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public AccessDetailsPresenter initPresenter() {
        return new AccessDetailsPresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_access_details;
    }

    @Override
    public void setViewData(AccessDetailsData data) {
        // The audit branch, like case "1", shows ownerType 1 as owner and any other value as
        // tenant, and masks the phone only for owners.
        if (isAuditing) {
            community.setText(data.getResult().getProjectName());
            unit.setText(setUnit(data.getResult().getProjectName(), data.getResult().getHouseName()));
            adapter.setData(data.getResult().getPdPassGoodsList());
            tvName.setText("住户类型");
            tvNameContent.setTextColor(getResources().getColor(R.color.color_e70020));
            tvNameContent.setText(data.getResult().getOwnerType() == 1 ? "业主" : "租户");
            tvPhone.setText("联系人    ");
            tvPhoneContent.setText(data.getResult().getContactName());
            tvPurpose.setText("联系电话   ");
            tvPurposeContent.setText(data.getResult().getOwnerType() == 1 ? setUserPhone(data.getResult().getContactPhone()) : data.getResult().getContactPhone());
            tvCardNumber.setText("证件类型");
            // Audit mode splits card type and card number into two rows, while the other modes
            // join them into one row with two spaces between.
            tvCardNumberContent.setText(presenter.getCardType(String.valueOf(data.getResult().getCardType())));
            tvTime.setText("证件号码");
            tvTimeContent.setText(setCardNumber(data.getResult().getCardNum()));
            // Status 1 calls isPass(true, ...) and status 5 calls isPass(false, ...), both with the
            // audit date formatted as year-month-day, status 4 only reveals the release block, and
            // any other status leaves the result rows hidden.
            if (data.getResult().getStatus() == 1) {
                isPass(true, TextUtils.intToString(TextUtils.getStringTimestamp(data.getResult().getAuditTime()), "yyyy年MM月dd日"));
            } else if (data.getResult().getStatus() == 5) {
                isPass(false, TextUtils.intToString(TextUtils.getStringTimestamp(data.getResult().getAuditTime()), "yyyy年MM月dd日"));
            } else if (data.getResult().getStatus() == 4) {
                llRelease.setVisibility(View.VISIBLE);
            }
            llGoodsList.setVisibility(View.VISIBLE);
        } else {
            switch (detailsType) {
                case "1":
                    community.setText(data.getResult().getProjectName());
                    unit.setText(setUnit(data.getResult().getProjectName(), data.getResult().getHouseName()));
                    tvName.setText("住户类型");
                    tvNameContent.setTextColor(getResources().getColor(R.color.color_e70020));
                    tvNameContent.setText(data.getResult().getOwnerType() == 1 ? "业主" : "租户");
                    tvPhone.setText("联系人    ");
                    tvPhoneContent.setText(data.getResult().getContactName());
                    tvPurpose.setText("手机号    ");
                    tvPurposeContent.setText(data.getResult().getOwnerType() == 1 ? setUserPhone(data.getResult().getContactPhone()) : data.getResult().getContactPhone());
                    tvCardNumberContent.setText(presenter.getCardType(String.valueOf(data.getResult().getCardType())) + "  " + setCardNumber(data.getResult().getCardNum()));
                    timeTip.setVisibility(View.VISIBLE);
                    tvTimeContent.setText(data.getResult().getPassTime());
                    // The audit result is shown only when ownerType is 2; statuses 1 and 2 (an
                    // approved pass that has expired) reach isPass(true, ...), status 5 reaches
                    // isPass(false, ...), and status 4 shows the pending label in red instead.
                    if (data.getResult().getOwnerType() == 2) {
                        if (data.getResult().getStatus() == 1 || data.getResult().getStatus() == 2) {
                            isPass(true, TextUtils.intToString(TextUtils.getStringTimestamp(data.getResult().getAuditTime()), "yyyy年MM月dd日"));
                        } else if (data.getResult().getStatus() == 5) {
                            isPass(false, TextUtils.intToString(TextUtils.getStringTimestamp(data.getResult().getAuditTime()), "yyyy年MM月dd日"));
                        } else if (data.getResult().getStatus() == 4) {
                            llAuditResult.setVisibility(View.VISIBLE);
                            tvAuditResultContent.setTextColor(getResources().getColor(R.color.color_e70020));
                            tvAuditResultContent.setText("待审核");
                        }
                    }
                    adapter.setData(data.getResult().getPdPassGoodsList());
                    llGoodsList.setVisibility(View.VISIBLE);
                    break;
                // Visitor ("2") and vehicle ("4") records fill the same rows; a null car number is
                // shown as "--".
                case "2":
                case "4":
                    community.setText(data.getResult().getProjectName());
                    unit.setText(setUnit(data.getResult().getProjectName(), data.getResult().getHouseName()));
                    tvNameContent.setText(data.getResult().getVisitorName());
                    tvPhoneContent.setText(data.getResult().getVisitorPhone());
                    tvPurposeContent.setText(data.getResult().getVisitObjective());
                    tvCardNumberContent.setText(presenter.getCardType(String.valueOf(data.getResult().getCardType())) + "  " + setCardNumber(data.getResult().getCardNum()));
                    tvTimeContent.setText(data.getResult().getPassTime());
                    tvCarContent.setText(data.getResult().getCarNum() == null ? "--" : data.getResult().getCarNum());
                    break;
                case "3":
                    community.setText(data.getResult().getProjectName());
                    unit.setText(setUnit(data.getResult().getProjectName(), data.getResult().getHouseName()));
                    tvName.setText("来访目的");
                    tvNameContent.setText(data.getResult().getVisitObjective());
                    tvPhone.setText("联系人    ");
                    tvPhoneContent.setText(data.getResult().getVisitorName());
                    tvPurpose.setText("联系电话");
                    tvPurposeContent.setText(data.getResult().getVisitorPhone());
                    // Renovation records always label the card as a resident ID card instead of
                    // asking the presenter for the card type.
                    tvCardNumberContent.setText("居民身份证  " + setCardNumber(data.getResult().getCardNum()));
                    tvConstructionTypeContent.setText(data.getResult().getWorkType());
                    // The validity period is shown as start and end joined by "-", exactly as the
                    // server sends them.
                    tvTimeContent.setText(data.getResult().getEffectiveStart() + "-" + data.getResult().getEffectiveEnd());
                    break;
            }

            // Only the first entry of the pass-record list is shown; with no records, the address
            // row is hidden and the people and time rows show "--".
            if (data.getResult() != null && data.getResult().getPdPassRecordList() != null && data.getResult().getPdPassRecordList().size() > 0) {
                if (data.getResult().getPdPassRecordList().get(0).getPassAddress() == null ||
                        data.getResult().getPdPassRecordList().get(0).getPassAddress().isEmpty()) {
                    // When the first record has no address, the address row is hidden, which also
                    // hides the release time that would be set beside it; the second time row
                    // below is still filled.
                    rlPassAddress.setVisibility(View.GONE);
                } else {
                    tvReleaseAddressContent.setText(setReleaseMessage(data.getResult().getPdPassRecordList().get(0).getPassAddress()));
                    tvReleaseTimeContent.setText(setReleaseMessage(data.getResult().getPdPassRecordList().get(0).getPassTime()));
                }
                tvReleasePeopleContent.setText(setReleaseMessage(data.getResult().getPdPassRecordList().get(0).getPassPeople()));
                tvReleaseTimeTwoContent.setText(setReleaseMessage(data.getResult().getPdPassRecordList().get(0).getPassTime()));
            } else {
                rlPassAddress.setVisibility(View.GONE);
                tvReleasePeopleContent.setText(setReleaseMessage("--"));
                tvReleaseTimeTwoContent.setText(setReleaseMessage("--"));
            }
        }
    }

    /**
     * Maps null or empty text to "--" so empty release fields still show a placeholder.
     */
    private String setReleaseMessage(String data) {
        if (data == null || data.isEmpty()) {
            return "--";
        }
        return data;
    }

    /**
     * Strips line breaks from the house name, then removes every occurrence of the project name,
     * since the project is already shown in its own view. For example, project "Park" and house
     * "Park\nB2-301" become "ParkB2-301" and then "B2-301".
     */
    private String setUnit(String com, String unit) {
        if (unit.contains("\n")) {
            unit = unit.replace("\n", "");
        }
        if (unit.contains(com)) {
            return unit.replace(com, "");
        }
        return unit;
    }

    @Override
    public void isCancelSuccess(boolean isTrue, String message) {
        if (isTrue) {
            ToastUtils.showShort("取消成功");
            finish();
        } else {
            ToastUtils.showShort(message);
        }
    }

    @Override
    public void isPass(boolean isPass, String time) {
        llAuditResult.setVisibility(View.VISIBLE);
        llRelease.setVisibility(View.GONE);
        tvResultTimeContent.setText(time);
        if (isPass) {
            tvAuditResultContent.setTextColor(getResources().getColor(R.color.color_05b774));
            tvAuditResultContent.setText("审核通过");
        } else {
            tvAuditResultContent.setTextColor(getResources().getColor(R.color.color_e70020));
            tvAuditResultContent.setText("审核不通过");
        }
    }

    // Masks the middle four digits of an 11-digit phone number
    private String setUserPhone(String data) {
        // The regex matches only eleven digits in a row, so an 11-character value that contains
        // any non-digit is returned unchanged; "13812345678" becomes "138****5678".
        return data.length() == 11 ? data.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2") : data;
    }

    // Masks all but the first and last three digits of a card number
    private String setCardNumber(String data) {
        // An 18-digit number, or 17 digits and an X (an ID card's check character), keeps its first
        // and last three characters around twelve stars. Other numbers longer than six have their
        // middle replaced by exactly four stars whatever its length, so "123456789" becomes
        // "123****789". Since the pattern must cover the whole string as digits, any other
        // non-digit character leaves the value unmasked, and values of six characters or fewer are
        // always returned as is.
        if (data.length() == 18) {
            return data.replaceAll("(\\d{3})\\d{12}(\\d{2}[\\dXx])", "$1************$2");
        } else {
            return data.length() > 6 ? data.replaceAll("(\\d{3})\\d{" + (data.length() - 6) + "}(\\d{3})", "$1****$2") : data;
        }
    }

}
