/* Stand-in for the Tuya home SDK (not served): a plain bean holding what the app sets. */
package com.tuya.smart.android.user.bean;


public class User  implements java.io.Serializable {
    private String uid;
    private String username;
    private String nickName;
    private String phoneCode;
    private String mobile;
    private String email;
    private String headPic;
    private String sid;
    public String getUid() { return uid; }
    public void setUid(String uid) { this.uid = uid; }
    public String getUsername() { return username; }
    public void setUsername(String username) { this.username = username; }
    public String getNickName() { return nickName; }
    public void setNickName(String nickName) { this.nickName = nickName; }
    public String getPhoneCode() { return phoneCode; }
    public void setPhoneCode(String phoneCode) { this.phoneCode = phoneCode; }
    public String getMobile() { return mobile; }
    public void setMobile(String mobile) { this.mobile = mobile; }
    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }
    public String getHeadPic() { return headPic; }
    public void setHeadPic(String headPic) { this.headPic = headPic; }
    public String getSid() { return sid; }
    public void setSid(String sid) { this.sid = sid; }
}
