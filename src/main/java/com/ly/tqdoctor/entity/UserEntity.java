/*
 * Holds the user-lookup reply: a code, a message, and a data object with the user's uuid, name,
 * phone, image, token and membership status. setData lets the data part be replaced after parsing.
 */
package com.ly.tqdoctor.entity;

import java.io.Serializable;

/**
 * Reply of the user lookup.
 */
public class UserEntity implements Serializable {

    private String code;
    private String msg;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String uuid;
        private String name;
        private String phone;
        private String img;
        private String userToken;
        /** 0: no membership */
        private int status;

        public String getUuid() {
            return uuid;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getImg() {
            return img;
        }

        public String getUserToken() {
            return userToken;
        }

        /**
         * A reply without status parses to 0, which the field's comment reads as no membership.
         */
        public int getStatus() {
            return status;
        }
    }
}
