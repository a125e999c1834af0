/*
 * Groups two lists into one Serializable object: parking entries of type ParkingBean.ListBean and
 * house entries of type HouseListBean.ListBean.
 */
package com.bradedex.community.bean.acachebean;

import com.bradedex.community.bean.ParkingBean;

import java.io.Serializable;
import java.util.List;

public class HouseAndCarBean implements Serializable {
    /**
     * Java serialization of this object succeeds only if each list and its elements are
     * serializable as well.
     */
    private List<ParkingBean.ListBean> carArr;
    private List<HouseListBean.ListBean> houseArr;

    public List<ParkingBean.ListBean> getCarArr() {
        return carArr;
    }

    /**
     * Both setters store the list reference as given, so a null argument leaves the field null and
     * its getter returns null.
     */
    public void setCarArr(List<ParkingBean.ListBean> carArr) {
        this.carArr = carArr;
    }

    public List<HouseListBean.ListBean> getHouseArr() {
        return houseArr;
    }

    public void setHouseArr(List<HouseListBean.ListBean> houseArr) {
        this.houseArr = houseArr;
    }
}
