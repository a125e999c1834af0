/*
 * Mutable address record of eleven string fields and one int flag, each behind a plain getter and
 * setter with no checks or derived values. It implements Serializable and declares no
 * serialVersionUID, so the default one computed from the class structure applies; adding, removing
 * or retyping fields changes the serialized form.
 */
package com.bradedex.community.bean;

import java.io.Serializable;

public class AddressBean implements Serializable {
    /**
     * Held as an int, not a boolean, so it starts at 0 and accepts any int; this class gives no
     * meaning to particular values.
     */
    private int isDefault;
    private String consigneeName;
    private String consigneePhone;
    private String provinceName;
    private String cityName;
    private String districtName;
    private String detailAddress;
    private String id;
    /**
     * Each code is stored apart from its matching name field and nothing here links them, so
     * setting a code never updates the name; callers must keep each code and name pair consistent.
     */
    private String provinceCode;
    private String cityCode;
    private String districtCode;
    /**
     * Independent of consigneePhone; neither setter copies into the other.
     */
    private String mobile;

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public String getConsigneeName() {
        return consigneeName;
    }

    public void setConsigneeName(String consigneeName) {
        this.consigneeName = consigneeName;
    }

    public String getConsigneePhone() {
        return consigneePhone;
    }

    public void setConsigneePhone(String consigneePhone) {
        this.consigneePhone = consigneePhone;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    public void setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
