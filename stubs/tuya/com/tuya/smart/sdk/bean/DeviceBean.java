/* Stand-in for the Tuya home SDK (not served): a plain bean holding what the app sets. */
package com.tuya.smart.sdk.bean;

import java.util.Map;

public class DeviceBean  implements java.io.Serializable {
    private String devId;
    private String name;
    private String iconUrl;
    private String productId;
    private String category;
    private String schema;
    private String uuid;
    private String mac;
    private String nodeId;
    private String parentId;
    private String timezoneId;
    private Boolean isOnline;
    private Map<String, Object> dps;
    private Map<String, Object> dpName;
    private com.tuya.smart.sdk.bean.ProductBean productBean;
    private long homeId;
    private String verSw;
    private String localKey;
    private boolean isCloudOnline;
    public String getDevId() { return devId; }
    public void setDevId(String devId) { this.devId = devId; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getIconUrl() { return iconUrl; }
    public void setIconUrl(String iconUrl) { this.iconUrl = iconUrl; }
    public String getProductId() { return productId; }
    public void setProductId(String productId) { this.productId = productId; }
    public String getCategory() { return category; }
    public void setCategory(String category) { this.category = category; }
    public String getSchema() { return schema; }
    public void setSchema(String schema) { this.schema = schema; }
    public String getUuid() { return uuid; }
    public void setUuid(String uuid) { this.uuid = uuid; }
    public String getMac() { return mac; }
    public void setMac(String mac) { this.mac = mac; }
    public String getNodeId() { return nodeId; }
    public void setNodeId(String nodeId) { this.nodeId = nodeId; }
    public String getParentId() { return parentId; }
    public void setParentId(String parentId) { this.parentId = parentId; }
    public String getTimezoneId() { return timezoneId; }
    public void setTimezoneId(String timezoneId) { this.timezoneId = timezoneId; }
    public Boolean getIsOnline() { return isOnline; }
    public void setIsOnline(Boolean isOnline) { this.isOnline = isOnline; }
    public Map<String, Object> getDps() { return dps; }
    public void setDps(Map<String, Object> dps) { this.dps = dps; }
    public Map<String, Object> getDpName() { return dpName; }
    public void setDpName(Map<String, Object> dpName) { this.dpName = dpName; }
    public com.tuya.smart.sdk.bean.ProductBean getProductBean() { return productBean; }
    public void setProductBean(com.tuya.smart.sdk.bean.ProductBean productBean) { this.productBean = productBean; }
    public long getHomeId() { return homeId; }
    public void setHomeId(long homeId) { this.homeId = homeId; }
    public String getVerSw() { return verSw; }
    public void setVerSw(String verSw) { this.verSw = verSw; }
    public String getLocalKey() { return localKey; }
    public void setLocalKey(String localKey) { this.localKey = localKey; }
    public boolean isCloudOnline() { return isCloudOnline; }
    public void setCloudOnline(boolean isCloudOnline) { this.isCloudOnline = isCloudOnline; }
}
