/* Stand-in for the Tuya home SDK (not served): a plain bean holding what the app sets. */
package com.tuya.smart.android.device.bean;


public class MultiControlDevInfoBean  implements java.io.Serializable {
    private String devId;
    private String name;
    private String iconUrl;
    private String roomName;
    private String datapoints;
    private int inRule;
    public String getDevId() { return devId; }
    public void setDevId(String devId) { this.devId = devId; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getIconUrl() { return iconUrl; }
    public void setIconUrl(String iconUrl) { this.iconUrl = iconUrl; }
    public String getRoomName() { return roomName; }
    public void setRoomName(String roomName) { this.roomName = roomName; }
    public String getDatapoints() { return datapoints; }
    public void setDatapoints(String datapoints) { this.datapoints = datapoints; }
    public int getInRule() { return inRule; }
    public void setInRule(int inRule) { this.inRule = inRule; }
}
