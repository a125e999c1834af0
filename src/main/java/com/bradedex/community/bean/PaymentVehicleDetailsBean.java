/*
 * Only the nested CarListBean holds data: plate_no, prices, pay_month, standard_price and
 * park_end_time, all strings.
 */
package com.bradedex.community.bean;

public class PaymentVehicleDetailsBean {

    public static class CarListBean {
        private String plate_no;
        /**
         * prices and standard_price are separate strings; nothing here derives one from the other
         * or checks that they agree, so a caller comparing them must parse both.
         */
        private String prices;
        /**
         * Text, not a number, so any arithmetic with it needs parsing and a check for empty input.
         */
        private String pay_month;
        private String standard_price;
        /**
         * Stored as given, so its format is whatever the setter received.
         */
        private String park_end_time;

        public String getPlate_no() {
            return plate_no;
        }

        public void setPlate_no(String plate_no) {
            this.plate_no = plate_no;
        }

        public String getPrices() {
            return prices;
        }

        public void setPrices(String prices) {
            this.prices = prices;
        }

        public String getPay_month() {
            return pay_month;
        }

        public void setPay_month(String pay_month) {
            this.pay_month = pay_month;
        }

        public String getStandard_price() {
            return standard_price;
        }

        public void setStandard_price(String standard_price) {
            this.standard_price = standard_price;
        }

        public String getPark_end_time() {
            return park_end_time;
        }

        public void setPark_end_time(String park_end_time) {
            this.park_end_time = park_end_time;
        }
    }
}
