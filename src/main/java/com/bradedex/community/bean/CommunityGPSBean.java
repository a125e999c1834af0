/*
 * The outer class holds nothing. Its nested ListBean pairs a name with an int distance.
 */
package com.bradedex.community.bean;

public class CommunityGPSBean {

    public static class ListBean {
        private String name;
        /**
         * An int, so fractional values cannot be stored, and an unset entry reads 0.
         */
        private int distance;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getDistance() {
            return distance;
        }

        public void setDistance(int distance) {
            this.distance = distance;
        }
    }
}
