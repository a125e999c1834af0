/*
 * Gson maps "sip_protocol" to sipProtocol, leaving it null when absent.
 */
package com.jalnelix.sdk.config;

import com.google.gson.annotations.SerializedName;

public class ConfigInfo {
    @SerializedName("sip_protocol")
    public String sipProtocol;
}
