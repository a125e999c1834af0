/*
 * Data of the AppService.getReward reply: one status string, kept as text.
 */
package com.bradedex.community.bean.wallet;

public class RewardBean {
    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
