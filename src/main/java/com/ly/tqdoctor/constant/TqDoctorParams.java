/*
 * Keeps the current user in one static instance that the getters read through getInstance. One
 * init overload stores the phone with the WeChat id, the other stores it with the user data. Each
 * overload overwrites only its own two fields, so a value set by the other overload stays.
 */
package com.ly.tqdoctor.constant;

import com.ly.tqdoctor.entity.UserEntity;

/**
 * The current doctor-module user: phone, WeChat id and the user data from the lookup.
 */
public class TqDoctorParams {

    private static final TqDoctorParams INSTANCE = new TqDoctorParams();

    private String phone;
    private String wxId;
    private UserEntity.DataBean userData;

    public static TqDoctorParams getInstance() {
        return INSTANCE;
    }

    public static void init(String phone, String wxId) {
        INSTANCE.phone = phone;
        INSTANCE.wxId = wxId;
    }

    public static void init(String phone, UserEntity.DataBean userData) {
        INSTANCE.phone = phone;
        INSTANCE.userData = userData;
    }

    public String getPhone() {
        return phone;
    }

    public String getWxId() {
        return wxId;
    }

    public UserEntity.DataBean getUserData() {
        return userData;
    }
}
