/* Stand-in for the Tuya home SDK (not served): plain beans holding what the app sets. */
package com.tuya.smart.android.device.bean;
import java.util.List;
public class DeviceMultiControlRelationBean {
    private List<MultiControlDataPointsBean> datapoints; private List<McGroupsBean> mcGroups;
    public List<MultiControlDataPointsBean> getDatapoints() { return datapoints; } public void setDatapoints(List<MultiControlDataPointsBean> d) { datapoints = d; }
    public List<McGroupsBean> getMcGroups() { return mcGroups; } public void setMcGroups(List<McGroupsBean> m) { mcGroups = m; }
    public static class McGroupsBean {
        private int id; private String groupName; private List<GroupDetailBean> groupDetail;
        public int getId() { return id; } public String getGroupName() { return groupName; }
        public List<GroupDetailBean> getGroupDetail() { return groupDetail; } public void setGroupDetail(List<GroupDetailBean> g) { groupDetail = g; }
        public static class GroupDetailBean {
            private String devId; private int dpId; private String devName;
            public String getDevId() { return devId; } public int getDpId() { return dpId; } public String getDevName() { return devName; }
        }
    }
}
