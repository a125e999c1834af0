/*
 * Third fitment step callbacks: uploaded attachment ids as one string, signature save, protocol
 * notices and audit confirmation.
 */
package com.bradedex.community.view.fitment;

import com.bradedex.community.bean.fitment.NoticeEntity;

import java.util.List;

public interface IFitmentApply3View {



    void uploadSuccess(String attachIds);

    void saveSignSuccess();

    void initProtocol(List<NoticeEntity> protocolList);

    void auditSuccess();
}
