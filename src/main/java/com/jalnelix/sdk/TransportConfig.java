/*
 * Chooses the SIP transport from the department configuration and remembers the choice in a
 * private preferences file. setSipConfig keeps the configuration in memory and stores TLS or UDP.
 * getTransportType recomputes from the in-memory configuration when present; otherwise it reads
 * the stored name, falling back to DefaultTransportConfig when nothing is stored.
 */
package com.jalnelix.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.valsaza.voip.sipenginev2.SipTransportType;
import com.jalnelix.config.DefaultTransportConfig;
import com.jalnelix.sdk.config.ConfigResponse;
import com.jalnelix.sdk.config.DepartmentConfig;
import com.jalnelix.sdk.core.JalnelixSDKManager;

public class TransportConfig {

    /**
     * Public static flag; within this class only reset touches it, setting it back to false.
     */
    public static boolean initialized = false;
    private static volatile TransportConfig instance;
    private SharedPreferences preferences;
    private DepartmentConfig sipConfig;

    public static TransportConfig getInstance() {
        if (instance == null) {
            synchronized (TransportConfig.class) {
                if (instance == null) {
                    instance = new TransportConfig();
                }
            }
        }
        return instance;
    }

    /**
     * Created on first use from the SDK context.
     */
    SharedPreferences getPreferences() {
        if (preferences == null) {
            preferences = JalnelixSDKManager.getContext().getSharedPreferences("sp_jalnelix_config_name", Context.MODE_PRIVATE);
        }
        return preferences;
    }

    private TransportConfig() {
    }

    public void setSipConfig(DepartmentConfig config) {
        this.sipConfig = config;

        // A null config still replaces the in-memory one but leaves the stored type untouched, so
        // getTransportType then uses the stored value.
        if (config == null || config.depConfig == null) {
            return;
        }


        /**
         * 任一配置的 sip 协议为 TLS 时使用 TLS, 否则使用 UDP
         */
        SipTransportType type;
        boolean useTls = false;
        // Entries with no config info or no protocol are skipped, and the loop stops at the first
        // TLS match; for example, protocols null, "udp", "tls" select TLS.
        for (ConfigResponse configResponse : config.depConfig) {
            if (configResponse.configInfo == null || configResponse.configInfo.sipProtocol == null) {
                continue;
            }
            useTls = SipTransportType.TLS.toString().equalsIgnoreCase(configResponse.configInfo.sipProtocol);
            if (useTls) {
                break;
            }
        }

        if (useTls) {
            type = SipTransportType.TLS;

        } else {
            type = SipTransportType.UDP;
        }

        saveTransportType(type.toString());
    }

    public SipTransportType getTransportType() {
        if (sipConfig != null && sipConfig.depConfig != null) {
            boolean useTls = false;
            for (ConfigResponse configResponse : sipConfig.depConfig) {
                if (configResponse.configInfo == null || configResponse.configInfo.sipProtocol == null) {
                    continue;
                }
                useTls = SipTransportType.TLS.toString().equalsIgnoreCase(configResponse.configInfo.sipProtocol);
                if (useTls) {
                    break;
                }
            }
            // When no entry is TLS, this returns DefaultTransportConfig's type, while setSipConfig
            // stores UDP for the same configuration.
            return useTls ? SipTransportType.TLS : DefaultTransportConfig.transportType;
        } else {
            String transportType = getPreferences().getString("transport_type", null);
            return TextUtils.isEmpty(transportType) ? DefaultTransportConfig.transportType : SipTransportType.fromString(transportType);
        }
    }

    public void saveTransportType(String transportType) {
        getPreferences().edit().putString("transport_type", transportType).apply();
    }

    public DepartmentConfig getSipConfig() {
        return sipConfig;
    }

    /**
     * Clears the whole preferences file, so the stored transport type goes too and later reads
     * fall back to the default.
     */
    public void reset() {
        sipConfig = null;
        initialized = false;
        getPreferences().edit().clear().apply();
    }

}
