package com.valsaza.voip.sipenginev2;

public enum SipTransportType {
    UDP,
    TCP,
    TLS;

    /**
     * Matches the name ignoring case; anything else gives UDP.
     */
    public static SipTransportType fromString(String name) {
        for (SipTransportType type : values()) {
            if (type.name().equalsIgnoreCase(name)) {
                return type;
            }
        }
        return UDP;
    }
}
