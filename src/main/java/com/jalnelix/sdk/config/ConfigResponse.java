/*
 * Gson fills configInfo from the nested "config_info" JSON object.
 */
package com.jalnelix.sdk.config;

import com.google.gson.annotations.SerializedName;

/**
 * 获取sip服务器端的配置信息
 */
public class ConfigResponse {
    @SerializedName("config_info")
    public ConfigInfo configInfo;
}
