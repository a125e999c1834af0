package com.bradedex.community.bean.JingDong;

public class JDSwitch {
    private String switchX;

    public String getSwitchX() {
        return switchX;
    }

    public void setSwitchX(String switchX) {
        this.switchX = switchX;
    }
}
