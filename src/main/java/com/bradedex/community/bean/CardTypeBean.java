/*
 * Wraps a list of ResultBean entries, each with an int id, a dicName and a serialNo string; the
 * list is null until set.
 */
package com.bradedex.community.bean;

import java.util.List;

public class CardTypeBean {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {
        /**
         * An int defaulting to 0, while serialNo is a String; the two are separate values and
         * neither is derived from the other.
         */
        private int id;
        private String dicName;
        private String serialNo;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getDicName() {
            return dicName;
        }

        public void setDicName(String dicName) {
            this.dicName = dicName;
        }

        public String getSerialNo() {
            return serialNo;
        }

        public void setSerialNo(String serialNo) {
            this.serialNo = serialNo;
        }
    }
}
