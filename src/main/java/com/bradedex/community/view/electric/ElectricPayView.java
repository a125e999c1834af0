/*
 * Payment callbacks for an order created as ElectricOrderEntity and a payload-free bind
 * confirmation.
 */
package com.bradedex.community.view.electric;

import com.bradedex.community.bean.electric.ElectricOrderEntity;

public interface ElectricPayView {

    void onCreateOrderSuccess(ElectricOrderEntity orderEntity);

    void onBindOrderSuccess();
}
