/*
 * Only the nested ListBean holds data: a pay id and a pay name. The outer class has no members,
 * and only ListBean implements Serializable.
 */
package com.bradedex.community.bean;

import java.io.Serializable;

public class PaymentRecordBean {

    public static class ListBean implements Serializable {
        private String pay_id;
        private String pay_name;

        public String getPay_id() {
            return pay_id;
        }

        public void setPay_id(String pay_id) {
            this.pay_id = pay_id;
        }

        public String getPay_name() {
            return pay_name;
        }

        public void setPay_name(String pay_name) {
            this.pay_name = pay_name;
        }
    }
}
