/*
 * Receives a ParkingBean on success, or an error code and message on failure.
 */
package com.bradedex.community.service.listener;

import com.bradedex.community.bean.ParkingBean;

public interface MyParkingListener {
    void getParkingNext(ParkingBean parkingBean);

    void error(String errorCode, String msg);
}
