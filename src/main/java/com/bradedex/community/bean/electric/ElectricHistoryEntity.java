/*
 * One history row, with amount, meter id, contact number, recharge channel and creation time as
 * public strings.
 */
package com.bradedex.community.bean.electric;

public class ElectricHistoryEntity  {
    public String  amount;
    public String  meterId;
    public String  userContactNumber;
    public String  rechargeChannel;
    public String  createTime;

}
