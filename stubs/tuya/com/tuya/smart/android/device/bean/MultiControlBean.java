/* Stand-in for the Tuya home SDK (not served): plain beans holding what the app sets. */
package com.tuya.smart.android.device.bean;
import java.util.List;
public class MultiControlBean {
    private long id; private int groupType; private String groupName; private List<GroupDetailBean> groupDetail;
    public long getId() { return id; } public void setId(long id) { this.id = id; }
    public int getGroupType() { return groupType; } public void setGroupType(int t) { groupType = t; }
    public String getGroupName() { return groupName; } public void setGroupName(String n) { groupName = n; }
    public List<GroupDetailBean> getGroupDetail() { return groupDetail; } public void setGroupDetail(List<GroupDetailBean> g) { groupDetail = g; }
    public static class GroupDetailBean {
        private String devId; private int dpId; private boolean enable;
        public String getDevId() { return devId; } public void setDevId(String d) { devId = d; }
        public int getDpId() { return dpId; } public void setDpId(int d) { dpId = d; }
        public boolean isEnable() { return enable; } public void setEnable(boolean e) { enable = e; }
    }
}
