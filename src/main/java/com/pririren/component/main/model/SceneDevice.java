/* Smart-home model: a plain bean of what a screen shows or passes on. */
package com.pririren.component.main.model;

import java.util.Map;

/**
 * Row model of SceneItemAdapter, which binds name, the dp text and the icon URL.
 */
public class SceneDevice  {
    private String devId;
    private String name;
    private String icon;
    /**
     * task keeps the map reference it was given, and getTask returns that same map. Changes made
     * through either reference are seen by both.
     */
    private Map<String, Object> task;
    private String dp;
    public String getDevId() { return devId; }
    public void setDevId(String devId) { this.devId = devId; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getIcon() { return icon; }
    public void setIcon(String icon) { this.icon = icon; }
    public Map<String, Object> getTask() { return task; }
    public void setTask(Map<String, Object> task) { this.task = task; }
    public String getDp() { return dp; }
    public void setDp(String dp) { this.dp = dp; }
}
