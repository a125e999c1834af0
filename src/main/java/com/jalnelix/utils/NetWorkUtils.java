/*
 * Answers connectivity questions and manages saved Wi-Fi networks through the system
 * ConnectivityManager and WifiManager. The connection checks start from the active NetworkInfo.
 * The SSID checks compare names after Utils.convertToQuotedString, so quoted and bare forms match.
 * The scan, saved-network and removal helpers take their Context from
 * JalnelixSDKManager.getContext instead of a parameter, so that context must be available before
 * they run. If a system service, scan list or configuration list is missing, the lookups return
 * false or null instead of throwing.
 */
package com.jalnelix.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.jalnelix.sdk.core.JalnelixSDKManager;

import java.util.List;

/**
 * Network state and Wi-Fi helpers used by the door (AP) opening and the phone service.
 */
public class NetWorkUtils {

    public static NetworkInfo getNetworkInfo(Context context) {
        // Uses the application context. If there is no ConnectivityManager the result is null,
        // which the checks below read as not connected.
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    /**
     * A null info counts as not connected.
     */
    public static boolean isNetWorkEnable(NetworkInfo networkInfo) {
        return networkInfo != null && networkInfo.isConnected();
    }

    public static boolean isNetWorkEnable(Context context) {
        return isNetWorkEnable(getNetworkInfo(context));
    }

    public static boolean isWifiConnected(Context context) {
        NetworkInfo info = getNetworkInfo(context);
        // Needs an active network that is connected and of Wi-Fi type, so a phone on mobile data
        // alone gets false.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    private static WifiManager wifiManager(Context context) {
        return (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    /**
     * True when the phone is connected to the Wi-Fi network with this SSID.
     */
    public static boolean isConnectionOwerWifi(Context context, String ssid) {
        // Returns false early when the phone is not on Wi-Fi or no SSID is given, so an empty SSID
        // never matches.
        if (!isWifiConnected(context) || TextUtils.isEmpty(ssid)) {
            return false;
        }
        WifiManager manager = wifiManager(context);
        WifiInfo info = manager == null ? null : manager.getConnectionInfo();
        // Both sides are quoted before comparing, because getSSID reports the name in quotes and
        // the caller may pass it bare or quoted. For example, MyAP and "MyAP" both become "MyAP".
        return info != null && Utils.convertToQuotedString(ssid).equals(Utils.convertToQuotedString(info.getSSID()));
    }

    /**
     * The gateway address of the current Wi-Fi network, as dotted text.
     */
    public static String getWayPort(Context context) {
        WifiManager manager = wifiManager(context);
        DhcpInfo dhcpInfo = manager == null ? null : manager.getDhcpInfo();
        if (dhcpInfo == null) {
            return null;
        }
        int ip = dhcpInfo.gateway;
        // The gateway int holds the first octet in its lowest byte, so the bytes are read from low
        // to high. For example, 0x0101A8C0 gives C0, A8, 01, 01, which is 192.168.1.1.
        return (ip & 0xFF) + "." + ((ip >> 8) & 0xFF) + "." + ((ip >> 16) & 0xFF) + "." + ((ip >> 24) & 0xFF);
    }

    /**
     * Returns the first result of the last scan whose SSID matches after quoting both sides. It
     * starts no new scan and returns null when there is no list or no match.
     */
    public static ScanResult checkWifiExist(String ssid) {
        WifiManager manager = wifiManager(JalnelixSDKManager.getContext());
        List<ScanResult> results = manager == null ? null : manager.getScanResults();
        if (results == null) {
            return null;
        }
        for (ScanResult result : results) {
            // Results with a null SSID are skipped before quoting.
            if (result.SSID != null && Utils.convertToQuotedString(result.SSID).equals(Utils.convertToQuotedString(ssid))) {
                return result;
            }
        }
        return null;
    }

    /**
     * Finds a saved network by SSID. Saved SSIDs are compared as stored, so only the argument is
     * quoted.
     */
    public static WifiConfiguration isExsits(String ssid) {
        WifiManager manager = wifiManager(JalnelixSDKManager.getContext());
        List<WifiConfiguration> configs = manager == null ? null : manager.getConfiguredNetworks();
        if (configs == null) {
            return null;
        }
        for (WifiConfiguration config : configs) {
            if (Utils.convertToQuotedString(ssid).equals(config.SSID)) {
                return config;
            }
        }
        return null;
    }

    /**
     * A WPA configuration for the network; an empty password makes an open one.
     */
    public static WifiConfiguration createWifiInfo(String ssid, String password) {
        // Builds the configuration only; nothing is added to or saved in WifiManager here.
        WifiConfiguration config = new WifiConfiguration();
        config.SSID = Utils.convertToQuotedString(ssid);
        if (TextUtils.isEmpty(password)) {
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        } else {
            // A quoted preSharedKey marks an ASCII passphrase rather than a hex key.
            config.preSharedKey = Utils.convertToQuotedString(password);
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
        }
        return config;
    }

    /**
     * Deletes the saved network with this SSID and saves the configuration list. It does nothing
     * when no saved entry matches.
     */
    public static void removeWifi(String ssid) {
        WifiConfiguration config = isExsits(ssid);
        if (config != null) {
            WifiManager manager = wifiManager(JalnelixSDKManager.getContext());
            manager.removeNetwork(config.networkId);
            manager.saveConfiguration();
        }
    }
}
