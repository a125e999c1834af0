/*
 * Callbacks for the electricity home screen: a recharge status with no payload, meter and pay
 * price lists, and a created order delivered as an ElectricNewOrderEntity.
 */
package com.bradedex.community.view.electric;

import com.bradedex.community.bean.electric.ElectricMeterEntity;
import com.bradedex.community.bean.electric.ElectricNewOrderEntity;
import com.bradedex.community.bean.electric.ElectricStoreEntity;

import java.util.List;

public interface ElectricHomeView {

    void onRechargeStatus();

    void onMeterData(List<ElectricMeterEntity> list);

    void onPayPriceData(List<ElectricStoreEntity> list);

    void onCreateOrderSuccess(ElectricNewOrderEntity orderEntity);
}
