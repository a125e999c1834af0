package com.valsaza.voip.sipenginev2;

import android.content.Context;

import com.valsaza.voip.sipenginev2.impl.SipEngineFactoryImpl;

/**
 * Creates the engine. CreateSipEngine returns null when the engine's native library can't be
 * loaded.
 */
public abstract class SipEngineFactory {

    private static SipEngineFactory instance;

    public static synchronized SipEngineFactory instance() {
        if (instance == null) {
            instance = new SipEngineFactoryImpl();
        }
        return instance;
    }

    public abstract SipEngine CreateSipEngine(Context context);
}
