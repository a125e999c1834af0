/*
 * Fallback timeouts, in seconds, used when the configured values are not positive.
 */
package com.jalnelix.sdk.core.http;

public class DefaultTimeouts {
    public static int connectTimeout = 30;
    public static int readTimeout = 30;
    public static int writeTimeout = 30;
}
