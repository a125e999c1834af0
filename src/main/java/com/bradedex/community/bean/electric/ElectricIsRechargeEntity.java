package com.bradedex.community.bean.electric;

/**
 * Carries an isrecharge flag together with a limitDays value and a housesCode string.
 */
public class ElectricIsRechargeEntity {
    public boolean isrecharge;
    public String limitDays;
    public String housesCode;
}
