/*
 * Callbacks for a SIP profile's registration moving through progress, success, clearing or
 * failure; failure adds a code and reason.
 */
package com.valsaza.voip.sipenginev2;

public interface RegistrationEventListener {
    void OnRegistrationProgress(SipProfile profile);

    void OnRegistrationSuccess(SipProfile profile);

    void OnRegistrationCleared(SipProfile profile);

    void OnRegistrationFailed(SipProfile profile, int code, String reason);
}
