/*
 * Fitment home callbacks, each delivering one loaded entity: the house data or the status data.
 */
package com.bradedex.community.view.fitment;

import com.bradedex.community.bean.fitment.HouseEntity;
import com.bradedex.community.bean.fitment.StatusEntity;

public interface IFitmentHomeView {


    void houseListNext(HouseEntity data);

    void statusNext(StatusEntity data);
}
