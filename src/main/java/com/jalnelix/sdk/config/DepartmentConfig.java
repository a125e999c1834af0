/*
 * Gson parses each "dep_config" array element as a ConfigResponse.
 */
package com.jalnelix.sdk.config;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DepartmentConfig {
    @SerializedName("dep_config")
    public List<ConfigResponse> depConfig;
}
