/*
 * Data of the AppService.getOwnerFectStatus reply: amount, status and rewardId, all kept as
 * strings.
 */
package com.bradedex.community.bean.wallet;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape, and changing
 * the fields breaks reading older serialized copies.
 */
public class OwnerFectStatusBean implements Serializable {
    private String amount;
    private String status;
    private String rewardId;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRewardId() {
        return rewardId;
    }

    public void setRewardId(String rewardId) {
        this.rewardId = rewardId;
    }
}
