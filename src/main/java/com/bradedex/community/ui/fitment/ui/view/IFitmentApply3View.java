/*
 * Callbacks for loaded protocol notices, a saved signature, an uploaded file's string, and audit
 * completion.
 */
package com.bradedex.community.ui.fitment.ui.view;

import com.bradedex.community.ui.fitment.entity.NoticeEntity;

import java.util.List;

public interface IFitmentApply3View {

    void initProtocol(List<NoticeEntity> noticeEntityList);
    void saveSignSuccess();
    void uploadSuccess(String file);
    void auditSuccess();
}
