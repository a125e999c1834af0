/*
 * Entry point of the SIP engine: DNS servers, default config, initialize and terminate, event
 * loop, transport reset, and its call, registration, profile and media managers.
 */
package com.valsaza.voip.sipenginev2;

import com.valsaza.voip.mediaengine.MediaEngine;

public interface SipEngine {
    void AddDnsServer(String server);

    Config GetDefaultConfig();

    void Initialize();

    void Terminate();

    void RunEventLoop();

    void ResetTransport();

    CallManager GetCallManager();

    RegistrationManager GetRegistrationManager();

    SipProfileManager GetSipProfileManager();

    MediaEngine GetMediaEngine();
}
