/*
 * Lets the user fill in a delivery address and save it as a new entry or as an edit of an existing
 * one. The mode is fixed in initView: an AddressBean under "data" means edit, and none means add.
 * The area row starts a chain of three area requests and selection dialogs, and the confirmed
 * province, city and district are kept in fields that doSubmit reads. doSubmit validates the form,
 * posts to the add or update endpoint and, on success, finishes with RESULT_OK.
 */
package com.bradedex.community.ui.activity.integral.address;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bradedex.base.library.config.UrlConfig;
import com.bradedex.community.R;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.bean.AddressBean;
import com.bradedex.community.bean.AreaBean;
import com.bradedex.community.http.main.GlobalCallBack;
import com.bradedex.community.http.main.HttpMethods;
import com.bradedex.community.ui.toast.GlobalSelectDialog;
import com.bradedex.community.utils.UiUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddAddressActivity extends BaseActivity {
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.phone)
    TextView phone;
    @Bind(R.id.address)
    TextView address;
    @Bind(R.id.area)
    TextView area;

    private AddressBean mUserAddress;
    /**
     * True when no address was passed in; decided once in initView and read by doSubmit and its
     * success handler.
     */
    private boolean isAdd = false;

    @Override
    protected void initView() {
        setTitle("填写收货地址");
        showBackwardView("", true);

        if (getIntent().hasExtra("data")) {
            mUserAddress = (AddressBean) getIntent().getSerializableExtra("data");
        }
        isAdd = mUserAddress == null;
        ((TextView) findViewById(R.id.sure)).setText("提交");
        if (!isAdd) {
            name.setText(mUserAddress.getConsigneeName());
            phone.setText(mUserAddress.getConsigneePhone());
            address.setText(mUserAddress.getDetailAddress());
            // The area shows the names joined with no separator, so "A", "B" and "C" give "ABC".
            area.setText(String.format("%s%s%s", mUserAddress.getProvinceName(), mUserAddress.getCityName(),
                    mUserAddress.getDistrictName()));
        }
    }

    /**
     * Checks run in the order shown, and the first failure shows a toast and stops. A picked area
     * is required only when adding; an edit may keep its stored area.
     */
    private void doSubmit() {
        String nameStr = name.getText().toString();
        String phoneStr = phone.getText().toString();
        String addressStr = address.getText().toString();
        if (TextUtils.isEmpty(nameStr)) {
            showToastMsg("请填写联系人姓名");
            return;
        }
        if (TextUtils.isEmpty(phoneStr)) {
            showToastMsg("请填写电话号码");
            return;
        }
        // An empty phone is caught first, so its own message shows before the format check.
        if (!UiUtils.checkPhone(phoneStr)) {
            showToastMsg("请正确输入电话号码");
            return;
        }
        if (isAdd && mAreaCounty == null) {
            showToastMsg("请选择所在省市区");
            return;
        }
        if (TextUtils.isEmpty(addressStr)) {
            showToastMsg("请填写详细地址");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("consigneeName", nameStr);
        params.put("consigneePhone", phoneStr);
        // The same phone string goes out under both consigneePhone and mobile.
        params.put("mobile", phoneStr);
        params.put("detailAddress", addressStr);
        // This branch is reachable only in edit mode, so mUserAddress is non-null here. An edited
        // address keeps its isDefault, while a new address sends isDefault 0.
        if (mAreaCounty == null) {
            params.put("provinceCode", mUserAddress.getProvinceCode());
            params.put("provinceName", mUserAddress.getProvinceName());
            params.put("cityCode", mUserAddress.getCityCode());
            params.put("cityName", mUserAddress.getCityName());
            params.put("districtCode", mUserAddress.getDistrictCode());
            params.put("districtName", mUserAddress.getDistrictName());
            params.put("isDefault", String.valueOf(mUserAddress.getIsDefault()));
        } else {
            params.put("provinceCode", mAreaProvince.getCode());
            params.put("provinceName", mAreaProvince.getName());
            params.put("cityCode", mAreaCity.getCode());
            params.put("cityName", mAreaCity.getName());
            params.put("districtCode", mAreaCounty.getCode());
            params.put("districtName", mAreaCounty.getName());
            params.put("isDefault", isAdd ? String.valueOf(0) : String.valueOf(mUserAddress.getIsDefault()));
        }
        String api;
        if (!isAdd) {
            api = "community_api/ijourney/address/updateAddress";
            // The id is parsed as an int and turned back into text, so "07" is sent as "7" and a
            // non-numeric id throws NumberFormatException.
            params.put("id", String.valueOf(Integer.parseInt(mUserAddress.getId())));
            // The bean is updated locally so the success handler can hand it back with the new
            // values.
            mUserAddress.setConsigneeName(nameStr);
            mUserAddress.setConsigneePhone(phoneStr);
            mUserAddress.setMobile(phoneStr);
            mUserAddress.setDetailAddress(addressStr);
            if (mAreaCounty != null) {
                mUserAddress.setProvinceCode(mAreaProvince.getCode());
                mUserAddress.setProvinceName(mAreaProvince.getName());
                mUserAddress.setCityCode(mAreaCity.getCode());
                mUserAddress.setCityName(mAreaCity.getName());
                mUserAddress.setDistrictCode(mAreaCounty.getCode());
                mUserAddress.setDistrictName(mAreaCounty.getName());
            }
        } else {
            api = "community_api/ijourney/address/addAddress";
        }
        showProgressDialog("加载中...");
        params.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());

        String url = UrlConfig.COMMUNITY_BASE_URL_V6 + api;
        HttpMethods.getInstance().post(url, params, new GlobalCallBack(this, Object.class, false) {
            @Override
            public void onSuccess(Object result) {
                super.onSuccess(result);
                showToastMsg(isAdd ? "添加成功" : "修改成功");
                // Only edit mode puts the bean in the result; after an add, the caller gets
                // RESULT_OK with an empty bundle and no "data".
                Bundle bundle = new Bundle();
                if(!isAdd){
                    bundle.putSerializable("data", mUserAddress);
                }
                Intent intent = new Intent();
                intent.putExtras(bundle);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @OnClick({R.id.sure, R.id.areaItem})
    public void onClick(View view) {
        if (UiUtils.isFastDoubleClick())
            return;
        switch (view.getId()) {
            case R.id.areaItem:
                // Type 0 starts the chain at the province list and needs no code.
                selectArea(0, null);
                break;
            case R.id.sure:
                doSubmit();
                break;
        }
    }

    /**
     * Type 0 loads provinces and type 1 loads the cities of the given province code. Type 2 calls
     * the same city endpoint with code sent as both provinceCode and regionCode. Each response is
     * handled by the callback below with the same type, which shows the loaded areas and steps
     * from province to city to district.
     */
    final void selectArea(final int type, String code) {
        Map<String, String> params = new HashMap<>();
        // Default endpoint, used for type 0 with only the access token.
        String api = "community_api/ijourney/region/getProvince";
        if (type == 1) {
            api = "community_api/ijourney/region/getCityByProvinceCode";
            params.put("provinceCode", code);
        } else if (type == 2) {
            api = "community_api/ijourney/region/getCityByProvinceCode";
            params.put("provinceCode", code);
            params.put("regionCode", code);
        }
        params.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());
        showProgressDialog("加载中...");
        HttpMethods.getInstance().post(UrlConfig.COMMUNITY_BASE_URL_V6 + api, params,
                new GlobalCallBack(this, AreaBean.class, true) {
                    @Override
                    public void onSuccess(Object result) {
                        super.onSuccess(result);
                        final List<AreaBean> list = (List<AreaBean>) result;
                        // The dialog reports the tapped index into the same list it shows.
                        new GlobalSelectDialog(AddAddressActivity.this, list, index -> {
                            if (type == 0) {
                                // Province and city go to the temp fields while the chain is in
                                // progress. A previous complete selection therefore stays in
                                // mAreaProvince, mAreaCity and mAreaCounty until a district is
                                // tapped.
                                tempAreaProvince = list.get(index);
                                selectArea(1, tempAreaProvince.getCode());
                            } else if (type == 1) {
                                tempAreaCity = list.get(index);
                                selectArea(2, tempAreaCity.getCode());
                            } else {
                                // All three confirmed fields are set together here, so mAreaCounty
                                // is non-null exactly when province and city are set too. doSubmit
                                // relies on this when it reads mAreaProvince and mAreaCity.
                                mAreaProvince = tempAreaProvince;
                                mAreaCity = tempAreaCity;
                                mAreaCounty = list.get(index);
                                area.setText(mAreaProvince.toString() + mAreaCity.toString() + mAreaCounty.toString());
                            }
                        }).show();
                    }
                });
    }

    /**
     * Holders for the chain in progress; the three fields below keep the last completed choice.
     */
    AreaBean tempAreaProvince;
    AreaBean tempAreaCity;
    AreaBean mAreaProvince;
    AreaBean mAreaCity;
    AreaBean mAreaCounty;

    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        finish();
    }

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_integral_title;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.add_address_activity;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.blue_ff537bf2;
    }
}
