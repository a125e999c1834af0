/*
 * Declares callbacks for a ParkingBean, a text message passed through show, and loading hooks.
 */
package com.bradedex.community.view;

import com.bradedex.community.bean.ParkingBean;

public interface MyParkingView {
    void show(String message);
    void getParkingNext(ParkingBean parkingBean);
    void showLoading();
    void hideLoading();
}
