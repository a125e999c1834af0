/* Stand-in for the Tuya home SDK (not served): a plain bean holding what the app sets. */
package com.tuya.smart.android.device.bean;

import java.util.Map;

public class DeviceRespBean  implements java.io.Serializable {
    private String devId;
    private String name;
    private String iconUrl;
    private String productId;
    private String schema;
    private Map<String, Object> dps;
    private Map<String, Object> dpName;
    private boolean isOnline;
    public String getDevId() { return devId; }
    public void setDevId(String devId) { this.devId = devId; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getIconUrl() { return iconUrl; }
    public void setIconUrl(String iconUrl) { this.iconUrl = iconUrl; }
    public String getProductId() { return productId; }
    public void setProductId(String productId) { this.productId = productId; }
    public String getSchema() { return schema; }
    public void setSchema(String schema) { this.schema = schema; }
    public Map<String, Object> getDps() { return dps; }
    public void setDps(Map<String, Object> dps) { this.dps = dps; }
    public Map<String, Object> getDpName() { return dpName; }
    public void setDpName(Map<String, Object> dpName) { this.dpName = dpName; }
    public boolean isOnline() { return isOnline; }
    public void setOnline(boolean isOnline) { this.isOnline = isOnline; }
}
