package com.bradedex.community.bean;

public class ParkInfoSelectBean {

    public static class ListBean {
    }
}
