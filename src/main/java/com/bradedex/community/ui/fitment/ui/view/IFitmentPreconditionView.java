/*
 * Receives FitmentPreconditionPresenter's submit completion, and the upload result string as url.
 */
package com.bradedex.community.ui.fitment.ui.view;

public interface IFitmentPreconditionView {

    public void submitSuccess();

    public void uploadSuccess(String url);

}
