/*
 * Holds one order's details as plain strings: its state, goods name, deal and market price, order
 * number, creation time, express type, freight, image link and product id. It also holds a nested
 * receipt with the recipient's name, mobile, and an address split into province, city, county,
 * town and a remaining line. Every getter and setter only reads or writes its own field, with no
 * checks or conversion. Each value, prices included, stays exactly the string it was set to, and
 * an unset field reads as null.
 */
package com.bradedex.community.bean.JingDong;

/**
 * Unlike JDOrder, this class extends nothing, so it declares name, prices and freight as its own
 * fields and is not interchangeable with JDOrder or JDDetail.
 */
public class JDOrderDetail {
    private String state;
    private String name;
    /**
     * Prices are strings, not numbers, so any sum or comparison needs parsing by the caller, and
     * an empty or malformed value only fails there.
     */
    private String deal_price;
    private String number;
    private String create_time;
    private String market_price;
    private String express_type;
    private String freight;
    private String image_url;
    /**
     * Null until setReceipt is called, so callers reading its name or address parts must check for
     * null first.
     */
    private ReceiptBean receipt;
    private String product_id;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDeal_price() {
        return deal_price;
    }

    public void setDeal_price(String deal_price) {
        this.deal_price = deal_price;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getMarket_price() {
        return market_price;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }

    public String getExpress_type() {
        return express_type;
    }

    public void setExpress_type(String express_type) {
        this.express_type = express_type;
    }

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public ReceiptBean getReceipt() {
        return receipt;
    }

    public void setReceipt(ReceiptBean receipt) {
        this.receipt = receipt;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    /**
     * Static, so a receipt can be built without an outer JDOrderDetail; its address parts are
     * separate strings that nothing here joins or checks.
     */
    public static class ReceiptBean {
        private String name;
        private String mobile;
        private String province;
        private String city;
        private String county;
        private String town;
        private String address;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getCounty() {
            return county;
        }

        public void setCounty(String county) {
            this.county = county;
        }

        public String getTown() {
            return town;
        }

        public void setTown(String town) {
            this.town = town;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }
}
