/*
 * Flips one flag in a user's open-type value for a lock and stores the new value on the server.
 * walk parses userOpenType, rejects non-numbers and values outside 0 to 7, then subtracts 2 for 2,
 * 3, 6 or 7 and adds 2 otherwise, which toggles the bit worth 2 and keeps the result in 0 to 7.
 * The result is kept in userOpenTypeToUpdate and sent by bleOpenEnableDisable, whose server
 * callbacks finish the response.
 */
package com.velvatec.xiaodi.biz.sdk.business.deviceuser;

import com.velvatec.xiaodi.biz.sdk.R;
import com.velvatec.xiaodi.biz.sdk.XiaodiSdkLibInit;
import com.velvatec.xiaodi.biz.sdk.business.BusinessResponse;
import com.velvatec.xiaodi.biz.sdk.servercore.ServerUnit;

import java.util.List;

public class BLEOpenEnableDisable {
    private String macAddress;
    private String userAccount;
    private String userOpenType;
    /**
     * Set by walk before the server call; it holds no useful value until then.
     */
    private int userOpenTypeToUpdate;

    private BusinessResponse businessResponse;

    private static final String tag = "BLEOpenEnableDisable";

    public BLEOpenEnableDisable(String macAddress, String userAccount, String userOpenType, BusinessResponse businessResponse) {
        this.macAddress = macAddress;
        this.userAccount = userAccount;
        this.userOpenType = userOpenType;

        this.businessResponse = businessResponse;
    }

    public void walk() {
        if (businessResponse == null) {
            throw new IllegalArgumentException("businessResponse == null");
        }

        if (!businessResponse.start(tag, ServerUnit.buildObjectData(new String[]{"macAddress", "userAccount"}, new Object[]{macAddress, userAccount}))) {
            return;
        }

        //由传入的开锁方式生成要更新的开锁方式
        int openTypeInt;
        try {
            openTypeInt = Integer.parseInt(userOpenType);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            businessResponse.finish(tag, false, null, XiaodiSdkLibInit.application.getString(R.string.on_parse_mobile_open_type_to_int_exception), 6);
            return;
        }

        // The range check keeps the plus-or-minus 2 step inside 0 to 7, e.g. 7 minus 2 is 5 and 5
        // plus 2 is 7.
        if (openTypeInt < 0 || openTypeInt > 7) {
            businessResponse.finish(tag, false, null, XiaodiSdkLibInit.application.getString(R.string.on_mobile_open_type_not_in_0_and_7_range_exception), 6);
            return;
        }
        //2、3、6、7时减2,其余加2
        boolean hasAutoUpgradePermission = "2".equalsIgnoreCase(userOpenType) || "3".equalsIgnoreCase(userOpenType) || "6".equalsIgnoreCase(userOpenType) || "7".equalsIgnoreCase(userOpenType);
        // Example: "6" has the 2-bit set and becomes 4; "5" lacks it and becomes 7; "0" becomes 2.
        if (hasAutoUpgradePermission) {
            openTypeInt -= 2;
        } else {
            openTypeInt += 2;
        }
        userOpenTypeToUpdate = openTypeInt;


        bleOpenEnableDisable();
    }

    // ====================== 向服务器修改开锁方式 ======================

    //向服务器修改开锁方式
    private void bleOpenEnableDisable() {
        // The new type is sent to the server as a decimal string; nothing is written to the lock
        // here.
        ServerUnit.getInstance().updateUserOpenType(macAddress, userAccount, userOpenTypeToUpdate + "", new ServerUnit.OnServerUnitListener() {
            @Override
            public void success(List data, String message) {
                businessResponse.finish(tag,true, data, message, 4);
            }

            @Override
            public void failure(String error, int logLever) {
                businessResponse.finish(tag,false, null, error, logLever);
            }
        });
    }
}
