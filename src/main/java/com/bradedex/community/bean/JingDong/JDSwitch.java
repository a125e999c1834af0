package com.bradedex.community.bean.JingDong;

import com.google.gson.annotations.SerializedName;

/**
 * The mall switch: the JSON key is "switch", a Java keyword, hence switchX.
 */
public class JDSwitch {
    @SerializedName("switch")
    private String switchX;

    public String getSwitchX() {
        return switchX;
    }

    public void setSwitchX(String switchX) {
        this.switchX = switchX;
    }
}
