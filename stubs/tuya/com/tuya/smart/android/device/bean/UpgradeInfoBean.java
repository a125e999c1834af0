/* Stand-in for the Tuya home SDK (not served): a plain bean holding what the app sets. */
package com.tuya.smart.android.device.bean;


public class UpgradeInfoBean  implements java.io.Serializable {
    private int upgradeStatus;
    private String upgradingDesc;
    private String version;
    private String currentVersion;
    private String desc;
    private int type;
    private String typeDesc;
    private int upgradeType;
    public int getUpgradeStatus() { return upgradeStatus; }
    public void setUpgradeStatus(int upgradeStatus) { this.upgradeStatus = upgradeStatus; }
    public String getUpgradingDesc() { return upgradingDesc; }
    public void setUpgradingDesc(String upgradingDesc) { this.upgradingDesc = upgradingDesc; }
    public String getVersion() { return version; }
    public void setVersion(String version) { this.version = version; }
    public String getCurrentVersion() { return currentVersion; }
    public void setCurrentVersion(String currentVersion) { this.currentVersion = currentVersion; }
    public String getDesc() { return desc; }
    public void setDesc(String desc) { this.desc = desc; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public String getTypeDesc() { return typeDesc; }
    public void setTypeDesc(String typeDesc) { this.typeDesc = typeDesc; }
    public int getUpgradeType() { return upgradeType; }
    public void setUpgradeType(int upgradeType) { this.upgradeType = upgradeType; }
}
