package com.pririren.component.main.utils;

import com.tuya.smart.android.base.utils.PreferencesUtil;

/** The current home of the smart-home component, and the catalogue of addable devices. */
public class AppConstants {
    /** The current home; 0 while none is chosen. */
    public static long homeId;
    /** The home id as the group id of cloud requests; follows setHomeId. */
    public static long gid;

    public static long getHomeId() {
        return homeId;
    }

    public static long getCurrentHomeId() {
        return homeId;
    }

    public static void setHomeId(long id) {
        homeId = id;
        gid = id;
        PreferencesUtil.set("homeId", id);
    }

    /** Device kinds the add screen offers; desId is the index of the category on its left. */
    public static String getDeviceAddJson() {
        return "[{\"name\":\"网关\",\"desId\":0},{\"name\":\"三路开关\",\"desId\":0},{\"name\":\"二路开关\",\"desId\":0},"
                + "{\"name\":\"场景面板\",\"desId\":0},{\"name\":\"人体传感器\",\"desId\":1},{\"name\":\"紧急按钮\",\"desId\":1},"
                + "{\"name\":\"其他ZigBee设备\",\"desId\":2}]";
    }
}
