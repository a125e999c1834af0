package com.jalnelix.sdk;

/**
 * SIP registration state of the phone service.
 */
public enum RegisterState {
    none,
    registering,
    success,
    failer
}
