/*
 * Wraps one static nested bean that holds an area, a community and a house name as plain strings;
 * the outer class has no members of its own.
 */
package com.bradedex.community.bean;

public class HouseBean {

    /**
     * Static, so code creates it as new HouseBean.HouseListBean() without needing an outer
     * instance.
     */
    public static class HouseListBean {
        private String area;
        private String community;
        private String houseName;

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getCommunity() {
            return community;
        }

        public void setCommunity(String community) {
            this.community = community;
        }

        public String getHouseName() {
            return houseName;
        }

        public void setHouseName(String houseName) {
            this.houseName = houseName;
        }
    }
}
