/*
 * Declares callbacks for a check result, verification sending success or failure, and a general
 * error. Each failure comes as a code and a message.
 */
package com.bradedex.community.view;

import com.bradedex.community.bean.OldGetNewQueryBean;

public interface OldGetNewQueryView {
    void checkSuccess(OldGetNewQueryBean item);
    void sendVerificationSuccess();
    void sendVerificationError(String errorCode, String errorMessage);
    void onError(String errorCode, String errorMessage);
}
