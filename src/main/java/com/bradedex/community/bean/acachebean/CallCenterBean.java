/*
 * Holds one service phone number as a string. It is Serializable, so it can be stored whole
 * through Java object serialization.
 */
package com.bradedex.community.bean.acachebean;

import java.io.Serializable;

public class CallCenterBean implements Serializable {
    private String servicePhone;

    public String getServicePhone() {
        return servicePhone;
    }

    public void setServicePhone(String servicePhone) {
        this.servicePhone = servicePhone;
    }
}
