/* Stand-in for the Tuya home SDK (not served): a plain bean holding what the app sets. */
package com.tuya.smart.home.sdk.bean;

import java.util.List;

public class RoomBean  implements java.io.Serializable {
    private long roomId;
    private String name;
    private long displayOrder;
    private String background;
    private List<com.tuya.smart.sdk.bean.DeviceBean> deviceList = new java.util.ArrayList<>();
    private List<com.tuya.smart.sdk.bean.GroupBean> groupList = new java.util.ArrayList<>();
    public long getRoomId() { return roomId; }
    public void setRoomId(long roomId) { this.roomId = roomId; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public long getDisplayOrder() { return displayOrder; }
    public void setDisplayOrder(long displayOrder) { this.displayOrder = displayOrder; }
    public String getBackground() { return background; }
    public void setBackground(String background) { this.background = background; }
    public List<com.tuya.smart.sdk.bean.DeviceBean> getDeviceList() { return deviceList; }
    public void setDeviceList(List<com.tuya.smart.sdk.bean.DeviceBean> deviceList) { this.deviceList = deviceList; }
    public List<com.tuya.smart.sdk.bean.GroupBean> getGroupList() { return groupList; }
    public void setGroupList(List<com.tuya.smart.sdk.bean.GroupBean> groupList) { this.groupList = groupList; }
}
