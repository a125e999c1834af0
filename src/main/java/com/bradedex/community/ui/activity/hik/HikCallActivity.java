/*
 * Hosts a HiKCallFragment in the fragment_video container and has no presenter. initView copies
 * the device and room details from the starting intent into fields, then builds the fragment with
 * those same values as arguments and adds it. The order matters: getArgs must run before
 * addCallFragment, because the argument bundle is filled from the fields.
 */
package com.bradedex.community.ui.activity.hik;

import android.os.Bundle;
import android.widget.FrameLayout;

import android.support.v4.app.FragmentTransaction;

import com.bradedex.community.R;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.ui.fragment.HiKCallFragment;

public class HikCallActivity extends BaseActivity {

    public String buildingNumber;
    public String unitNumber;
    public String periodNumber;
    public String roomNum;
    public String floorNumber;
    public String devIndex;
    public String unitType;
    private String mDeviceSerial;
    /**
     * Defaults to 0 when the intent carries no "channelNo".
     */
    private int mChannelNo;
    private HiKCallFragment callFragment;
    /**
     * Defaults to true when the intent carries no "isEncry" flag.
     */
    private boolean isEncry;
    private String verifyCode;
    private FrameLayout flCall;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_hik_call;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        // If getArgs came later, the fragment would receive null and default values.
        getArgs();
        addCallFragment();
        // The same container is looked up again here; addCallFragment has already found it on
        // first entry.
        flCall = findViewById(R.id.fragment_video);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(flCall.getId(), callFragment);
        ft.commit();
    }

    private void getArgs() {
        mDeviceSerial = getIntent().getStringExtra("deviceSerial");
        mChannelNo = getIntent().getIntExtra("channelNo", 0);
        verifyCode = getIntent().getStringExtra("verifyCode");
        roomNum = getIntent().getStringExtra("roomNum");
        periodNumber = getIntent().getStringExtra("periodNumber");
        buildingNumber = getIntent().getStringExtra("buildingNumber");
        unitNumber = getIntent().getStringExtra("unitNumber");
        floorNumber = getIntent().getStringExtra("floorNumber");
        devIndex = getIntent().getStringExtra("devIndex");
        unitType = getIntent().getStringExtra("unitType");
        isEncry = getIntent().getBooleanExtra("isEncry", true);
    }

    private void addCallFragment() {
        // On first entry both fields are null, so the fragment is created exactly once; afterwards
        // flCall is set and this block is skipped.
        if (flCall == null && callFragment == null) {
            flCall = findViewById(R.id.fragment_video);
            callFragment = new HiKCallFragment();
            Bundle bundle = new Bundle();
            bundle.putString("deviceSerial", mDeviceSerial);
            bundle.putInt("channelNo", mChannelNo);
            bundle.putString("verifyCode", verifyCode);
            bundle.putString("roomNum", roomNum);
            bundle.putString("periodNumber", periodNumber);
            bundle.putString("buildingNumber", buildingNumber);
            bundle.putString("unitNumber", unitNumber);
            bundle.putString("floorNumber", floorNumber);
            bundle.putString("devIndex", devIndex);
            bundle.putString("unitType", unitType);
            bundle.putBoolean("isEncry", isEncry);
            callFragment.setArguments(bundle);
        }
    }

    @Override
    public void onBackPressed() {
        // Finishes directly without calling super, so back always closes the call screen.
        finish();
    }
}
