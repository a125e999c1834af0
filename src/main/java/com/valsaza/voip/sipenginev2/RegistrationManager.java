/*
 * Registers, refreshes and deregisters SIP profiles, answers whether one is registered, holds a
 * registration listener, and is told when the network becomes reachable or not.
 */
package com.valsaza.voip.sipenginev2;

public interface RegistrationManager {
    void RegisterRegistrationObserver(RegistrationEventListener listener);

    void DeRegisterRegistrationObserver();

    boolean ProfileIsRegistered(SipProfile profile);

    void RefreshRegistration(SipProfile profile);

    void MakeRegister(SipProfile profile);

    void MakeDeRegister(SipProfile profile);

    void SetNetworkReachable(boolean reachable);
}
