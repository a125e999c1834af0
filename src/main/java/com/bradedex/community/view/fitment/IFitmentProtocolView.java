/*
 * Callbacks for protocol notices, uploaded attachment ids as one string, and a payload-free submit
 * confirmation.
 */
package com.bradedex.community.view.fitment;

import com.bradedex.community.bean.fitment.NoticeEntity;

import java.util.List;

public interface IFitmentProtocolView {


    void protocolSuccess(List<NoticeEntity> data);

    void uploadSuccess(String attachIds);

    void submitSuccess();
}
