/*
 * Serializable holder for one advertisement record: a title, the customer's identity and name, a
 * click-through link, six image fields, a status and two mini-program fields. All values are
 * strings, and the class only stores and returns them. toString lists every field for logging.
 */
package com.bradedex.community.bean;

import java.io.Serializable;

public class AdvertisementData implements Serializable {
    private String adtitle;           // 广告标题
    private String customeruuid;      //广告客户标识
    private String adlink;            //广告图片点击后链接到的地址（该地址可为文件地址、HTML页面、测试页面、客户自定义的文件）
    /**
     * adfile and adfile1 are separate fields with separate accessors, so setting one leaves the
     * other unchanged.
     */
    private String adfile;            //广告图片一
    /**
     * isowncompany is a String, not a boolean, so callers must compare its text.
     */
    private String isowncompany;
    private String adlistuuid;
    private String adfile5;           //广告图片五
    private String adfile4;           //广告图片四
    private String adfile3;           //广告图片三
    private String adfile2;           //广告图片二
    private String adlinkpic;         //广告图片点击后打开页面所显示的图片标题
    private String customername;      //广告客户名称
    private String adfile1;           //广告图片一
    /**
     * No allowed values for status are defined or checked here.
     */
    private String status;            //状态

    /**
     * The two mini-program fields are independent; neither setter requires or checks the other.
     */
    private String wxappid; //小程序原始id
    private String wxurl;   //小程序url

    /**
     * Accessors are plain pass-throughs with no defaults, so a field that was never set returns
     * null.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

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

    /**
     * Every value is wrapped in quotes, so an unset field prints as 'null', for example
     * status='null'.
     */
    @Override
    public String toString() {
        return "AdvertisementData{" +
                "adtitle='" + adtitle + '\'' +
                ", customeruuid='" + customeruuid + '\'' +
                ", adlink='" + adlink + '\'' +
                ", adfile='" + adfile + '\'' +
                ", isowncompany='" + isowncompany + '\'' +
                ", adlistuuid='" + adlistuuid + '\'' +
                ", adfile5='" + adfile5 + '\'' +
                ", adfile4='" + adfile4 + '\'' +
                ", adfile3='" + adfile3 + '\'' +
                ", adfile2='" + adfile2 + '\'' +
                ", adlinkpic='" + adlinkpic + '\'' +
                ", customername='" + customername + '\'' +
                ", adfile1='" + adfile1 + '\'' +
                ", status='" + status + '\'' +
                ", wxappid='" + wxappid + '\'' +
                ", wxurl='" + wxurl + '\'' +
                '}';
    }
}
