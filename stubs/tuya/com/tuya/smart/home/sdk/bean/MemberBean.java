/* Stand-in for the Tuya home SDK (not served): a plain bean holding what the app sets. */
package com.tuya.smart.home.sdk.bean;


public class MemberBean  implements java.io.Serializable {
    private long memberId;
    private long homeId;
    private String nickName;
    private String account;
    private String headPic;
    private String uid;
    private boolean admin;
    private int role;
    private int memberStatus;
    public long getMemberId() { return memberId; }
    public void setMemberId(long memberId) { this.memberId = memberId; }
    public long getHomeId() { return homeId; }
    public void setHomeId(long homeId) { this.homeId = homeId; }
    public String getNickName() { return nickName; }
    public void setNickName(String nickName) { this.nickName = nickName; }
    public String getAccount() { return account; }
    public void setAccount(String account) { this.account = account; }
    public String getHeadPic() { return headPic; }
    public void setHeadPic(String headPic) { this.headPic = headPic; }
    public String getUid() { return uid; }
    public void setUid(String uid) { this.uid = uid; }
    public boolean isAdmin() { return admin; }
    public void setAdmin(boolean admin) { this.admin = admin; }
    public int getRole() { return role; }
    public void setRole(int role) { this.role = role; }
    public int getMemberStatus() { return memberStatus; }
    public void setMemberStatus(int memberStatus) { this.memberStatus = memberStatus; }
}
