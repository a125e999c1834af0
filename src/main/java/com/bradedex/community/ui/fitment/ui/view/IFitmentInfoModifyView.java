/*
 * Callbacks for loaded fitment info and a save confirmation, without IFitmentApply1View's name
 * callback.
 */
package com.bradedex.community.ui.fitment.ui.view;

import com.bradedex.community.ui.fitment.entity.FitmentInfoEntity;

public interface IFitmentInfoModifyView {

    void initDataNext(FitmentInfoEntity fitmentInfoEntity);
    void saveSuccess();
    
}
