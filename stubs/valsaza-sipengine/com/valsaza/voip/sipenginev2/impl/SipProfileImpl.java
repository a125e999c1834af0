package com.valsaza.voip.sipenginev2.impl;

import com.valsaza.voip.sipenginev2.SipProfile;

/**
 * Stand-in for the engine's native profile. It has no native handle; Save keeps the fields only
 * in this object.
 */
public class SipProfileImpl extends SipProfile {

    public long GetNativePtr() {
        return 0;
    }

    @Override
    public void Save() {
    }
}
