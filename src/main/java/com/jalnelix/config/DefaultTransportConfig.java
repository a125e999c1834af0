package com.jalnelix.config;

import com.valsaza.voip.sipenginev2.SipTransportType;

/**
 * Transport used for SIP when the department config asks for none.
 */
public class DefaultTransportConfig {
    public static final SipTransportType transportType = SipTransportType.UDP;
}
