/*
 * Persists SIP and related account settings in a private preferences file and rebuilds them as a
 * SipInfoData. saveSipInfo writes every field and keeps the saved object as a cache. getSipInfo
 * returns that cache when present and otherwise builds a fresh object from the stored values.
 * clearSipInfo removes every stored key and drops the cache. The store is a lazily created shared
 * instance built from the SDK context.
 */
package com.jalnelix.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.jalnelix.sdk.core.JalnelixSDKManager;
import com.jalnelix.sdk.model.SipInfoData;

public class SipInfoStore {

    /**
     * Not volatile; getInstance is synchronized on the class, so creation happens once.
     */
    private static SipInfoStore instance;
    private SharedPreferences preferences;
    /**
     * Set only by saveSipInfo and cleared by clearSipInfo. getSipInfo does not fill it, so before
     * any save each call builds a new object.
     */
    SipInfoData cachedInfo;


    public SipInfoStore(Context context) {
        preferences = context.getSharedPreferences("sip_info_new_config", Context.MODE_PRIVATE);
    }

    /**
     * Synchronized on the class, so concurrent first calls create a single instance from
     * JalnelixSDKManager's context.
     */
    public synchronized static SipInfoStore getInstance() {
        if (instance == null) {
            instance = new SipInfoStore(JalnelixSDKManager.getContext());
        }
        return instance;
    }

    /**
     * Requires all three credential keys to exist, then checks that the username, password and
     * domain read through getSipInfo are non-empty. For example, a stored empty password passes
     * the key check but fails here. When a cache exists, the values checked are those of the last
     * saved object, not the stored ones.
     */
    public boolean hasSipCredentials() {
        boolean hasCredentials = preferences.contains("sip_username") &&
                preferences.contains("sip_password") &&
                preferences.contains("sip_domain");
        if (!hasCredentials) {
            return false;
        }
        SipInfoData info = getSipInfo();
        if (info == null) {
            return false;
        }
        if (TextUtils.isEmpty(info.sip_no)) {
            return false;
        }
        if (TextUtils.isEmpty(info.sip_password)) {
            return false;
        }
        if (TextUtils.isEmpty(info.sip_domain)) {
            return false;
        }
        return true;
    }

    /**
     * Missing credentials default to null and the other text fields to "". ice and rtcp feedback
     * default to "0", the TLS port to "5061", and the TCP and UDP ports to "5060".
     */
    public synchronized SipInfoData getSipInfo() {
        if (cachedInfo != null) {
            return cachedInfo;
        }

        String mqttHost = preferences.getString("mqtt_host", "");
        String mqttPort = preferences.getString("mqtt_port_domain", "");
        String userId = preferences.getString("user_id", "");
        String appName = preferences.getString("app_name", "");
        String openId = preferences.getString("open_id", "");
        String faceApiKey = preferences.getString("face_key", "");
        String faceApiSecret = preferences.getString("face_secret_key", "");
        String username = preferences.getString("sip_username", null);
        String password = preferences.getString("sip_password", null);
        String domain = preferences.getString("sip_domain", null);

        String ice = preferences.getString("sip_ice", "0");
        String rtcp_fb = preferences.getString("sip_rtcp_fb", "0");
        String tls_port = preferences.getString("sip_tls_port", "5061");
        String tcp_port = preferences.getString("sip_tcp_port", "5060");
        String udpPort = preferences.getString("sip_udp_port", "5060");
        SipInfoData info = new SipInfoData(username, password, domain);
        info.setIce(ice)
                .setRtcpFb(rtcp_fb)
                .setTcpPort(tcp_port)
                .setUdpPort(udpPort)
                .setTlsPort(tls_port);
        info.setMqtt_host(mqttHost);
        info.setMqtt_port(mqttPort);
        info.setUser_id(userId);
        info.setApp_name(appName);
        info.setOpen_id(openId);
        info.setId_card_api_key(faceApiKey);
        info.setId_card_api_secret(faceApiSecret);
        return info;
    }

    /**
     * Reads the stored username directly, bypassing the cache.
     */
    public synchronized String getSipUsername() {
        return preferences.getString("sip_username", null);
    }

    public synchronized void saveSipInfo(SipInfoData info) {
        SharedPreferences.Editor editor = preferences.edit();

        editor.putString("mqtt_host", info.getMqtt_host());
        editor.putString("mqtt_port_domain", info.getMqtt_port());
        editor.putString("user_id", info.getUser_id());
        editor.putString("app_name", info.getApp_name());
        editor.putString("open_id", info.getOpen_id());
        editor.putString("face_key", info.getId_card_api_key());
        editor.putString("face_secret_key", info.getId_card_api_secret());

        editor.putString("sip_username", info.sip_no);
        editor.putString("sip_password", info.sip_password);
        editor.putString("sip_domain", info.sip_domain);

        // Optional media fields are written only when set, so earlier stored values survive a save
        // without them. Unset fields on this object are filled from the stored values or defaults.
        if (info.ice != null) {
            editor.putString("sip_ice", info.ice);
        } else {
            // Example: with "1" stored for sip_ice, saving an object whose ice is null leaves "1"
            // in storage and sets the object's ice to "1", so the cached object matches what is
            // stored.
            info.setIce(preferences.getString("sip_ice", "0"));
        }

        if (info.rtcp_fb != null) {
            editor.putString("sip_rtcp_fb", info.rtcp_fb);
        } else {
            info.setRtcpFb(preferences.getString("sip_rtcp_fb", "0"));
        }

        if (info.tls_port != null) {
            editor.putString("sip_tls_port", info.tls_port);
        } else {
            info.setTlsPort(preferences.getString("sip_tls_port", "5061"));
        }

        if (info.tcp_port != null) {
            editor.putString("sip_tcp_port", info.tcp_port);
        } else {
            info.setTcpPort(preferences.getString("sip_tcp_port", "5060"));
        }

        if (info.udp_port != null) {
            editor.putString("sip_udp_port", info.udp_port);
        } else {
            info.setUdpPort(preferences.getString("sip_udp_port", "5060"));
        }

        // apply writes to disk in the background; setting the cache right after lets getSipInfo
        // return the saved values at once.
        editor.apply();

        cachedInfo = info;
    }

    /**
     * Removes each known key that exists and commits synchronously before dropping the cache, so a
     * later getSipInfo returns null credentials and default ports.
     */
    public synchronized void clearSipInfo() {
        SharedPreferences.Editor editor = preferences.edit();

        if (preferences.contains("mqtt_host")) {
            editor.remove("mqtt_host");
        }
        if (preferences.contains("mqtt_port_domain")) {
            editor.remove("mqtt_port_domain");
        }
        if (preferences.contains("user_id")) {
            editor.remove("user_id");
        }
        if (preferences.contains("app_name")) {
            editor.remove("app_name");
        }
        if (preferences.contains("open_id")) {
            editor.remove("open_id");
        }
        if (preferences.contains("face_key")) {
            editor.remove("face_key");
        }
        if (preferences.contains("face_secret_key")) {
            editor.remove("face_secret_key");
        }
        if (preferences.contains("sip_username")) {
            editor.remove("sip_username");
        }
        if (preferences.contains("sip_password")) {
            editor.remove("sip_password");
        }
        if (preferences.contains("sip_domain")) {
            editor.remove("sip_domain");
        }
        if (preferences.contains("sip_ice")) {
            editor.remove("sip_ice");
        }
        if (preferences.contains("sip_rtcp_fb")) {
            editor.remove("sip_rtcp_fb");
        }
        if (preferences.contains("sip_tls_port")) {
            editor.remove("sip_tls_port");
        }
        if (preferences.contains("sip_tcp_port")) {
            editor.remove("sip_tcp_port");
        }
        if (preferences.contains("sip_udp_port")) {
            editor.remove("sip_udp_port");
        }

        editor.commit();

        cachedInfo = null;
    }
}
