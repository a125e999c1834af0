/* Stand-in for the Tuya home SDK (not served): plain beans holding what the app sets. */
package com.tuya.smart.android.device.bean;
import java.util.List;
public class MultiControlLinkBean {
    private MultiGroupBean multiGroup; private List<Object> parentRules;
    public MultiGroupBean getMultiGroup() { return multiGroup; } public void setMultiGroup(MultiGroupBean m) { multiGroup = m; }
    public static class MultiGroupBean {
        private int id; private String groupName; private int groupType; private boolean enabled; private List<GroupDetailBean> groupDetail;
        public int getId() { return id; } public void setId(int i) { id = i; }
        public String getGroupName() { return groupName; } public void setGroupName(String n) { groupName = n; }
        public int getGroupType() { return groupType; } public void setGroupType(int t) { groupType = t; }
        public boolean isEnabled() { return enabled; } public void setEnabled(boolean e) { enabled = e; }
        public List<GroupDetailBean> getGroupDetail() { return groupDetail; } public void setGroupDetail(List<GroupDetailBean> g) { groupDetail = g; }
        public static class GroupDetailBean {
            private String devId; private int dpId; private String dpName; private String devName; private int multiControlId; private boolean enabled; private String status; private String datapoints;
            public String getDevId() { return devId; } public void setDevId(String d) { devId = d; }
            public int getDpId() { return dpId; } public void setDpId(int d) { dpId = d; }
            public String getDpName() { return dpName; } public void setDpName(String d) { dpName = d; }
            public String getDevName() { return devName; } public void setDevName(String d) { devName = d; }
            public int getMultiControlId() { return multiControlId; } public void setMultiControlId(int m) { multiControlId = m; }
            public boolean isEnabled() { return enabled; } public void setEnabled(boolean e) { enabled = e; }
            public String getStatus() { return status; } public void setStatus(String s) { status = s; }
            public String getDatapoints() { return datapoints; } public void setDatapoints(String s) { datapoints = s; }
        }
    }
}
