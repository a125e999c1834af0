/*
 * Describes one payment option as a pay-way and pay-mode pair, each with a name, a code and an id,
 * plus a choose flag that marks it as picked. Every value is stored and returned as given.
 */
package com.bradedex.community.bean;

public class ReportPayMethodBean {

    /**
     * Both ids are typed as Object, so callers must check the runtime type before treating them as
     * numbers or text.
     */
    private Object payWayId;
    private String payWayName;
    private String payWayCode;
    private String payModeName;
    private String payModeCode;
    private Object payModeId;
    /**
     * False on a new instance and changed only by setChoose. Nothing here clears it on other
     * instances.
     */
    private boolean choose;

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    public Object getPayWayId() {
        return payWayId;
    }

    public void setPayWayId(Object payWayId) {
        this.payWayId = payWayId;
    }

    public String getPayWayName() {
        return payWayName;
    }

    public void setPayWayName(String payWayName) {
        this.payWayName = payWayName;
    }

    public String getPayWayCode() {
        return payWayCode;
    }

    public void setPayWayCode(String payWayCode) {
        this.payWayCode = payWayCode;
    }

    public String getPayModeName() {
        return payModeName;
    }

    public void setPayModeName(String payModeName) {
        this.payModeName = payModeName;
    }

    public String getPayModeCode() {
        return payModeCode;
    }

    public void setPayModeCode(String payModeCode) {
        this.payModeCode = payModeCode;
    }

    public Object getPayModeId() {
        return payModeId;
    }

    public void setPayModeId(Object payModeId) {
        this.payModeId = payModeId;
    }
}
