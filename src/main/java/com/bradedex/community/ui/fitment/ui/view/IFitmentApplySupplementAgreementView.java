/*
 * Same four callbacks as IFitmentApply3View: protocol notices, signature saved, file uploaded and
 * audit done.
 */
package com.bradedex.community.ui.fitment.ui.view;

import com.bradedex.community.ui.fitment.entity.NoticeEntity;

import java.util.List;

public interface IFitmentApplySupplementAgreementView {
    void initProtocol(List<NoticeEntity> noticeEntityList);
    void saveSignSuccess();
    void uploadSuccess(String file);
    void auditSuccess();
}
