/*
 * Pairs an action to run with a flag telling whether it may run.
 */
package com.jalnelix.sdk.sip;

public interface SipStateGate {
    void performAction();

    boolean isEnabled();
}
