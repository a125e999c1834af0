/*
 * Drives the electronic-invoice flow for one payment, using three panels in one layout: the
 * invoice form, the submit result and the amount breakdown. initData fills the form from intent
 * extras and the cached user, and it decides between a company and an individual invoice from the
 * house owners' names. A submit click validates the form, shows a confirm dialog, and only that
 * dialog's submit callback sends the request through the presenter. The presenter answers through
 * onSubmitBack, onError, getInvoiceMoneyDetail or getMoneyDetailError, which switch panels.
 * layoutIndex, isSubmitSuccess and the shared request map tie these steps together, and back
 * navigation steps through the panels before the screen closes.
 */
package com.bradedex.community.ui.activity.onlineInvoice;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bradedex.community.R;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.bean.BaseUserBean;
import com.bradedex.community.bean.InvoiceMoneyBean;
import com.bradedex.community.bean.acachebean.HouseListBean;
import com.bradedex.community.presenter.InvoiceDetailPresenter;
import com.bradedex.community.ui.toast.OnlineInvoiceDialog;
import com.bradedex.community.utils.AndroidUtils;
import com.bradedex.community.utils.ToastUtils;
import com.bradedex.community.view.IInvoiceDetailView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 线上开票activity
 *
 */

public class InvoiceDetailActivity extends BaseActivity<IInvoiceDetailView, InvoiceDetailPresenter> implements IInvoiceDetailView {
    /**
     * These are intent extra keys, but initData reads the same keys as string literals, so a
     * change to one spelling needs the same change to the other.
     */
    public static final String INVOICE_MONEY_TOTAL = "invoiceMoneyTotal";
    public static final String INVOICE_PAY_ID = "invoice_pay_id";
    @Bind (R.id.tv_invoiceTitle)
    TextView tv_invoiceTitle;
    @Bind (R.id.et_invoiceNumber)
    EditText et_invoiceNumber;//税号
    @Bind (R.id.ll_invoiceNumber)
    LinearLayout ll_invoiceNumber;//税号布局
    @Bind (R.id.ll_invoiceMoneyItem)
    LinearLayout ll_invoiceMoneyItem;//发票金额详情小项
    @Bind (R.id.tv_invoiceMoneyTotal)
    TextView tv_invoiceMoneyTotal;//发票金额总数;
    @Bind (R.id.et_email)
    EditText et_Email;//邮箱
    @Bind (R.id.tv_invoiceSubmitStatus)
    TextView tv_invoiceSubmitStatus;//发票提交结果
    @Bind (R.id.tv_getMoreInvoice)
    TextView tv_getMoreInvoice;//继续开发票 按钮
    @Bind (R.id.tv_invoiceHistory)
    TextView tv_invoiceHistory;//查看历史发票 按钮
    @Bind (R.id.tv_invoiceMoney)
    TextView tv_invoiceMoney;//发票金额详情
    @Bind(R.id.tv_invoiceCompany)
    TextView tv_invoiceCompany;//公司名称
    /**
     * These panels are looked up by hand in initView rather than bound, and changeLayoutStatus
     * uses the first three.
     */
    LinearLayout ll_invoiceDetail, ll_invoiceMoneyArea, ll_payItemArea;//发票页面
    RelativeLayout rl_invoiceSubmitStatus;//发票提交状态相对布局
    @Bind(R.id.tv_titleType)
    TextView tv_titleType;
    /**
     * onBackPressed reads this value to decide whether to step back a panel or close the screen.
     */
    private int layoutIndex = 0;//0 详情 ，1 提交结果，2 发票详情
    @Bind(R.id.view_line)
    View view_line;
    private boolean isCompany = false;//是否是公司

    private String invoiceTotalMoney = "";//发票总金额
    private HouseListBean.ListBean houseBean;//房屋
    private BaseUserBean baseUserBean;//用户信息
    private String detailIds = "";//缴费项目id
    private String payHistoryId = "";//缴费历史id
    /**
     * issueInvoice and loadMoneyDetail share this single map, and each one clears it first, so
     * keys from one request never leak into the other.
     */
    Map<String, String> map = new HashMap<>();//post参数值map
    private String orderNo;//账单编号
    private boolean isSubmitSuccess = false;//是否提交成功
    @Override
    public InvoiceDetailPresenter initPresenter() {
        return new InvoiceDetailPresenter(this);
    }


    @Override
    protected int getContentViewId() {
        return R.layout.activity_invoice_detail;
    }

    @Override
    protected void initView() {

        showBackwardView("", true);
        // These lookups must come before changeLayoutStatus(0), which sets visibility on three of
        // these panels and would otherwise use null references.
        ll_invoiceDetail = findViewById(R.id.ll_invoiceDetail);
        rl_invoiceSubmitStatus = findViewById(R.id.rl_invoiceSubmitStatus);
        ll_invoiceMoneyArea = findViewById(R.id.ll_invoiceMoneyArea);
        ll_payItemArea = findViewById(R.id.ll_payItemArea);

        changeLayoutStatus(0);
        initData();
    }

    /**
     * Each string extra may be absent and then reads as null; issueInvoice later replaces null or
     * empty values with "" for most of them.
     */
    private void initData() {
        Intent intent = getIntent();
        //发票总金额
        invoiceTotalMoney = intent.getStringExtra("invoiceMoneyTotal");
        //缴费项目id
        detailIds = intent.getStringExtra("invoice_pay_id");
        //邮箱
        String mail = intent.getStringExtra("email");
        //缴费历史id
        payHistoryId = intent.getStringExtra("payHistoryId");
        orderNo = intent.getStringExtra("orderNo");
        //房间
        houseBean = (HouseListBean.ListBean) intent.getSerializableExtra("house_bean");
        if (!TextUtils.isEmpty(mail)) {
            et_Email.setText(mail);
        }
        // The amount is shown in red through an HTML font tag, followed by the yuan unit; for
        // example "12.50" renders as a red 12.50 and then 元.
        tv_invoiceMoneyTotal.setText(AndroidUtils.fromHtml("<font color=#FF364F>" + invoiceTotalMoney + "</font>元"));
        baseUserBean = MyApplication.getBaseUserBean();
        //处理是否是公司：户主姓名包含“公司”即视为公司

        String ownerName = "";
        // The first owner with a non-empty name wins. For owners ["", "X公司"], the loop skips the
        // blank name and stops at "X公司". If every name is empty, ownerName ends up as the last
        // owner's value, which may be null.
        List<HouseListBean.ListBean.OwnersBean> ownersList = houseBean.getOwners();
        if (ownersList.size() > 0) {
            for (int i = 0; i < ownersList.size(); i++) {
                ownerName = ownersList.get(i).getOwnerName();
                if (!TextUtils.isEmpty(ownerName)){
                    break;//只要找到有户主姓名的就返回
                }
            }
        }
        // Null or empty names are normalised to "" so that contains() below never runs on null.
        if(TextUtils.isEmpty(ownerName)){
            ownerName = "";
        }
        // The company flag shows the tax-code row and its divider line, and it picks the title. A
        // company uses the owner name alone, while an individual gets the owner name followed by
        // the house name, so owner "X" with house "1-101" gives "X1-101".
        isCompany = ownerName.contains("公司");
        tv_titleType.setText(isCompany?"企业单位":"个人/非企业单位");
        ll_invoiceNumber.setVisibility(isCompany ? View.VISIBLE : View.GONE);
        view_line.setVisibility(isCompany ? View.VISIBLE : View.GONE);
        tv_invoiceTitle.setText(isCompany ? ownerName : ownerName + houseBean.getHouse_name());
    }

    @OnClick({ R.id.tv_submit, R.id.ll_invoiceMoneyItem,R.id.tv_getMoreInvoice,R.id.tv_invoiceHistory})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                showSubmitDialog();
                break;
            case R.id.ll_invoiceMoneyItem:
                loadMoneyDetail();
                break;
            case R.id.tv_getMoreInvoice://继续开发票
                // RESULT_OK is set only after a successful submit, so the calling screen can tell
                // that an invoice was issued.
                if(isSubmitSuccess){
                    setResult(RESULT_OK);
                }
                finish();
                break;
            case R.id.tv_invoiceHistory://查看开票历史
                startActivity(new Intent(InvoiceDetailActivity.this, InvoiceHistoryActivity.class));
                break;
        }
    }

    /**
     * Exactly one panel is visible for an index from 0 to 2, and any other index hides all three.
     * The title reads "发票详情" only for the amount panel.
     */
    private void changeLayoutStatus(int index) {
        layoutIndex = index;
        ll_invoiceDetail.setVisibility(index == 0 ? View.VISIBLE : View.GONE);
        rl_invoiceSubmitStatus.setVisibility(index == 1 ? View.VISIBLE : View.GONE);
        ll_invoiceMoneyArea.setVisibility(index == 2 ? View.VISIBLE : View.GONE);
        setTitle(index == 2 ? "发票详情" : "开具电子发票");

    }

    /**
     * 提交弹框
     */
    private void showSubmitDialog() {
        // Checks run in this order and stop at the first failure, each showing its own toast:
        // title, tax code present and valid for companies only, then email present and well
        // formed.
        String taxCode = et_invoiceNumber.getText().toString().trim();//税号
        String toEmail = et_Email.getText().toString().trim();
        String title = tv_invoiceTitle.getText().toString().trim();
        if(TextUtils.isEmpty(title)){
            ToastUtils.toast("请填写发票抬头");
            return;
        }
        // Individuals skip both tax-code checks, so their tax-code field may be empty when the
        // request is sent.
        if (isCompany && TextUtils.isEmpty(taxCode)) {
            ToastUtils.toast("请填写公司税号");
            return;
        }
        //判断税号是否合法
        if(isCompany&&!isValidSocialCreditCode(taxCode)){
            ToastUtils.toast("税号错误,请重新填写");
            return;
        }
        if (TextUtils.isEmpty(toEmail)) {
            ToastUtils.toast("请填写电子邮箱");
            return;
        }
        if (!isEmail(toEmail)) {
            ToastUtils.toast("邮箱格式错误,请修改");
            return;
        }
        // Nothing is sent here; the request goes out only when the dialog calls submit().
        OnlineInvoiceDialog dialog = new OnlineInvoiceDialog(this, isCompany, title, toEmail, taxCode);
        dialog.setiOnliceInvoice(new OnlineInvoiceDialog.IOnliceInvoice() {
            @Override
            public void submit() {
                issueInvoice();
            }
        });
        dialog.show();
    }

    /**
     * 提交
     */
    private void issueInvoice() {
        showProgressDialog("false");
        map.clear();
        map.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());
        // Empty or null house id, payment history id, project id and order number are sent as "",
        // while allAmount and detailIds pass through unchanged.
        map.put("houseId", TextUtils.isEmpty(houseBean.getHouse_id()) ? "" : houseBean.getHouse_id());
        map.put("payHistoryId", TextUtils.isEmpty(payHistoryId) ? "" : payHistoryId);
        map.put("allAmount", invoiceTotalMoney);
        // invoiceType is "2" for a company and "1" for an individual, following isCompany from
        // initData.
        map.put("invoiceType", isCompany ? "2" : "1");//发票类型，1.个人, 2.公司
        map.put("emailAddr", et_Email.getText().toString());//邮箱号
        map.put("invoiceHead", tv_invoiceTitle.getText().toString().trim());//发票抬头
        map.put("taxNumber", et_invoiceNumber.getText().toString());//税号
        map.put("userId", String.valueOf(baseUserBean.getUid()));//用户id
        map.put("userName", TextUtils.isEmpty(baseUserBean.getName()) ? "" : baseUserBean.getName());//用户名
        map.put("detailIds", detailIds);//缴费项目id
        map.put("projectId", TextUtils.isEmpty(houseBean.getCommunity_id()) ? "" : houseBean.getCommunity_id());//项目id
        map.put("orderNo", TextUtils.isEmpty(orderNo) ? "" : orderNo);//订单编号
        presenter.issueInvoice(map);
    }

    /**
     * 获取发票详情
     */
    private void loadMoneyDetail() {
        // This request needs only the token, the house and the payment item ids. Its answer
        // arrives in getInvoiceMoneyDetail, or in getMoneyDetailError on failure.
        map.clear();
        map.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());
        map.put("houseId", TextUtils.isEmpty(houseBean.getHouse_id()) ? "" : houseBean.getHouse_id());//房屋id
        map.put("detailIds", detailIds);//缴费项目id
        presenter.getInvoiceMoneyDetail(map);
    }

    @Override
    protected void onBackward(View v) {
        // The toolbar back button goes through the same panel-stepping logic as the system back
        // key.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // The amount panel always returns to the form. A failed result also returns to the form so
        // the user can correct the input and retry. A successful result closes the screen with
        // RESULT_OK.
        if (layoutIndex == 2) {//返回发票详情页面
            changeLayoutStatus(0);
        } else if (layoutIndex == 1&&!isSubmitSuccess) {//先返回第一个页面
            changeLayoutStatus(0);
        } else {
            if(isSubmitSuccess){
                setResult(RESULT_OK);
            }
            finish();
        }
    }

    @Override
    public void onSubmitBack() {
        hideDialog();
        // The flag is set before the panel switch because it changes what back and "get more" do
        // afterwards.
        isSubmitSuccess = true;
        changeLayoutStatus(1);
        tv_invoiceSubmitStatus.setText("提交成功");
        tv_invoiceSubmitStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.icon_submit_success, 0, 0);
    }

    @Override
    public void getInvoiceMoneyDetail(InvoiceMoneyBean moneyBean) {
        // A null bean is ignored and the current panel stays as it is.
        if (moneyBean != null) {
            changeLayoutStatus(2);
            tv_invoiceMoney.setText(String.valueOf("\u00A5" + moneyBean.getTotalAmount()));
            tv_invoiceCompany.setText(moneyBean.getCompanyName());
            List<InvoiceMoneyBean.ItemBean> mList = moneyBean.getDetails();
            // Old rows are removed first, so opening the breakdown again does not stack duplicate
            // item rows.
            ll_payItemArea.removeAllViews();
            for (int i = 0; i < mList.size(); i++) {
                // Each row is inflated with the container as its layout parent but not attached,
                // and is then added explicitly after its texts are set.
                View itemView = LayoutInflater.from(InvoiceDetailActivity.this).inflate(R.layout.item_invoice_detail, ll_payItemArea, false);
                TextView tv_itemName = itemView.findViewById(R.id.tv_itemName);
                TextView tv_itemMoney = itemView.findViewById(R.id.tv_itemMoney);
                InvoiceMoneyBean.ItemBean itemBean = mList.get(i);
                tv_itemName.setText(itemBean.getSubName());
                tv_itemMoney.setText(String.valueOf("\u00A5" + itemBean.getSsAmount()));
                //布局添加item.
                ll_payItemArea.addView(itemView);
            }
        }
    }

    @Override
    public void onError(String code, String msg) {
        hideDialog();
        // On failure the result panel shows the server message, or a default string when the
        // message is empty; isSubmitSuccess stays false, so back returns to the form.
        changeLayoutStatus(1);
        tv_invoiceSubmitStatus.setText(TextUtils.isEmpty(msg) ? getResources().getString(R.string.submit_invoice_failed) : msg);
        tv_invoiceSubmitStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.icon_submit_failed, 0, 0);
    }

    @Override
    public void getMoneyDetailError(String code, String msg) {
        // A failed breakdown load only shows a toast and leaves the current panel unchanged.
        ToastUtils.toast(msg);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * ------------------------------------------------------关于税号验证，正则--------------------------------------------------------------------------------
     */

    // 18位统一社会信用代码
    private static final String BASE_CODE_STRING = "0123456789ABCDEFGHJKLMNPQRTUWXY";


    /**
     * The 31 allowed characters are digits followed by upper-case letters without I, O, S, V and
     * Z, and a character's index is its numeric value from 0 to 30. For example, '0' is 0, 'A' is
     * 10 and 'N' is 22.
     */
    private static final char[] BASE_CODE_ARRAY = BASE_CODE_STRING.toCharArray();
    /**
     * This boxed copy supports indexOf lookups from a character to its value.
     */
    private static final List<Character> BASE_CODES = new ArrayList<>();

    static {
        for (char c : BASE_CODE_ARRAY) {
            BASE_CODES.add(Character.valueOf(c));
        }
    }

    /**
     * The code must be exactly 18 characters from the alphabet above, so lower-case letters and
     * any other length are rejected before the checksum runs.
     */
    private static final String BASE_CODE_REGEX = "[0123456789ABCDEFGHJKLMNPQRTUWXY]{18}";

    /**
     * These 17 weights, one per data character, each equal 3^i mod 31; for example, 3^4 = 81 and
     * 81 mod 31 = 19.
     */
    private static final int[] WEIGHT = {1, 3, 9, 27, 19, 26, 16, 17, 20, 29, 25, 13, 8, 24, 10, 30, 28};


    /**
     * Once the regex passes, indexOf cannot return -1, because every character is in the alphabet.
     */
    @SuppressWarnings("ConstantConditions")
    public static boolean isValidSocialCreditCode(String socialCreditCode) {
        if (TextUtils.isEmpty(socialCreditCode) || !Pattern.matches(BASE_CODE_REGEX, socialCreditCode)) {
            return false;
        }
        char[] array = socialCreditCode.toCharArray();
        char checkCode = array[17];
        int sum = 0;
        // Each of the first 17 characters contributes its value times its weight.
        for (int i = 0; i < 17; i++) {
            sum += BASE_CODES.indexOf(array[i]) * WEIGHT[i];
        }
        // The check value is (31 - sum mod 31) mod 31. For "9" followed by 16 zeros, the sum is 9,
        // so 31 - 9 = 22, which maps to 'N', and the code ending in N is valid. A sum divisible by
        // 31 gives 31 mod 31 = 0, so the check character is '0'.
        sum = 31 - sum % 31;
        return checkCode == BASE_CODE_ARRAY[sum % 31];
    }

    /**
     * 验证邮箱的合法性
     */
    public static boolean isEmail(String email) {
        // Null or empty input fails at once, before any regex work.
        if (null == email || "".equals(email)) return false;
        Pattern p = Pattern.compile("[\\w.-]+@(\\w+.)+[a-z]{2,3}");
        Matcher m = p.matcher(email);
        return m.matches();
    }
}
