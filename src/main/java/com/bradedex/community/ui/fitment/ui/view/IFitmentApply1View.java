/*
 * Callbacks for a first apply step: loaded fitment info, a save confirmation and a name.
 */
package com.bradedex.community.ui.fitment.ui.view;

import com.bradedex.community.ui.fitment.entity.FitmentInfoEntity;

public interface IFitmentApply1View {

    void initDataNext(FitmentInfoEntity fitmentInfoEntity);
    void saveSuccess();
    void getName(String name);
    
}
