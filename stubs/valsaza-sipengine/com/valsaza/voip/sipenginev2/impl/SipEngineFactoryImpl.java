package com.valsaza.voip.sipenginev2.impl;

import android.content.Context;

import com.valsaza.voip.sipenginev2.SipEngine;
import com.valsaza.voip.sipenginev2.SipEngineFactory;

/**
 * Stand-in for the SIP engine's native factory. The native engine library is not available here,
 * so no engine can be created: CreateSipEngine returns null and records why, which the phone
 * service reports as a failed engine load.
 */
public class SipEngineFactoryImpl extends SipEngineFactory {

    public static String linkerSipDynamicLibError = null;

    @Override
    public SipEngine CreateSipEngine(Context context) {
        linkerSipDynamicLibError = "native SIP engine library is not available";
        return null;
    }
}
