/*
 * Pairs a success flag with a key string; both are set by the single constructor.
 */
package com.bradedex.community.bean.electric;

public class PayResultEntity {
    public boolean isSuccess;

    public PayResultEntity(boolean isSuccess, String key) {
        this.isSuccess = isSuccess;
        this.key = key;
    }

    public String key;
}
