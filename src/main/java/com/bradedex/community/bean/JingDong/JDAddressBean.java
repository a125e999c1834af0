/*
 * Holds a list of addresses. Each AddressesBean has a contact name and phone, a text and an id for
 * each of province, city, county and town, a detail line and a default flag. The outer bean only
 * stores the list, and getAddresses returns it as held, so changes made through it reach this
 * object. Nothing here checks how many entries carry the default flag.
 */
package com.bradedex.community.bean.JingDong;

import java.util.List;
import java.io.Serializable;

/**
 * Not Serializable itself; only the nested AddressesBean is.
 */
public class JDAddressBean {
    private List<AddressesBean> addresses;

    public List<AddressesBean> getAddresses() {
        return addresses;
    }

    public void setAddresses(List<AddressesBean> addresses) {
        this.addresses = addresses;
    }

    /**
     * Serializable and static, so one entry can be created and serialized without the wrapper; all
     * its fields are Strings or a boolean.
     */
    public static class AddressesBean implements Serializable {
        private String name;
        private String phone;
        /**
         * Each level keeps its text and its id in separate fields. Setting province_text does not
         * touch province_id, so the caller must keep each pair in step.
         */
        private String province_text;
        private String city_text;
        private String county_text;
        private String town_text;
        private String particular;
        /**
         * Primitive boolean, so it reads false until set; isIs_default follows the field's
         * spelling.
         */
        private boolean is_default;
        private String county_id;
        private String id;
        private String province_id;
        private String city_id;
        private String town_id;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getProvince_text() {
            return province_text;
        }

        public void setProvince_text(String province_text) {
            this.province_text = province_text;
        }

        public String getCity_text() {
            return city_text;
        }

        public void setCity_text(String city_text) {
            this.city_text = city_text;
        }

        public String getCounty_text() {
            return county_text;
        }

        public void setCounty_text(String county_text) {
            this.county_text = county_text;
        }

        public String getTown_text() {
            return town_text;
        }

        public void setTown_text(String town_text) {
            this.town_text = town_text;
        }

        public String getParticular() {
            return particular;
        }

        public void setParticular(String particular) {
            this.particular = particular;
        }

        public boolean isIs_default() {
            return is_default;
        }

        public void setIs_default(boolean is_default) {
            this.is_default = is_default;
        }

        public String getCounty_id() {
            return county_id;
        }

        public void setCounty_id(String county_id) {
            this.county_id = county_id;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getProvince_id() {
            return province_id;
        }

        public void setProvince_id(String province_id) {
            this.province_id = province_id;
        }

        public String getCity_id() {
            return city_id;
        }

        public void setCity_id(String city_id) {
            this.city_id = city_id;
        }

        public String getTown_id() {
            return town_id;
        }

        public void setTown_id(String town_id) {
            this.town_id = town_id;
        }
    }
}
