/*
 * The outer type has no members of its own. Only its static nested ListBean holds data: a car
 * number and a lock value, both strings.
 */
package com.bradedex.community.bean;

public class UserCarBean {

    public static class ListBean {
        private String car_CarNo;
        private String parkOrder_Lock;

        public String getCar_CarNo() {
            return car_CarNo;
        }

        public void setCar_CarNo(String car_CarNo) {
            this.car_CarNo = car_CarNo;
        }

        public String getParkOrder_Lock() {
            return parkOrder_Lock;
        }

        public void setParkOrder_Lock(String parkOrder_Lock) {
            this.parkOrder_Lock = parkOrder_Lock;
        }
    }
}
