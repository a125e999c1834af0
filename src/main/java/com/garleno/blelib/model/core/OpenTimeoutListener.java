package com.garleno.blelib.model.core;

/** A scan callback that wants to know when the local adapter could not be switched on in time. */
public interface OpenTimeoutListener {
    void onLocalOpenTimeout();
}
