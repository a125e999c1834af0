/*
 * Serializable meter record with public fields, several of which start with sample default values.
 */
package com.bradedex.community.bean.electric;

import java.io.Serializable;

/**
 * 电表
 */
public class ElectricStoreEntity implements Serializable {
    public String meterCode = "GB903-87";//表编码
    public String housesCode = "131-22";
    /**
     * housesName, housesId, meterGateway, meterUserId and recharge have no default and start as
     * null.
     */
    public String housesName ;//房屋名称
    public String housesId;
    public String meterId = "";
    public String balance = "5";//余额
    public String latsMonthBalance = "1267";
    public String meterGateway;
    public String meterUserId;
    public String projectOrganizationId = "";
    public String projectOrganizationName = "示例小区"; //项目名称
    public String recharge;//充值状态

}
