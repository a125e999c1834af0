/*
 * Holds a list of pay methods, each with a type string and an int enable value. Both classes
 * implement Serializable, but the List implementation stored must be serializable too for the
 * whole object to serialize.
 */
package com.bradedex.community.bean;

import java.util.List;
import java.io.Serializable;

public class PayMethodBean implements Serializable {
    private List<PayMethodBean.ListBean> list;

    public List<PayMethodBean.ListBean> getList() {
        return list;
    }

    public void setList(List<PayMethodBean.ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {
        private String payType;
        /**
         * An int that reads 0 when unset; no values for on or off are defined here.
         */
        private int enable;

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public int getEnable() {
            return enable;
        }

        public void setEnable(int enable) {
            this.enable = enable;
        }
    }
}
