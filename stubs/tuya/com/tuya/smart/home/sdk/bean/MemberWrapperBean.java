/* Stand-in for the Tuya home SDK (not served): plain beans holding what the app sets. */
package com.tuya.smart.home.sdk.bean;
public class MemberWrapperBean {
    private long homeId; private long memberId; private String nickName; private String headPic; private boolean admin; private int role = -1;
    public long getHomeId() { return homeId; } public long getMemberId() { return memberId; } public String getNickName() { return nickName; }
    public String getHeadPic() { return headPic; } public boolean isAdmin() { return admin; } public int getRole() { return role; }
    public static class Builder {
        private final MemberWrapperBean b = new MemberWrapperBean();
        public Builder setHomeId(long v) { b.homeId = v; return this; }
        public Builder setMemberId(long v) { b.memberId = v; return this; }
        public Builder setNickName(String v) { b.nickName = v; return this; }
        public Builder setHeadPic(String v) { b.headPic = v; return this; }
        public Builder setAdmin(boolean v) { b.admin = v; return this; }
        public Builder setRole(int v) { b.role = v; return this; }
        public MemberWrapperBean build() { return b; }
    }
}
