package com.bradedex.community.bean.electric;

/**
 * Plain holder with public String fields; each stays null until assigned.
 */
public class ElectricOrderEntity {
    public String out_trade_no;
    public String app_alipay;
    public String app_wxpay;
}
