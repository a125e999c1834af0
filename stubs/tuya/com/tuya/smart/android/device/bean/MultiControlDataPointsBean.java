/* Stand-in for the Tuya home SDK (not served): a plain bean holding what the app sets. */
package com.tuya.smart.android.device.bean;


public class MultiControlDataPointsBean  implements java.io.Serializable {
    private int dpId;
    private String name;
    private String code;
    public int getDpId() { return dpId; }
    public void setDpId(int dpId) { this.dpId = dpId; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
}
