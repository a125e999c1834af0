/*
 * Receives FitmentStatusPresenter's check submission message and the loaded ViolationEntity for a
 * round.
 */
package com.bradedex.community.ui.fitment.ui.view;

import com.bradedex.community.ui.fitment.entity.ViolationEntity;

public interface IFitmentStatusView {

    void submitSuccess(String message);

    void initData(ViolationEntity violationEntity);
}
