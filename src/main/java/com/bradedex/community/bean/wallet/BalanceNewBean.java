/*
 * Holds an account's available balance, frozen amount and remaining points as doubles, with plain
 * accessors. It implements Serializable, so instances can be written by Java serialization. Every
 * value starts at 0.0 until set.
 */
package com.bradedex.community.bean.wallet;

import java.io.Serializable;

//个人信息余额 积分账户

public class BalanceNewBean implements Serializable {
    private double surplus;  ///账户可用余额
    private double frozePoint;  ///账户冻结金额
    private double totalPoint;  ///账户剩余积分


    public double getSurplus() {
        return surplus;
    }

    public void setSurplus(double surplus) {
        this.surplus = surplus;
    }

    public double getFrozePoint() {
        return frozePoint;
    }

    public void setFrozePoint(double frozePoint) {
        this.frozePoint = frozePoint;
    }

    public double getTotalPoint() {
        return totalPoint;
    }

    public void setTotalPoint(double totalPoint) {
        this.totalPoint = totalPoint;
    }
}
