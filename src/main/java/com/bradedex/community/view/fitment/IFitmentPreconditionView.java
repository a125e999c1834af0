/*
 * Callbacks for uploaded attachment ids, passed as one string, and submit success.
 */
package com.bradedex.community.view.fitment;

public interface IFitmentPreconditionView {


    void uploadSuccess(String attachIds);

    void submitSuccess();
}
