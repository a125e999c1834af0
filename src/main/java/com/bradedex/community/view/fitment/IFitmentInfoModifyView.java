/*
 * Declares saveSuccess and initDataNext with the same signatures as IFitmentApply1View, without
 * getName.
 */
package com.bradedex.community.view.fitment;

import com.bradedex.community.bean.fitment.FitmentInfoEntity;

public interface IFitmentInfoModifyView {

    void saveSuccess();

    void initDataNext(FitmentInfoEntity fitmentInfoEntity);
}
