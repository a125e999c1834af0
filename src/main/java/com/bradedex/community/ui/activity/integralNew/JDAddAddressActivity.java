/*
 * Lets the user create or edit a delivery address, choose its region through a chain of lists
 * loaded from the server, and save it to the server. The address being edited is held in
 * mUserAddress. initView fills it from the intent when editing, selectArea fills it level by level
 * as the user picks from dialogs, and doSubmit validates it and sends it through getAddressSave. A
 * successful save stores the address with its returned id in MCache, posts an event and closes the
 * screen.
 */
package com.bradedex.community.ui.activity.integralNew;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bradedex.community.R;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.bean.JingDong.JDAddress;
import com.bradedex.community.bean.JingDong.JDAddressBean;
import com.bradedex.community.bean.JingDong.JDAreaBean;
import com.bradedex.community.http.main.GlobalCallBack;
import com.bradedex.community.ui.activity.integralNew.utils.HttpJingDong;
import com.bradedex.community.ui.activity.integralNew.utils.MCache;
import com.bradedex.community.ui.toast.GlobalJDSelectDialog;
import com.bradedex.community.utils.UiUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class JDAddAddressActivity extends BaseActivity {
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.phone)
    TextView phone;
    @Bind(R.id.address)
    TextView address;
    @Bind(R.id.area)
    TextView area;
    @Bind(R.id.switch_address)
    Switch switch_address;
    /**
     * True only when an edit launch's data extra yields null; in that case the form is not
     * prefilled.
     */
    private boolean isAdd = false;
    /**
     * Working copy of the address. Region ids and names are written here as they are picked, while
     * the form text is copied in only by doSubmit.
     */
    JDAddressBean.AddressesBean mUserAddress = new JDAddressBean.AddressesBean();
    /**
     * 0 means a new address; any other value from the type extra means an existing address is
     * being edited.
     */
    private int type = 0;
    private boolean is_default = false;
    private String id = "";

    @Override
    protected void initView() {
        showBackwardView("", true);
        setTitleBarBgColor(R.color.white);
        setTitleColor(getResources().getColor(R.color.color_text_first_title));
        showBackwardViewIco(R.drawable.kkf_detail_back);
        type = getIntent().getIntExtra("type", 0);
        if (type == 0) {
            setTitle("新增收货地址");
        } else {
            setTitle("编辑收货地址");
            if (getIntent().hasExtra("data")) {
                mUserAddress = (JDAddressBean.AddressesBean) getIntent().getSerializableExtra("data");
            }
            // If the intent has no data extra, mUserAddress stays the empty bean and isAdd is
            // false, so the form is filled from that bean's values.
            isAdd = mUserAddress == null;

            if (!isAdd) {
                name.setText(mUserAddress.getName());
                phone.setText(mUserAddress.getPhone());
                // The region text shows all four levels separated by spaces, the same format
                // selectArea uses after a town is picked.
                area.setText(String.format("%s %s %s %s", mUserAddress.getProvince_text(), mUserAddress.getCity_text(), mUserAddress.getCounty_text(), mUserAddress.getTown_text()));
                address.setText(mUserAddress.getParticular());
                is_default = mUserAddress.isIs_default();
                switch_address.setChecked(is_default);
            }
        }

        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // The whole insertion is rejected if any character is not a letter, digit,
                // underscore or hyphen, and returning null keeps the input unchanged; typing a
                // space or a comma, for example, inserts nothing.
                for (int i = start; i < end; i++) {
                    if (!Character.isLetterOrDigit(source.charAt(i)) &&
                            !Character.toString(source.charAt(i)).equals("_") &&
                            !Character.toString(source.charAt(i)).equals("-")) {
                        return "";
                    }
                }
                return null;
            }
        };
        // The filter applies only to the name and the detailed address; the phone field has none.
        name.setFilters(new InputFilter[]{filter});
        address.setFilters(new InputFilter[]{filter});

        // Keeps is_default in step with the switch, and doSubmit sends this value.
        switch_address.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    is_default = true;
                } else {
                    is_default = false;
                }
            }
        });
    }

    private void doSubmit() {
        String nameText = name.getText().toString();
        String phoneText = phone.getText().toString();
        String addressText = address.getText().toString();
        // The checks run in order and stop at the first failure with its own toast, so only one
        // message is shown.
        if (TextUtils.isEmpty(nameText)) {
            showToastMsg("请填写联系人姓名");
            return;
        }
        if (TextUtils.isEmpty(phoneText)) {
            showToastMsg("请填写电话号码");
            return;
        }
        if (!UiUtils.checkPhone(phoneText)) {
            showToastMsg("请正确输入电话号码");
            return;
        }
        // The region counts as chosen if either a county id is set or the area text is non-empty,
        // so an edit launch with prefilled text passes without choosing the region again.
        if (TextUtils.isEmpty(mUserAddress.getCounty_id()) && TextUtils.isEmpty(area.getText().toString())) {
            showToastMsg("请选择所在省市区");
            return;
        }
        if (TextUtils.isEmpty(addressText)) {
            showToastMsg("请填写详细地址");
            return;
        }
        mUserAddress.setName(nameText);
        mUserAddress.setPhone(phoneText);
        mUserAddress.setParticular(addressText);
        // A new address sends an empty id and an edit sends the existing one. Each region level is
        // sent as its id and name joined by a comma, so id 11 with name Foo gives "11,Foo"; an
        // empty town id is sent as 0.
        getAddressSave(type == 0 ? "" : mUserAddress.getId(), nameText, phoneText, String.format("%s,%s", mUserAddress.getProvince_id(), mUserAddress.getProvince_text()),
                String.format("%s,%s", mUserAddress.getCity_id(), mUserAddress.getCity_text()),
                String.format("%s,%s", mUserAddress.getCounty_id(), mUserAddress.getCounty_text()),
                String.format("%s,%s", mUserAddress.getTown_id().equals("") ? "0" : mUserAddress.getTown_id(), mUserAddress.getTown_text()), addressText, is_default);

    }

    private void getAddressSave(String id,String name, String phone,String province, String city, String county, String town, String particular, boolean is_default) {
        Map<String, String> map = new HashMap<>();
        map.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());
        map.put("id", id);
        map.put("name", name);
        map.put("phone", phone);
        map.put("province", province);
        map.put("city", city);
        map.put("county", county);
        map.put("town", town);
        map.put("particular", particular);
        // Sent as the text true or false.
        map.put("is_default", String.valueOf(is_default));


        HttpJingDong.getInstance().post(HttpJingDong.getAddressSave, map,
                new GlobalCallBack(this, JDAddress.class, false) {
                    @Override
                    public void onSuccess(Object result) {
                        super.onSuccess(result);
                        JDAddress bean = (JDAddress) result;
                        // finish runs whether or not a bean came back, but the cache and the event
                        // are updated only when a result with an id is returned.
                        if (bean != null) {
                            mUserAddress.setId(bean.getId());
                            // The cache entry holds the address together with the id the server
                            // returned.
                            MCache.put("app.address.user", mUserAddress);
                            EventBus.getDefault().post("app.recording.num");
                        }
                        finish();
                    }

                    @Override
                    public void onError(String result, String message) {
                        super.onError(null, message);
                    }
                });
    }

    @OnClick({R.id.sure, R.id.areaItem})
    public void onClick(View view) {
        if (UiUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.areaItem:
                selectArea(0, null);
                break;
            case R.id.sure:
                doSubmit();
                break;
        }
    }

    // Level 0..3: province, city, county, town
    final void selectArea(final int areaLevel, final String id) {
        // Each level posts the parent's id to its own URL, while level 0 sends no id and loads the
        // province list. A pick in the dialog calls selectArea with the next level and the picked
        // id, so the chain runs province, city, county, town, with one request per step.
        final HashMap<String, String> map = new HashMap<>();
        String url = HttpJingDong.getProvince;
        if (areaLevel == 1) {
            map.put("id", id);
            url = HttpJingDong.getCityArea;
        } else if (areaLevel == 2) {
            map.put("id", id);
            url = HttpJingDong.getCounty;
        } else if (areaLevel == 3) {
            map.put("id", id);
            url = HttpJingDong.getTown;
        }
        map.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());

        // The progress dialog is shown before each level's request.
        showProgressDialog("加载中...");
        HttpJingDong.getInstance().post(url, map,
                new GlobalCallBack(this, JDAreaBean.class, false) {
                    @Override
                    public void onSuccess(Object result) {
                        super.onSuccess(result);
                        JDAreaBean bean = (JDAreaBean) result;
                        // An empty list means this region has no further division. The town is set
                        // to "0" with empty text and the chain stops without a dialog. If the chain
                        // ends above county level, the missing levels are cleared and the area text
                        // shows what was picked.
                        if (bean.getAreas().size() == 0){
                            mUserAddress.setTown_id("0");
                            mUserAddress.setTown_text("");
                            if (areaLevel == 1 || areaLevel == 2) {
                                if (areaLevel == 1) {
                                    mUserAddress.setCity_id("");
                                    mUserAddress.setCity_text("");
                                }
                                mUserAddress.setCounty_id("");
                                mUserAddress.setCounty_text("");
                                area.setText(String.format("%s %s %s", mUserAddress.getProvince_text(), mUserAddress.getCity_text(), mUserAddress.getCounty_text()).trim());
                            }
                            return;
                        }
                        // The first callback receives the picked index into bean.getAreas(). The
                        // second, which receives the dialog, clears every level and the area text,
                        // so the region must then be chosen again starting from the province.
                        new GlobalJDSelectDialog(JDAddAddressActivity.this, bean.getAreas(), integer -> {
                            if (areaLevel == 0) {
                                mUserAddress.setProvince_id(bean.getAreas().get(integer).getId());
                                mUserAddress.setProvince_text(bean.getAreas().get(integer).getName());
                                selectArea(1, mUserAddress.getProvince_id());
                            } else if (areaLevel == 1) {
                                mUserAddress.setCity_id(bean.getAreas().get(integer).getId());
                                mUserAddress.setCity_text(bean.getAreas().get(integer).getName());
                                selectArea(2, mUserAddress.getCity_id());
                            } else if (areaLevel == 2) {
                                mUserAddress.setCounty_id(bean.getAreas().get(integer).getId());
                                mUserAddress.setCounty_text(bean.getAreas().get(integer).getName());
                                selectArea(3, mUserAddress.getCounty_id());
                                // The area text shows three levels as soon as a county is picked,
                                // so it stays complete if the town list turns out to be empty.
                                area.setText(String.format("%s %s %s", mUserAddress.getProvince_text(), mUserAddress.getCity_text(), mUserAddress.getCounty_text()));

                            } else {
                                mUserAddress.setTown_id(bean.getAreas().get(integer).getId());
                                mUserAddress.setTown_text(bean.getAreas().get(integer).getName());
                                // Picking a town ends the chain, and no further request is made.
                                area.setText(String.format("%s %s %s %s", mUserAddress.getProvince_text(), mUserAddress.getCity_text(), mUserAddress.getCounty_text(), mUserAddress.getTown_text()));
                            }

                        }, dialogInterface -> {
                            mUserAddress.setProvince_id("");
                            mUserAddress.setProvince_text("");
                            mUserAddress.setCity_id("");
                            mUserAddress.setCity_text("");
                            mUserAddress.setCounty_id("");
                            mUserAddress.setCounty_text("");
                            mUserAddress.setTown_id("");
                            mUserAddress.setTown_text("");
                            area.setText("");
                        }).show();
                    }

                    @Override
                    public void onError(String result, String message) {
                        // A failed request falls back to town id 0 with no text, the same values
                        // used when no town list exists; the levels picked so far stay as they
                        // are.
                        mUserAddress.setTown_id("0");
                        mUserAddress.setTown_text("");
                    }
                });

    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_integral_title;
    }


    @Override
    protected int getContentViewId() {
        return R.layout.add_jd_address_activity;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.white;
    }


    @Override
    public BasePresenter initPresenter() {
        return null;
    }

}
