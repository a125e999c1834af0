/*
 * Logs each hostname and SSL session at error level, then returns whatever the platform's default
 * HttpsURLConnection hostname verifier decides.
 */
package com.jalnelix.sdk.core.http;

import com.jalnelix.logging.Logger2;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public class LoggingHostnameVerifier implements HostnameVerifier {
    @Override
    public boolean verify(String hostname, SSLSession session) {
        Logger2.error(">>> " + hostname + " " + session);
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
