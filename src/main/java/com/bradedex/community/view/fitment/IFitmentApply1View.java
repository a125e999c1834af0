/*
 * Callbacks for the first fitment application step: a loaded FitmentInfoEntity, a save
 * confirmation and a house id.
 */
package com.bradedex.community.view.fitment;

import com.bradedex.community.bean.fitment.FitmentInfoEntity;

public interface IFitmentApply1View {

    void getName(String houseId);

    void saveSuccess();

    void initDataNext(FitmentInfoEntity fitmentInfoEntity);
}
