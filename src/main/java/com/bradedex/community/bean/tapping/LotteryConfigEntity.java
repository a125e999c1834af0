/*
 * Holds one box entry: integer id and prize, plus name, rate and config id as strings.
 */
package com.bradedex.community.bean.tapping;

public class LotteryConfigEntity {

    public int boxId;
    public String boxName;
    public int boxPrize;
    public String boxRate;
    public String configId;

}
