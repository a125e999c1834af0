/*
 * Gson maps the JSON "caller_list" string array into callerList.
 */
package com.jalnelix.sdk.config;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CallerListResponse {

    @SerializedName("caller_list")
    public List<String> callerList;
}
