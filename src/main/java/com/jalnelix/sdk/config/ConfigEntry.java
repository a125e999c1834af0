/*
 * Holds one configuration entry as five public unannotated strings.
 */
package com.jalnelix.sdk.config;

public class ConfigEntry {
    public String name;
    public String value;
    public String type;
    public String url;
    public String remark;
}
