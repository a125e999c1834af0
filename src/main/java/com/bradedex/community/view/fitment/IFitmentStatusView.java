/*
 * Callbacks for a loaded ViolationEntity and a submit confirmation that carries a message.
 */
package com.bradedex.community.view.fitment;

import com.bradedex.community.bean.fitment.ViolationEntity;

public interface IFitmentStatusView {


    void initData(ViolationEntity violationBean);


    void submitSuccess(String msg);
}
