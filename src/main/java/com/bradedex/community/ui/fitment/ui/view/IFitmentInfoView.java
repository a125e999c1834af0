/*
 * Implemented by the screen FitmentInfoPresenter drives: initData gets the loaded entity, and
 * auditSuccess follows an audit.
 */
package com.bradedex.community.ui.fitment.ui.view;

import com.bradedex.community.ui.fitment.entity.FitmentApplyInfoEntity;

public interface IFitmentInfoView {

    void initData(FitmentApplyInfoEntity fitmentApplyInfoEntity);

    void auditSuccess();
}
