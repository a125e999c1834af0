/* Stand-in for the Tuya home SDK (not served): a plain bean holding what the app sets. */
package com.tuya.smart.home.sdk.bean;

import java.util.List;

public class HomeBean  implements java.io.Serializable {
    private long homeId;
    private String name;
    private String geoName;
    private double lon;
    private double lat;
    private boolean admin;
    private int role;
    private int homeStatus;
    private String background;
    private List<com.tuya.smart.home.sdk.bean.RoomBean> rooms = new java.util.ArrayList<>();
    private List<com.tuya.smart.sdk.bean.DeviceBean> deviceList = new java.util.ArrayList<>();
    private List<com.tuya.smart.sdk.bean.GroupBean> groupList = new java.util.ArrayList<>();
    private List<com.tuya.smart.sdk.bean.DeviceBean> sharedDeviceList = new java.util.ArrayList<>();
    public long getHomeId() { return homeId; }
    public void setHomeId(long homeId) { this.homeId = homeId; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getGeoName() { return geoName; }
    public void setGeoName(String geoName) { this.geoName = geoName; }
    public double getLon() { return lon; }
    public void setLon(double lon) { this.lon = lon; }
    public double getLat() { return lat; }
    public void setLat(double lat) { this.lat = lat; }
    public boolean isAdmin() { return admin; }
    public void setAdmin(boolean admin) { this.admin = admin; }
    public int getRole() { return role; }
    public void setRole(int role) { this.role = role; }
    public int getHomeStatus() { return homeStatus; }
    public void setHomeStatus(int homeStatus) { this.homeStatus = homeStatus; }
    public String getBackground() { return background; }
    public void setBackground(String background) { this.background = background; }
    public List<com.tuya.smart.home.sdk.bean.RoomBean> getRooms() { return rooms; }
    public void setRooms(List<com.tuya.smart.home.sdk.bean.RoomBean> rooms) { this.rooms = rooms; }
    public List<com.tuya.smart.sdk.bean.DeviceBean> getDeviceList() { return deviceList; }
    public void setDeviceList(List<com.tuya.smart.sdk.bean.DeviceBean> deviceList) { this.deviceList = deviceList; }
    public List<com.tuya.smart.sdk.bean.GroupBean> getGroupList() { return groupList; }
    public void setGroupList(List<com.tuya.smart.sdk.bean.GroupBean> groupList) { this.groupList = groupList; }
    public List<com.tuya.smart.sdk.bean.DeviceBean> getSharedDeviceList() { return sharedDeviceList; }
    public void setSharedDeviceList(List<com.tuya.smart.sdk.bean.DeviceBean> sharedDeviceList) { this.sharedDeviceList = sharedDeviceList; }
}
