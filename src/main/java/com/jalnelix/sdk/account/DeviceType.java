package com.jalnelix.sdk.account;

public enum DeviceType {
    // 未知设备
    UNKNOWN(0),
    // 门禁设备
    ACCESS_CONTROL(1),
    // 安卓终端
    ANDROID_TERMINAL(2),
    // 苹果终端
    IOS_TERMINAL(3),
    // 室内机
    INDOOR_UNIT_TERMINAL(4),
    // 门禁卡
    ACCESS_CARD(5),
    // 别墅主机
    VILLAS_MACHINE(6),
    // 物业管理机
    PROPERTY_MANAGEMENT_MACHINE(7),
    // 物业管理平台
    PROPERTY_MANAGEMENT_PLATFORM(8),
    // integrated 86 box
    BOX_86(9);
    /**
     * Each code equals the constant's ordinal (0 to 9). Adding or reordering constants breaks that
     * match.
     */
    private int code;
    DeviceType(int code) {
        this.code = code;
    }
}
