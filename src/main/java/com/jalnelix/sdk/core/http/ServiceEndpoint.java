package com.jalnelix.sdk.core.http;

import android.content.Context;
import android.text.TextUtils;

import com.bradedex.base.library.config.UrlConfig;
import com.jalnelix.sdk.core.JalnelixSDKManager;
import com.jalnelix.utils.Utils;

public class ServiceEndpoint {
    public String baseUrl;

    public ServiceEndpoint(Context context) {
        if (baseUrl == null || baseUrl.isEmpty()) {
            // A non-empty third-party key takes precedence over the "JALNELIX_SERVICE" config value.
            String log_level = TextUtils.isEmpty(JalnelixSDKManager.getThirdPartyKey()) ? Utils.getConfigString(context, "JALNELIX_SERVICE") : JalnelixSDKManager.getThirdPartyKey();
            // A null selector skips all named hosts.
            if (log_level != null) {
                if (log_level.equalsIgnoreCase("BETA_SERVICE")) {
                    baseUrl = "https://beta.api.example:8009";
                } else if (log_level.equalsIgnoreCase("FORMAL_SERVICE")) {
                    baseUrl = "https://api.example";
                } else if (log_level.equalsIgnoreCase("TEST_SERVICE")) {
                    baseUrl = "https://test.api.example:8009";
                }
            }
            // fall back to the production endpoint
            if (TextUtils.isEmpty(baseUrl)) {
                // An unmatched, null or empty selector falls back to production, so baseUrl is
                // never empty afterwards.
                baseUrl = "https://api.example";
            }
            // The setting that points the app at its backend (a local stand-in) also serves the SDK.
            String server = System.getProperty(UrlConfig.SERVER_PROPERTY);
            if (!TextUtils.isEmpty(server)) {
                baseUrl = server.endsWith("/") ? server.substring(0, server.length() - 1) : server;
            }
        }
    }
}
