/*
 * Receives FitmentProtocolPresenter's results: protocolSuccess gets the loaded notice list, and
 * haveSsaNext is never called with null.
 */
package com.bradedex.community.ui.fitment.ui.view;

import com.bradedex.community.ui.fitment.entity.NoticeEntity;

import java.util.List;

public interface IFitmentProtocolView {

    void protocolSuccess(List<NoticeEntity> protocolTypes);

    void submitSuccess();

    void uploadSuccess(String url);

    void haveSsaNext(Boolean haveSsa);
}
