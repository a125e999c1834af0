/*
 * Callbacks delivering a FitmentApplyInfoEntity to show and an audit confirmation.
 */
package com.bradedex.community.view.fitment;

import com.bradedex.community.bean.fitment.FitmentApplyInfoEntity;

public interface IFitmentInfoView {

    void initData(FitmentApplyInfoEntity data);

    void auditSuccess();
}
