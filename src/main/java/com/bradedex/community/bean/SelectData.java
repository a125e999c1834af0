/*
 * Carries one record of ad-prefixed fields: a status code, a title, a link and link picture, an
 * unnumbered file plus five numbered file slots, company and customer identifiers, and wxappid and
 * wxurl strings. It is a plain holder whose accessors pass values in and out unchanged.
 */
package com.bradedex.community.bean;

public class SelectData {

    /**
     * An int, so it reads 0 when never set, which a caller cannot tell apart from an explicit 0.
     */
    private int status;
    private String adtitle;
    /**
     * The numbered slots are separate fields, not an array. Code that walks them must call each
     * getter by name, and an unset slot returns null.
     */
    private String adfile4;
    private String adfile5;
    private String adfile2;
    private String adfile3;
    private String adfile1;
    private String adlink;
    /**
     * Kept as a String rather than a boolean, so callers compare its text. Nothing here restricts
     * its values.
     */
    private String isowncompany;
    private String adlistuuid;
    private String customeruuid;
    private String adlinkpic;
    /**
     * adfile is distinct from adfile1, so setting one never fills the other.
     */
    private String adfile;
    private String customername;
    /**
     * wxappid and wxurl are independent. Nothing here requires one to be set when the other is.
     */
    private String wxappid;
    private String wxurl;

    public String getAdtitle() {
        return adtitle;
    }

    public void setAdtitle(String adtitle) {
        this.adtitle = adtitle;
    }

    public String getCustomeruuid() {
        return customeruuid;
    }

    public void setCustomeruuid(String customeruuid) {
        this.customeruuid = customeruuid;
    }

    public String getAdlink() {
        return adlink;
    }

    public void setAdlink(String adlink) {
        this.adlink = adlink;
    }

    public String getAdfile() {
        return adfile;
    }

    public void setAdfile(String adfile) {
        this.adfile = adfile;
    }

    public String getIsowncompany() {
        return isowncompany;
    }

    public void setIsowncompany(String isowncompany) {
        this.isowncompany = isowncompany;
    }

    public String getAdlistuuid() {
        return adlistuuid;
    }

    public void setAdlistuuid(String adlistuuid) {
        this.adlistuuid = adlistuuid;
    }

    public String getAdfile5() {
        return adfile5;
    }

    public void setAdfile5(String adfile5) {
        this.adfile5 = adfile5;
    }

    public String getAdfile4() {
        return adfile4;
    }

    public void setAdfile4(String adfile4) {
        this.adfile4 = adfile4;
    }

    public String getAdfile3() {
        return adfile3;
    }

    public void setAdfile3(String adfile3) {
        this.adfile3 = adfile3;
    }

    public String getAdfile2() {
        return adfile2;
    }

    public void setAdfile2(String adfile2) {
        this.adfile2 = adfile2;
    }

    public String getAdlinkpic() {
        return adlinkpic;
    }

    public void setAdlinkpic(String adlinkpic) {
        this.adlinkpic = adlinkpic;
    }

    public String getCustomername() {
        return customername;
    }

    public void setCustomername(String customername) {
        this.customername = customername;
    }

    public String getAdfile1() {
        return adfile1;
    }

    public void setAdfile1(String adfile1) {
        this.adfile1 = adfile1;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getWxappid() {
        return wxappid;
    }

    public void setWxappid(String wxappid) {
        this.wxappid = wxappid;
    }

    public String getWxurl() {
        return wxurl;
    }

    public void setWxurl(String wxurl) {
        this.wxurl = wxurl;
    }
}
