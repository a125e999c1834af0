/*
 * Adds a selectFlag string to each parking space record, inheriting every field and accessor of
 * ParkInfoBean.ListBean.
 */
package com.bradedex.community.bean;

public class ParkInfoSelectBean {
    public static class ListBean extends ParkInfoBean.ListBean {
        private String selectFlag;

        public String getSelectFlag() {
            return selectFlag;
        }

        public void setSelectFlag(String selectFlag) {
            this.selectFlag = selectFlag;
        }
    }
}
