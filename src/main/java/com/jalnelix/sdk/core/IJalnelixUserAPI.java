package com.jalnelix.sdk.core;

/**
 * Read access to the signed-in SDK user.
 */
public interface IJalnelixUserAPI {

    String getOpenId();

    String getToken();

    String getSignKey();

    String getUserId();
}
