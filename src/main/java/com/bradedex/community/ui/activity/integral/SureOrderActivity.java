/*
 * Shows the confirmation screen for redeeming a points item and places the order. initView reads
 * the item from the starting Intent and fills the price, title and image views. It then requests
 * the user's address list to pick a default. Tapping the address row opens AddressActivity, whose
 * result replaces mUserAddress. Tapping submit opens a confirm dialog whose onSure callback runs
 * submit. mUserAddress is shared by the list request, the pick result and submit, which refuses to
 * post while it is null.
 */
package com.bradedex.community.ui.activity.integral;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.OnClick;

import com.bradedex.base.library.config.UrlConfig;
import com.bradedex.community.R;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.bean.AddressBean;
import com.bradedex.community.bean.DefaultHouseBean;
import com.bradedex.community.bean.IntegralGoodsDetail;
import com.bradedex.community.http.main.GlobalCallBack;
import com.bradedex.community.http.main.HttpMethods;
import com.bradedex.community.ui.activity.integral.address.AddressActivity;
import com.bradedex.community.ui.toast.CallPhoneDialog;
import com.bradedex.community.utils.SharedPreferencesUtils;
import com.bradedex.community.utils.StatusBarUtils;
import com.bradedex.community.utils.UiUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class SureOrderActivity extends BaseActivity implements CallPhoneDialog.onCallPhoneListener {
    /**
     * Item being redeemed, set once in initView from the "data" extra. Every later step reads it
     * without a null check, so the starting Intent must carry it.
     */
    private IntegralGoodsDetail mDetail;
    /**
     * Chosen delivery address; it stays null until the list request or a pick fills it.
     */
    private AddressBean mUserAddress;

    @Override
    protected void initView() {
        setTitle("确认订单");
        showBackwardView("", true);

        StatusBarUtils.setWindowStatusBarColor(this, getStatusBarColor(), 0);

        // The points cost fills both price views, while the cash price is struck through and
        // prefixed with ￥.
        mDetail = (IntegralGoodsDetail) getIntent().getSerializableExtra("data");

        ((TextView) findViewById(R.id.price)).setText(mDetail.getPoint());
        ((TextView) findViewById(R.id.price1)).setText(mDetail.getPoint());
        ((TextView) findViewById(R.id.last)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        ((TextView) findViewById(R.id.last)).setText("￥" + mDetail.getPriceStr());

        ((TextView) findViewById(R.id.title)).setText(mDetail.getName());

        UiUtils.loadingImage(mDetail.getIndexIcon(), (ImageView) findViewById(R.id.image), 0);

        getAddress();
    }

    /**
     * Posts for the first page of up to 20 addresses. The handler keeps the first entry with
     * isDefault 1, else the first entry: for example [A(0), B(1), C(1)] gives B and [A(0), C(0)]
     * gives A. An empty or null list leaves mUserAddress null and the views unchanged.
     */
    public void getAddress() {
        Map<String, String> params = new HashMap<>();
        params.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());
        params.put("pageNo", String.valueOf(1));
        params.put("pageSize", String.valueOf(20));
        String url = UrlConfig.COMMUNITY_BASE_URL_V6 +
                "community_api/ijourney/address/getAddressList";
        HttpMethods.getInstance().post(url, params, new GlobalCallBack(this, AddressBean.class, true) {
            @Override
            public void onSuccess(Object result) {
                super.onSuccess(result);
                // A pick returned through onActivityResult before this response arrives wins over
                // the fetched default.
                if (mUserAddress != null) {
                    return;
                }
                ArrayList<AddressBean> data = (ArrayList<AddressBean>) result;
                if (data != null) {
                    for (AddressBean bean : data) {
                        if (bean.getIsDefault() == 1) {
                            mUserAddress = bean;
                            break;
                        }
                    }
                    if (mUserAddress == null && !data.isEmpty()) {
                        mUserAddress = data.get(0);
                    }
                    initAddress();
                }
            }
        });
    }

    /**
     * Returns early while no address is chosen. Otherwise it hides the empty placeholder, shows
     * the address block and joins province, city, district and detail with no separator.
     */
    private void initAddress() {
        if (mUserAddress == null)
            return;
        findViewById(R.id.empty).setVisibility(View.GONE);
        findViewById(R.id.addressWrap).setVisibility(View.VISIBLE);

        ((TextView) findViewById(R.id.name)).setText(mUserAddress.getConsigneeName());
        ((TextView) findViewById(R.id.phone1)).setText(mUserAddress.getConsigneePhone());
        ((TextView) findViewById(R.id.address)).setText(String.format("%s%s%s%s", mUserAddress.getProvinceName(), mUserAddress.getCityName(), mUserAddress.getDistrictName(), mUserAddress.getDetailAddress()));
    }

    /**
     * Confirmation dialog, rebuilt on each submit tap, with this activity as the listener that
     * receives onSure.
     */
    CallPhoneDialog logintOutDialog;

    @Override
    public BasePresenter initPresenter() {
        // No presenter; requests are posted directly from this activity.
        return null;
    }

    /**
     * Returns early when UiUtils.isFastDoubleClick reports true, on top of the binder's
     * debouncing. The address tap uses request code 33, which onActivityResult matches.
     */
    @OnClick({R.id.submit, R.id.addressItem})
    public void onClick(View view) {
        if (UiUtils.isFastDoubleClick())
            return;
        switch (view.getId()) {
            case R.id.addressItem:
                Intent intent = new Intent(mContext, AddressActivity.class);
                Bundle bundle = new Bundle();
                bundle.putBoolean("isSelect", true);
                intent.putExtras(bundle);
                startActivityForResult(intent, 33);
                break;
            case R.id.submit:
                logintOutDialog = new CallPhoneDialog(mContext, this, "");
                logintOutDialog.show();
                logintOutDialog.setContent("是否立即兑换？");
                break;
        }
    }

    /**
     * Runs only after the dialog is confirmed. The amount sent is the item's points cost, and
     * projectName and projectId fall back to an empty string when the saved default house has
     * none. The parser pulls data.order from the response, which is forwarded as "id", together
     * with the item, to OrderSuccessActivity.
     */
    private void submit() {
        if (mUserAddress == null) {
            showToastMsg("请选择收货地址");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("addressId", mUserAddress.getId());
        params.put("productId", mDetail.getId());
        params.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());
        params.put("amount", mDetail.getPoint());
        params.put("exchangeName",
                MyApplication.getBaseUserBean().getName());
        DefaultHouseBean defaultCommunity = SharedPreferencesUtils
                .getDefaultHouseInfo(this);
        params.put("projectName",
                TextUtils.isEmpty(defaultCommunity.getCommunity_name()) ? "" : defaultCommunity.getCommunity_name());
        params.put("projectId", TextUtils.isEmpty(defaultCommunity.getCommunity_id()) ? "" : defaultCommunity.getCommunity_id());

        showProgressDialog("加载中...");
        String url = UrlConfig.COMMUNITY_BASE_URL_V6 +
                "community_api/ijourney/order/createOrder";
        HttpMethods.getInstance().post(url, params, new GlobalCallBack(this,
                new GlobalCallBack.Paser() {
                    @Override
                    public Object onPaser(JSONObject jsonObject) throws Exception {
                        return jsonObject.getJSONObject("data").getString("order");
                    }
                }
        ) {
            @Override
            public void onSuccess(Object result) {
                super.onSuccess(result);
                showToastMsg("兑换成功");
                Intent intent = new Intent(mContext, OrderSuccessActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", mDetail);
                bundle.putString("id", (String) result);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the current address in place; a result under code 33 replaces it
        // with the "data" extra and redraws.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 33:
                    mUserAddress = (AddressBean) data.getSerializableExtra("data");
                    initAddress();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        finish();
    }

    @Override
    public void onSure(String reason) {
        submit();
    }

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_integral_title;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_integral_sure_order;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.blue_ff537bf2;
    }
}
