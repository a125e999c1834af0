/*
 * Wraps a list of order records, each a JDOrder with a state, a state label and a product id
 * added; the getter hands back the stored list itself, not a copy.
 */
package com.bradedex.community.bean.JingDong;

import java.util.List;

public class JDOrderView {
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    /** An order of the list, with its state. */
    public static class RecordsBean extends JDOrder {
        /**
         * state and state_label are set separately and nothing keeps them in step, so changing one
         * leaves the other as it was.
         */
        private String state;
        private String state_label;
        private String product_id;

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getState_label() {
            return state_label;
        }

        public void setState_label(String state_label) {
            this.state_label = state_label;
        }

        public String getProduct_id() {
            return product_id;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }
    }
}
