/*
 * Carries two text fields, goldProtocol and goldRule, with getters and setters; nothing is
 * checked, so either stays null until set.
 */
package com.bradedex.community.bean.wallet;

public class ShareProtocolBean {

    private String goldProtocol;
    private String goldRule;

    public String getGoldProtocol() {
        return goldProtocol;
    }

    public void setGoldProtocol(String goldProtocol) {
        this.goldProtocol = goldProtocol;
    }

    public String getGoldRule() {
        return goldRule;
    }

    public void setGoldRule(String goldRule) {
        this.goldRule = goldRule;
    }
}
