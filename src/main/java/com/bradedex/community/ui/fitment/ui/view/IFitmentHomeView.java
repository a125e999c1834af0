/*
 * Callbacks for a home screen that receives a house list, a status, the default house and a
 * haveSsa flag. haveSsaNext matches the one in IFitmentProtocolView.
 */
package com.bradedex.community.ui.fitment.ui.view;

import com.bradedex.community.bean.DefaultHouseBean;
import com.bradedex.community.ui.fitment.entity.HouseEntity;
import com.bradedex.community.ui.fitment.entity.StatusEntity;

public interface IFitmentHomeView {

    void houseListNext(HouseEntity houseEntity);
    void statusNext(StatusEntity statusEntity);
    void defaultHouseNext(DefaultHouseBean houseEntity);
	void haveSsaNext(Boolean haveSsa);


}
